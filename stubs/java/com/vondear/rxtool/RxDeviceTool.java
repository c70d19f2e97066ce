// Stand-in for com.vondear.rxtool.RxDeviceTool: the device id from the TelephonyManager.
package com.vondear.rxtool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class RxDeviceTool {
    /** Null without a phone service; throws SecurityException without the READ_PHONE_STATE grant. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getDeviceId();
    }
}
