// Stand-in for KLog (com.socks.library.KLog), which no registry serves here: only the members the app calls,
// written to android.util.Log while logging is on.
package com.socks.library;

import android.util.Log;

import java.util.Arrays;

public final class KLog {
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void i(String tag, Object... objects) {
        if (showLog) {
            Log.i(tag, text(objects));
        }
    }

    public static void e(String tag, Object... objects) {
        if (showLog) {
            Log.e(tag, text(objects));
        }
    }

    private static String text(Object... objects) {
        if (objects == null) {
            return "null";
        }
        return objects.length == 1 ? String.valueOf(objects[0]) : Arrays.toString(objects);
    }
}
