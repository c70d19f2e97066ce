// Stand-in for the UMeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry serves here: it keeps
// the page collection mode and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
