// Stand-in for the app's fork of TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout of the
// adapter's tags, each wrapped in a FrameLayout (the view its listeners get). Taps and long
// presses go to the clean-all listener in clean-all mode, else to the tag click / long-click
// listeners. While limited (the default) it shows two lines at most.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
    private static final int LIMIT_LINES = 2;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public interface OnCleanAllModeListener {
        void onClickAndLongClick(View view, int position);
    }

    private TagAdapter<?> adapter;
    private boolean limit = true;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;
    private OnCleanAllModeListener onCleanAllModeListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = LIMIT_LINES;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = this::showTags;
        showTags();
    }

    private void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams frameParams = lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frameParams.width = frameParams.height = LayoutParams.WRAP_CONTENT;
            frame.addView(tag, new FrameLayout.LayoutParams(lp != null ? lp.width : LayoutParams.WRAP_CONTENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
            addView(frame, frameParams);
            int position = i;
            frame.setOnClickListener(v -> {
                if (isCleanAllMode && onCleanAllModeListener != null) onCleanAllModeListener.onClickAndLongClick(v, position);
                else if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            frame.setOnLongClickListener(v -> {
                if (isCleanAllMode && onCleanAllModeListener != null) onCleanAllModeListener.onClickAndLongClick(v, position);
                else if (onLongClickListener != null) onLongClickListener.onLongClick(v, position);
                else return false;
                return true;
            });
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    public void setOnCleanAllModeListener(OnCleanAllModeListener listener) {
        onCleanAllModeListener = listener;
    }

    /** In clean-all mode every tag offers to be deleted (the adapter reads isCleanAllMode). */
    public void setCleanAllMode(boolean cleanAllMode) {
        isCleanAllMode = cleanAllMode;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        maxLines = limit ? LIMIT_LINES : 0;
        requestLayout();
    }

    /** Whether the last layout left tags out for the line limit. */
    public boolean isOverFlow() {
        return overFlow;
    }
}
