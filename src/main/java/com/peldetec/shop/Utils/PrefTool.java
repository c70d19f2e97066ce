package com.peldetec.shop.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldetec.common.utils.MMKVTool;
import com.peldetec.shop.GlobalLication;

/**
 * The shop's stored values (token, userid, openId, Privacy_Agreement, ...) in one SharedPreferences file.
 * getString gives null for a key never stored. The token goes to MMKVTool too, where the common client's
 * UnifiedHeaderInterceptor reads it (MMKV is started by then: logging in follows the privacy agreement).
 */
public class PrefTool {
    public static final String TOKEN = "token";

    private static SharedPreferences prefs() {
        return GlobalLication.getContext().getSharedPreferences("shop_config", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
        if (TOKEN.equals(key) && value != null) MMKVTool.INSTANCE.encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Removes every stored value: the log-out. */
    public static void clear() {
        prefs().edit().clear().apply();
        MMKVTool.INSTANCE.removeKey(TOKEN);
    }
}
