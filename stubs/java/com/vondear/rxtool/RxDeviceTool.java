// Stand-in for RxTool's RxDeviceTool (com.vondear.rxtool), which no registry serves here: only the member the app
// calls.
package com.vondear.rxtool;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RxDeviceTool {

    /** The device's IMEI; throws SecurityException without the phone-state permission. */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
