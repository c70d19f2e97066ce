/*
 * Binds each product entry to an item_commodity row in a load-more list. Title, price, bean text
 * and cover come from the entry's own flat fields when it has no nested product, and from that
 * product otherwise. convert then passes the label picture URL and the title logo URL to setLabel,
 * which shows or hides the label image and rewrites the title. Finally it shows the purchase-limit
 * text only for a nested product with buyNum above zero. Both outcomes of every branch set their
 * views, so a recycled row does not keep an earlier entry's label or limit text.
 */
package com.peldetec.shop.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.getString
import com.peldetec.shop.R
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.helper.showImageWithText

class ActivitySpecialAdapter :
    BaseQuickAdapter<ShopProductListBean.ProductMapListBean, BaseViewHolder>(R.layout.item_commodity),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ShopProductListBean.ProductMapListBean?) {
        item?.run {
            // A null product means the entry itself carries the display fields. It also leaves
            // both label URLs null below, so the label image is hidden and the title stays plain
            // text.
            if (product == null) {
                helper.setText(R.id.tv_title, product_name)
                    .setText(R.id.tv_price, "¥${item.skuPrice}")
                    .setText(
                        R.id.tv_golden_bean,
                        String.format(getString(R.string.give_beans), item.yuanzibi)
                    )
                Glide.with(context).load(imgUrl).into(helper.getView<XCRoundRectImageView>(R.id.iv_cover))

            } else {
                helper.setText(R.id.tv_title, product.productName)
                    .setText(R.id.tv_price, "¥${product.productPrice}")
                    .setText(
                        R.id.tv_golden_bean,
                        String.format(getString(R.string.give_beans), product.yuanzibi)
                    )
                // With a product but no images, the cover is cleared and the label, title logo and
                // limit-number steps below still run for this row.
                if (productImgs != null && productImgs.isNotEmpty()) {
                    Glide.with(context).load(productImgs[0].productImg).into(
                        helper.getView<XCRoundRectImageView>(R.id.iv_cover)
                    )
                } else {
                    Glide.with(context).clear(helper.getView<XCRoundRectImageView>(R.id.iv_cover))
                }
            }
            // 获取图片和标签链接
            val labelImgUrl = product?.pictureUrl
            val labelLogoUrl = product?.productLabelUrl
            // The title set above is written again by setLabel, which needs the same name to place
            // beside a logo.
            val productName = if (product == null) product_name else product.productName
            val tv_label: ImageView = helper.getView(R.id.iv_label)
            val tv_title: TextView = helper.getView(R.id.tv_title)
            setLabel(labelImgUrl, labelLogoUrl, productName,tv_label,tv_title)
            // buyNum counts as zero when there is no product. For example, buyNum 3 shows the
            // formatted limit text, while 0 or a missing product hides the view.
            if ((product?.buyNum ?: 0) > 0) {
                helper.setVisible(R.id.tv_limit_num, true)
                    .setText(
                        R.id.tv_limit_num,
                        String.format(context.getString(R.string.limited_time_num), product.buyNum.toString())
                    )
            } else {
                helper.setVisible(R.id.tv_limit_num, false)
            }
        }
    }
    private fun setLabel(
        labelImgUrl: String?,
        labelLogoUrl: String?,
        productName: String?,
        tv_label: ImageView,
        tv_title: TextView
    ) {
        // 显示图片
        labelImgUrl?.let {
            tv_label.visibility = View.VISIBLE
            Glide.with(context).load(it).into(tv_label)
        } ?: run {
            tv_label.visibility = View.GONE
        }

        // 显示logo和文本
        if (labelLogoUrl != null) {
            showImageWithText(productName!!, labelLogoUrl, tv_title, R.dimen.sp_15)
        } else {
            // 显示商品名称
            tv_title.text = productName
        }
    }
}
