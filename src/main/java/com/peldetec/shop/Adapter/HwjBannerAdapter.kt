/*
 * Adapts a banner in which each page's data is a whole list of products. It builds an
 * HwjViewHolder for each page view with the click listener passed in, forwards binding to that
 * holder, and uses item_hwj_banner for every view type.
 */
package com.peldetec.shop.Adapter

import android.view.View
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.shop.R
import com.peldetec.shop.viewholder.HwjViewHolder
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HwjBannerAdapter(val listener: HwjViewHolder.BannerClick) : BaseBannerAdapter<ArrayList<ShopProductListBean.ProductMapListBean>,
        BaseViewHolder<ArrayList<ShopProductListBean.ProductMapListBean>>>() {
    /**
     * Holds only the most recently created holder, overwritten on each createViewHolder call.
     */
    private lateinit var viewHolder: HwjViewHolder
    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): BaseViewHolder<ArrayList<ShopProductListBean.ProductMapListBean>> {
        viewHolder = HwjViewHolder(itemView)
        viewHolder.setClickListener(listener)
        return viewHolder
    }

    override fun onBind(
        holder: BaseViewHolder<ArrayList<ShopProductListBean.ProductMapListBean>>?,
        data: ArrayList<ShopProductListBean.ProductMapListBean>?,
        position: Int,
        pageSize: Int
    ) {
        holder?.bindData(
            data,
            position,
            pageSize
        )
    }

    override fun getLayoutId(viewType: Int)= R.layout.item_hwj_banner
}
