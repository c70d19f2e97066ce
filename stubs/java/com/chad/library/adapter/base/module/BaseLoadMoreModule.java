// Stand-in for BRVAH's BaseLoadMoreModule (com.chad.library, 3.0.0-beta API): asks for the next
// page when one of the last rows binds, until loadMoreComplete (ready again) or loadMoreEnd (no
// more pages; a new list or setEnableLoadMore(true) starts over).
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private int preLoadNumber;
    private boolean loading;
    private boolean ended;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        if (enable) reset();
    }

    /** Asks for more once a row binds with at most this many rows after it (0: the last row). */
    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = Math.max(0, preLoadNumber);
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    /** The page failed to load: ready to ask for it again. */
    public void loadMoreFail() {
        loading = false;
    }

    public void loadMoreEnd() {
        loading = false;
        ended = true;
    }

    /** A new list: paging starts again. */
    public void reset() {
        loading = false;
        ended = false;
    }

    /** Called by the adapter when the row at position binds. */
    public void onRowBound(int position, int itemCount) {
        if (!enableLoadMore || listener == null || loading || ended || position < itemCount - 1 - preLoadNumber) return;
        loading = true;
        final OnLoadMoreListener l = listener;
        MAIN.post(l::onLoadMore);
    }
}
