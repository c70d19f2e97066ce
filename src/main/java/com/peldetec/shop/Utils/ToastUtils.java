package com.peldetec.shop.Utils;

import android.content.Context;

/**
 * The shop's toasts, shown through the common ToastUtils (one toast at a time; an empty message shows nothing).
 */
public class ToastUtils {

    public static void showToast(String msg) {
        com.peldetec.common.utils.ToastUtils.INSTANCE.showToast(msg);
    }

    public static void showToast(Context context, String msg) {
        com.peldetec.common.utils.ToastUtils.INSTANCE.showToast(msg);
    }
}
