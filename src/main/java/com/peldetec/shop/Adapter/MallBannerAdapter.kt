/*
 * Feeds banner entries into a banner view. The base adapter inflates item_banner for each page and
 * wraps it in a NetViewHolder, and onBind passes each entry to that holder, which loads the
 * entry's bannerImg into the rounded cover image with Glide.
 */
package com.peldetec.shop.Adapter

import android.view.View

import com.bumptech.glide.Glide
import com.peldetec.common.bean.BannerBean
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MallBannerAdapter : BaseBannerAdapter<BannerBean.DataBean, BaseViewHolder<BannerBean.DataBean>>() {
    override fun createViewHolder(itemView: View?, viewType: Int): BaseViewHolder<BannerBean.DataBean> {
        // itemView!! throws a NullPointerException if the base adapter ever passes a null view.
        return NetViewHolder(itemView!!)
    }

    override fun onBind(holder: BaseViewHolder<BannerBean.DataBean>?, data: BannerBean.DataBean?, position: Int, pageSize: Int) {
        holder!!.bindData(data, position, pageSize)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    class NetViewHolder(itemView: View) : BaseViewHolder<BannerBean.DataBean>(itemView) {
        override fun bindData(data: BannerBean.DataBean, position: Int, pageSize: Int) {
            val ivCover = findView<XCRoundRectImageView>(R.id.iv_cover)
            ivCover.let {
                Glide.with(it).load(data.bannerImg)
                        .into(it)
            }
        }

    }

}
