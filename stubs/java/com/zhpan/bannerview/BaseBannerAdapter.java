// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): makes the view and the
// holder of a banner page and binds a page's data to it.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {
    /** The layout a page of this viewType is inflated from. */
    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    /** position is the index of data in the banner's list, pageSize that list's size. */
    public abstract void onBind(VH holder, T data, int position, int pageSize);
}
