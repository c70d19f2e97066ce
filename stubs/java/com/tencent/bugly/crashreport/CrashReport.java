// Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport). The served AAR loads here, but it
// uploads to its own servers and its crash handler ends the whole JVM on any uncaught exception of any thread, which
// takes every Robolectric test of the run down with it. A crash-report service, so this only logs that it started.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "init " + appId + " (stand-in: crashes are not reported)");
    }
}
