package com.peldetec.shop.Utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Logged in means a token is stored.
 */
public class CheckLogin {

    public static boolean isLogined() {
        return !TextUtils.isEmpty(PrefTool.getString(PrefTool.TOKEN));
    }

    /** When not logged in, the login screen is opened as well. */
    public static boolean isLogined(Context context) {
        if (isLogined()) {
            return true;
        }
        context.startActivity(new Intent().setClassName(context, "com.peldetec.shop.LoginAcitivity"));
        return false;
    }
}
