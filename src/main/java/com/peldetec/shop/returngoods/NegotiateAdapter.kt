/*
 * Renders negotiation history entries as a vertical timeline through BaseQuickAdapter, one row per
 * entry. Each row's look depends on its index: the first is highlighted, and the last hides its
 * connecting lines. The status code becomes a display label, and the time is shown with its T
 * separator replaced by a space.
 */
package com.peldetec.shop.returngoods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.shop.R

class NegotiateAdapter() : BaseQuickAdapter<NegotiateBean.AppHistoriesBean?, BaseViewHolder>(R.layout.item_express_info, null) {

    override fun convert(helper: BaseViewHolder, item: NegotiateBean.AppHistoriesBean?) {
        //设置第一个数据前面的小点为橘色
       val position = helper.adapterPosition - headerLayoutCount
       if (position == 0) {
            helper.setTextColor(R.id.accept_station_tv, context.resources.getColor(R.color.color_ff7800))
                .setImageResource(R.id.dot_iv, R.mipmap.dot_express_cur)
        } else {
            helper.setTextColor(R.id.accept_station_tv, context.resources.getColor(R.color.color_999999))
                .setImageResource(R.id.dot_iv, R.mipmap.dot_black)
        }

        // The last entry hides the line so the timeline ends at its dot; other rows set it visible
        // again because a recycled view may have been hidden.
        if (position == data.size - 1) {
            helper.setGone(R.id.time_line_view, true)
            helper.setGone(R.id.divider_line_view, true)
        } else {
            helper.setVisible(R.id.time_line_view, true)
            helper.setVisible(R.id.divider_line_view, true)
        }


        // Assumes the item is non-null despite the nullable type.
        helper.setText(R.id.accept_station_tv, getStatus(item!!))
        .setText(R.id.accept_time_tv, item.cTime?.replace("T"," "))

    }

    /**
     * Maps the string verifyStatus code to a label; any code not listed here gets the
     * unknown-operation label.
     */
    private fun getStatus(bean: NegotiateBean.AppHistoriesBean) : String{
        return when(bean.verifyStatus){
            "1" -> "等待处理"
            "2" -> "商家同意"
            "3" -> "买家寄件"
            "4" -> "商家发货"
            "5" -> "审核拒绝"
            "6" -> "撤销"
            "7" -> "买家收货，完成换货"
            "8" -> "商家收货"
            "11" -> "买家修改申请"
            else -> "未知操作"
        }
    }
}
