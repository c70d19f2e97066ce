/*
 * Binds one banner page, which holds a list of products, into a nested RecyclerView. A tap on a
 * product is turned into its numeric id and passed to the BannerClick listener set through
 * setClickListener. The listener is read at tap time, so setting it after binding still takes
 * effect.
 */
package com.peldetec.shop.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.peldetec.common.bean.ShopProductListBean.ProductMapListBean
import com.peldetec.shop.Adapter.HwjBannerRvAdapter
import com.peldetec.shop.R
import com.zhpan.bannerview.BaseViewHolder

class HwjViewHolder(itemView: View) : BaseViewHolder<ArrayList<ProductMapListBean>>(itemView) {

    var listener: BannerClick? = null // 监听点击

    /**
     * A fresh adapter and click handler are created on every bind, replacing whatever the
     * RecyclerView held before.
     */
    override fun bindData(data: ArrayList<ProductMapListBean>, position: Int, pageSize: Int) {
        val rvBanner = findView<RecyclerView>(R.id.rv_banner)
        val hwjBannerRvAdapter = HwjBannerRvAdapter()
        hwjBannerRvAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ProductMapListBean
            // The lambda's position shadows the page position, so the callback gets the item's
            // index within this page. A null product_id throws here.
            val id = item.product_id!!.toLong()
            listener?.onBannerClick(position, id)
        }
        rvBanner.adapter = hwjBannerRvAdapter
        hwjBannerRvAdapter.setNewData(data)
    }

    fun setClickListener(listener: BannerClick) {
        this.listener = listener
    }

    interface BannerClick {
        fun onBannerClick(position: Int, id: Long)
    }
}
