// Stand-in for BottomBarItem (com.chaychan.library): one tab of a BottomBarLayout, an icon over a
// label, with a badge. In a layout it reads these attributes (any namespace; the app declares
// them): iconNormal, iconSelected (drawables), itemText (or android:text), textColorNormal, textColorSelected,
// itemTextSize.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends FrameLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final TextView badge;
    private int iconNormal;
    private int iconSelected;
    private int textColorNormal = Color.GRAY;
    private int textColorSelected = Color.RED;
    private boolean selected;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        column.addView(imageView, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        column.addView(textView);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * dp));
        badge.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        GradientDrawable round = new GradientDrawable();
        round.setColor(Color.RED);
        round.setCornerRadius(8 * dp);
        badge.setBackground(round);
        badge.setTranslationX(12 * dp);
        badge.setVisibility(GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * dp), Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
            switch (attrs.getAttributeName(i)) {
                case "iconNormal": iconNormal = a.getResourceId(0, 0); break;
                case "iconSelected": iconSelected = a.getResourceId(0, 0); break;
                case "text":
                case "itemText": textView.setText(a.getText(0)); break;
                case "textColorNormal": textColorNormal = a.getColor(0, textColorNormal); break;
                case "textColorSelected": textColorSelected = a.getColor(0, textColorSelected); break;
                case "itemTextSize": textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0)); break;
                // This stub ignores every other attribute of the library's BottomBarItem, such as
                // its icon width and height.
                default: break;
            }
            a.recycle();
        }
        setStatus(false);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    public void setSelectedIcon(int resId) {
        iconSelected = resId;
        setStatus(selected);
    }

    void setStatus(boolean isSelected) {
        selected = isSelected;
        int icon = isSelected && iconSelected != 0 ? iconSelected : iconNormal;
        if (icon != 0) imageView.setImageResource(icon);
        textView.setTextColor(isSelected ? textColorSelected : textColorNormal);
    }

    void setMsg(String msg) {
        badge.setText(msg);
        badge.setVisibility(VISIBLE);
    }

    void hideMsg() {
        badge.setVisibility(GONE);
    }
}
