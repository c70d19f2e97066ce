// Stand-in for the UMeng common SDK (com.umeng.commonsdk.UMConfigure), which no registry serves here: an analytics
// service, so it only logs that it was started and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appkey + ", channel " + channel + " (stand-in: nothing is sent)");
    }

    public static void setLogEnabled(boolean enabled) {
        // the stand-in's one log line is always written
    }
}
