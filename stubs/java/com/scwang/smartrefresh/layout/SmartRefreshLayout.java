// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps
// one content view. Pulling the content down from its top past the header's height refreshes
// (OnRefreshListener) until finishRefresh; pulling it up from its bottom past the footer's height,
// when an OnLoadMoreListener is set, loads more until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library layout, which takes a header or footer child declared in XML as such and also
 * follows nested scrolling from its content, here a header comes only from setRefreshHeader, every
 * other child counts as content (only the first is moved), and a pull is caught by touch
 * interception alone.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private final int barHeight = (int) (60 * getResources().getDisplayMetrics().density);
    private RefreshHeader header;
    private TextView footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private int state = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header.getView());
        header = refreshHeader;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        moveTo(offset, false);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (state != REFRESHING) return;
        header.onStateChanged(RefreshHeader.STATE_FINISHED);
        state = IDLE;
        moveTo(0, true);
    }

    @Override
    public void finishLoadMore() {
        if (state != LOADING) return;
        state = IDLE;
        moveTo(0, true);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footer && (header == null || child != header.getView())) return child;
        }
        return null;
    }

    private void moveTo(float to, boolean animate) {
        offset = to;
        View content = content();
        if (content != null) move(content, to, animate);
        if (header != null) move(header.getView(), to - barHeight, animate);
        if (footer != null) move(footer, to + barHeight, animate);
    }

    private static void move(View view, float y, boolean animate) {
        if (animate) view.animate().translationY(y).setDuration(250).start();
        else view.setTranslationY(y);
    }

    /** Starts a pull when the finger has moved far enough towards an edge the content is at. */
    private boolean startPull(float y) {
        float dy = y - downY;
        View content = content();
        if (state != IDLE || content == null || Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
        if (dy > 0 && enableRefresh && !canScroll(content, -1)) {
            // A ClassicsHeader is made here when none was set; the footer is always this plain
            // text line, since this stub has no setRefreshFooter, and it too is made only at the
            // first pull up.
            if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
            header.onStateChanged(RefreshHeader.STATE_PULL);
            state = PULL_DOWN;
        } else if (dy < 0 && onLoadMoreListener != null && !canScroll(content, 1)) {
            if (footer == null) {
                footer = new TextView(getContext());
                footer.setGravity(Gravity.CENTER);
                footer.setTextColor(Color.DKGRAY);
                addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
                moveTo(offset, false);
            }
            footer.setText("上拉加载更多");
            state = PULL_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) return startPull(event.getY());
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != PULL_DOWN && state != PULL_UP && !startPull(event.getY())) return true;
                float dy = (event.getY() - downY) / 2;
                moveTo(state == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy), false);
                boolean far = Math.abs(offset) >= barHeight;
                if (state == PULL_DOWN) header.onStateChanged(far ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                else footer.setText(far ? "释放立即加载" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && offset >= barHeight) {
                    state = REFRESHING;
                    header.onStateChanged(RefreshHeader.STATE_REFRESHING);
                    moveTo(barHeight, true);
                    if (onRefreshListener != null) onRefreshListener.onRefresh(this);
                } else if (state == PULL_UP && -offset >= barHeight) {
                    state = LOADING;
                    footer.setText("正在加载...");
                    moveTo(-barHeight, true);
                    onLoadMoreListener.onLoadMore(this);
                } else if (state == PULL_DOWN || state == PULL_UP) {
                    state = IDLE;
                    moveTo(0, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
