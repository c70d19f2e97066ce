/*
 * Fills item_hwj_banner_rv rows from flat product entries. It loads the cover with rounded corners
 * and sets the name, price and bean text.
 */
package com.peldetec.shop.Adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.getString
import com.peldetec.shop.R
import com.peldetec.shop.Utils.XCRoundRectImageView

class HwjBannerRvAdapter :
    BaseQuickAdapter<ShopProductListBean.ProductMapListBean, BaseViewHolder>(R.layout.item_hwj_banner_rv) {
    override fun convert(helper: BaseViewHolder, item: ShopProductListBean.ProductMapListBean?) {
        // RoundedCorners takes its radius in pixels, so 20 is not scaled to screen density.
        val options =RequestOptions.bitmapTransform(RoundedCorners(20))
        // The item!! assertion makes a null entry throw instead of leaving the row blank.
        Glide.with(context).load(item!!.imgUrl)
            .apply(options)
            .into(helper.getView<XCRoundRectImageView>(R.id.iv_cover))

        // The price is set as the raw skuPrice, with no currency sign prepended.
        helper.setText(R.id.tv_name, item.product_name)
            .setText(
                R.id.tv_price,
                item.skuPrice
            )
            .setText(
                R.id.tv_golden_bean,
                String.format(getString(R.string.give_beans), item.yuanzibi)
            )
    }
}
