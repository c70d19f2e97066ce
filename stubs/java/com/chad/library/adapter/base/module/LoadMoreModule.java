// Stand-in for BRVAH's LoadMoreModule (com.chad.library, 3.0.0-beta API): an adapter that
// implements it gets a BaseLoadMoreModule from getLoadMoreModule().
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
