// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api): the
// layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh: the header slides away. */
    void finishRefresh();

    /** Ends the load-more: the footer slides away. */
    void finishLoadMore();
}
