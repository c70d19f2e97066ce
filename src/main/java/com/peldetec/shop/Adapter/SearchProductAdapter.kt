/*
 * Renders product search results as item_commodity rows and supports load-more paging through
 * LoadMoreModule. For each item it fills the name, price and bean reward from the first SKU, adds
 * the unit and purchase-limit text when present, then loads the cover and label images with Glide.
 * Rows are recycled, so each branch either sets or clears the views it handles, and a reused row
 * drops the previous item's values.
 */
package com.peldetec.shop.Adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.common.bean.ProductSearchBean
import com.peldetec.common.expand.getString
import com.peldetec.shop.R
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.helper.showImageWithText

class SearchProductAdapter:BaseQuickAdapter<ProductSearchBean.ProductMapListBean,BaseViewHolder>(R.layout.item_commodity),LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ProductSearchBean.ProductMapListBean?) {
        item?.apply {
            // This return exits convert itself, not just apply, so a row whose item has no product
            // keeps whatever it showed before.
            if (item?.product == null) return
            // Expects skuList to hold at least one entry, because its first SKU supplies the
            // yuanzibi value that fills give_beans.
            helper.setText(R.id.tv_title, product.productName)
                    .setText(R.id.tv_price, "¥" + product.productPrice)
                    .setText(R.id.tv_golden_bean,
                            String.format(getString(R.string.give_beans), (skuList[0] as ProductSearchBean.ProductMapListBean.SkuListBean).sku.yuanzibi))

            // The "/skuType" unit is set only when the first SKU has a type. Otherwise tv_unit
            // is cleared.
            if (!TextUtils.isEmpty((skuList[0] as ProductSearchBean.ProductMapListBean.SkuListBean).sku.skuType)) {
                helper.setText(R.id.tv_unit, "/" + (skuList[0] as ProductSearchBean.ProductMapListBean.SkuListBean).sku.skuType)
            } else {
                helper.setText(R.id.tv_unit, "")
            }
            // A buyNum of 3 shows limited_time_num filled with "3", while zero or less hides the
            // view.
            if (product.buyNum > 0) {
                helper.setVisible(R.id.tv_limit_num,true).setText(R.id.tv_limit_num,String.format(context.getString(R.string.limited_time_num),product.buyNum.toString()))
            }else{
                helper.setVisible(R.id.tv_limit_num,false)
            }
            // Cover, label and title image are updated only when at least one product image
            // exists; otherwise the cover is cleared and the label hidden.
            if (productImgs != null && productImgs.size != 0) {
                // Only the first product image is used as the cover.
                Glide.with(context)
                        .load((productImgs[0] as ProductSearchBean.ProductMapListBean.ProductImgsBean).productImg)
                        .into(helper.getView<View>(R.id.iv_cover) as XCRoundRectImageView)


                if (product.pictureUrl != null) {
                    // setVisible(true) undoes a GONE left on this recycled row by an earlier item
                    // without a pictureUrl.
                    helper.setVisible(R.id.iv_label, true)
                    Glide.with(context)
                            .load(product.pictureUrl)
                            .into(helper.getView<View>(R.id.iv_label) as ImageView)
                } else {
                    helper.setGone(R.id.iv_label, true)
                }
                if (product.productLabelUrl != null) {
                    // With a label URL, the title is passed to showImageWithText with that URL and
                    // R.dimen.sp_15. Without one, the plain name is set again.
                    showImageWithText(product.productName, product.productLabelUrl, helper.getView<TextView>(R.id.tv_title), R.dimen.sp_15)
                } else {
                    helper.setText(R.id.tv_title, product.productName)
                }
            } else {
                // Clearing both Glide targets cancels pending loads, so a recycled row does not
                // show the previous item's images or receive them later.
                Glide.with(context).clear(helper.getView<View>(R.id.iv_cover))
                Glide.with(context).clear(helper.getView<View>(R.id.iv_label))
                helper.setGone(R.id.iv_label, true)
            }
        }


    }

}
