/*
 * A text view that always reports itself as focused, so a marquee-ellipsized line keeps scrolling
 * even when another view actually holds focus.
 */
package com.peldetec.common.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * 一直保持选中状态，来实现跑马灯效果
 *
 */

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true unconditionally makes the base view's focus-dependent behaviour, marquee
     * scrolling included, run whatever the real focus is.
     */
    @ViewDebug.ExportedProperty(category = "focus")
    @Override
    public boolean isFocused() {
        return true;
    }
}
