/*
 * Lazily creates one shared helper and, on that first call only, loads the heijianti.ttf typeface
 * from assets; getHeijianti then returns that cached Typeface.
 */
package com.peldetec.common.utils;

import android.graphics.Typeface;

import com.peldetec.common.expand.ExpandKt;

/**
 * 字体管理器
 * <p>从assets加载黑体字库</p>
 */
public class FontHelper {
    private static FontHelper INSTANCE;
    private static Typeface TYPEFACE;

    /**
     * synchronized so the font asset is loaded only once, even if several threads make the first
     * call at the same time.
     */
    public static synchronized FontHelper instance() {
        if (INSTANCE == null) {
            INSTANCE = new FontHelper();
            TYPEFACE = Typeface.createFromAsset(ExpandKt.getContext().getAssets(), "heijianti.ttf");
        }
        return INSTANCE;
    }

    public Typeface getHeijianti() {
        return TYPEFACE;
    }
}
