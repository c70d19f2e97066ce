// Stand-in for BRVAH's OnLoadMoreListener (com.chad.library, 3.0.0-beta API).
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
