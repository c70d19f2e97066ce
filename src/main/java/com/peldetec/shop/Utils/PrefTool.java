package com.peldetec.shop.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldetec.shop.GlobalLication;

/**
 * The shop's stored values (token, userid, openId, Privacy_Agreement, ...) in one SharedPreferences file.
 * getString gives null for a key never stored.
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
    }
}
