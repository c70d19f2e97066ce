/*
 * Fills item_commodity rows in a load-more list from entries that wrap a nested product, and
 * returns early for entries without one. Title, price and limit text come from the product, the
 * bean amount from the first SKU, and the cover from the first product image. The label picture
 * and the title logo come from the product's URLs, and each is either shown or hidden or cleared
 * on every row that gets past the early return.
 */
package com.peldetec.shop.Adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.common.bean.ProductListBean
import com.peldetec.common.expand.getString
import com.peldetec.shop.R
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.helper.showImageWithText

class CommodityAdapterNew :
    BaseQuickAdapter<ProductListBean.ProductBeanX.ListBean, BaseViewHolder>(R.layout.item_commodity),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ProductListBean.ProductBeanX.ListBean?) {
        item?.run {
            if (product == null) return
            // The bean amount reads skuList[0], so skuList must hold at least one entry for every
            // product that reaches this point.
            helper.setText(R.id.tv_title, product.productName)
                .setText(R.id.tv_price, "¥${product.productPrice}")
                .setText(
                    R.id.tv_golden_bean,
                    String.format(getString(R.string.give_beans), skuList[0].sku.yuanzibi)
                )
            // Only a positive buyNum shows the limit text, which is formatted from its string
            // form. Zero or less hides the view.
            if (product.buyNum > 0) {
                helper.setVisible(R.id.tv_limit_num, true)
                    .setText(
                        R.id.tv_limit_num,
                        String.format(getString(R.string.limited_time_num), product.buyNum.toString())
                    )
            } else {
                helper.setVisible(R.id.tv_limit_num, false)
            }
            // With no images, the cover is cleared. The label and title logo are still updated below.
            if (productImgs == null || productImgs.size == 0) {
                Glide.with(context).clear(helper.getView<XCRoundRectImageView>(R.id.iv_cover))
            } else {
                Glide.with(context).load(productImgs[0].productImg).into(
                    helper.getView<XCRoundRectImageView>(R.id.iv_cover)
                )
            }
            // 显示图片
            if (product.pictureUrl != null) {
                helper.setVisible(R.id.iv_label, true)
                Glide.with(context).load(product.pictureUrl).into(helper.getView<ImageView>(R.id.iv_label))
            } else {
                // setGone with true removes the label from the layout instead of keeping its
                // space.
                helper.setGone(R.id.iv_label, true)
            }
            // 显示logo和文本
            if (product.productLabelUrl != null) {
                // The product name is placed with the logo into tv_title, replacing the plain
                // title set above.
                showImageWithText(
                    product.productName,
                    product.productLabelUrl,
                    helper.getView(R.id.tv_title),
                    R.dimen.sp_15
                )
            } else {
                // 显示商品名称
                helper.setText(R.id.tv_title, product.productName)
            }
        }
    }
}
