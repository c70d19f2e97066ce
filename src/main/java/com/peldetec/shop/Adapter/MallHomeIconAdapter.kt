/*
 * Binds each home icon entry to an item_mall_home_icon row: Glide loads iconImg into the image
 * view and iconName becomes the label. A null item leaves the recycled row untouched.
 */
package com.peldetec.shop.Adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.common.bean.MallHomeIcon
import com.peldetec.shop.R

class MallHomeIconAdapter : BaseQuickAdapter<MallHomeIcon.ListResultBean, BaseViewHolder>(R.layout.item_mall_home_icon){
    override fun convert(helper: BaseViewHolder, item: MallHomeIcon.ListResultBean?) {
        item?.run {
            Glide.with(context).load(iconImg).into(helper.getView<ImageView>(R.id.iv_mall_home_icon))
            helper.setText(R.id.tv_mall_home_name,iconName)
        }
    }

}
