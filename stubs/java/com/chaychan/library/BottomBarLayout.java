// Stand-in for BottomBarLayout (com.chaychan.library): a row of BottomBarItem tabs (its children in
// the layout) of which one is selected; a tap or setCurrentItem selects one and tells the listener.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no ViewPager link, unlike the library's BottomBarLayout. Only a tap or
 * setCurrentItem changes the selected tab.
 */
public class BottomBarLayout extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof BottomBarItem)) continue;
            BottomBarItem item = (BottomBarItem) getChildAt(i);
            int position = items.size();
            items.add(item);
            item.setOnClickListener(v -> setCurrentItem(position));
        }
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < items.size(); i++) items.get(i).setStatus(i == currentItem);
    }

    public BottomBarItem getBottomItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        int previous = currentItem;
        currentItem = position;
        showSelection();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(items.get(position), previous, position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Shows msg in a badge on the tab at position. */
    public void setMsg(int position, String msg) {
        items.get(position).setMsg(msg);
    }

    public void hideMsg(int position) {
        items.get(position).hideMsg();
    }
}
