/*
 * Binds account flow records to balance-record rows. Flow types 1 to 4 get a tappable arrow that
 * expands two order lines, and other types get an invisible, unclickable arrow. convert first
 * resets the order lines and arrow to a collapsed state, then fills the order ids through
 * setItemDetail and attaches the toggle through setClick. Last, it writes the signed amount,
 * balance, type name and time. The reset matters because rows are recycled, and without it a row
 * left expanded would stay open for the next record.
 */
package com.peldetec.shop.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.shop.R

class GoldenBeanRecordAdapter :
    BaseQuickAdapter<AccountFlowBean.AccountFlowListBean.ListBean, BaseViewHolder>(
        R.layout.item_balance_record
    ), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: AccountFlowBean.AccountFlowListBean.ListBean?) {
        item?.run {
            helper.setText(R.id.tv_reason, "").setText(R.id.tv_reason_detail, "")
            helper.getView<TextView>(R.id.tv_reason).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_reason_detail).visibility = View.GONE
            helper.getView<ImageView>(R.id.iv_arrow).rotation = 90f
            if (flowType == 1 || flowType == 2 || flowType == 3 || flowType == 4) {
                helper.getView<ConstraintLayout>(R.id.cl_arrow).isClickable = true
                helper.getView<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                if (accountFlowMap != null) {
                    setItemDetail(item,helper)
                }
                setClick(helper)
            } else{
                helper.getView<ConstraintLayout>(R.id.cl_arrow).isClickable = false
                helper.getView<ImageView>(R.id.iv_arrow).visibility = View.INVISIBLE
            }
            // rollType 1 gives a plus sign with color_FE0101. Any other value gives a minus sign
            // with color_04AD18, so a jinDouNumStr of 5 reads +5 or -5.
            if (rollType != 1) {
                helper.setText(R.id.tv_number, "-" + jinDouNumStr).setTextColorRes(R.id.tv_number, R.color.color_04AD18)
            } else {
                helper.setText(R.id.tv_number, "+" + jinDouNumStr).setTextColorRes(R.id.tv_number, R.color.color_FE0101)
            }
            // Every T in createTime becomes a space before it is displayed.
            helper.setText(R.id.tv_total, finishBalance)
                .setText(R.id.tv_type, flowName)
                .setText(R.id.tv_time, createTime.replace("T", " "))
        }
    }

    private fun setItemDetail(
        item: AccountFlowBean.AccountFlowListBean.ListBean,
        helper: BaseViewHolder
    ) {
        val tv_reason = helper.getView<TextView>(R.id.tv_reason)
        val tv_reason_detail = helper.getView<TextView>(R.id.tv_reason_detail)
        // convert only calls this for flow types 1 to 4, so from there the empty-string branch is
        // not reached. orderItemId fills the detail line and orderId fills the reason line.
        val orderId = when (item!!.flowType) {
            1, 2,3,4 -> {
                tv_reason_detail.text = item!!.accountFlowMap.orderItemId
                item!!.accountFlowMap.orderId
            }
            else -> {
                ""
            }
        }
        tv_reason.text = orderId
    }

    private fun setClick(helper: BaseViewHolder) {
        // Each bind sets a new listener on the same view, replacing the earlier one. The click
        // reads tv_reason's current visibility: expanding rotates the arrow to -90 and collapsing
        // rotates it back to 90.
        helper.getView<ConstraintLayout>(R.id.cl_arrow).setOnClickListener {
            if (helper.getView<TextView>(R.id.tv_reason).visibility != View.VISIBLE) {
                helper.getView<TextView>(R.id.tv_reason).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_reason_detail).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_arrow).rotation = -90f
            } else {
                helper.getView<TextView>(R.id.tv_reason).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_reason_detail).visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_arrow).rotation = 90f
            }
        }
    }
}
