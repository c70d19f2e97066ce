/*
 * Shows the after-sale detail for the stage where the buyer has shipped the goods back.
 * loadContentView swaps a buyer-return layout into the view it is given, and handleContent fills
 * that layout from a RefundReturnDetail, so the swap must happen before any lookups. The screen
 * shows a ten-day countdown and the first tracking entry, and tapping the tracking row opens a
 * popup listing every entry.
 */
package com.peldetec.shop.returngoods

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lxj.xpopup.XPopup
import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.Dialog.ReturnExpressDialog
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.helper.ReplaceViewHelper

open class DetailBuyerReturnActivity:BaseReturnRefundDetailActivity(){
    override fun loadContentView(toBeReplacedView: View?) {
        ReplaceViewHelper(this)
            .toReplaceView(
                toBeReplacedView,
                layoutInflater.inflate(
                    R.layout.layout_return_refund_detail_buyer_return,
                    null,
                    false
                ),
                5
            )
    }

    override fun handleContent(result: RefundReturnDetail) {

        // The deadline is longMTime plus ten days (864,000,000 ms, which still fits the Int
        // product), minus now. For example, a longMTime three days ago leaves seven days of
        // milliseconds for stringForDay. Nothing clamps the result, so it goes negative once the
        // deadline has passed.
        findViewById<TextView>(R.id.tv_status_time).text = "还剩" + DateUtils.stringForDay(
            result.returnApply.longMTime + 1000 * 60 * 60 * 24 * 10 - System.currentTimeMillis()
        )
        findViewById<TextView>(R.id.tv_express1).text = "发货物流：" + result.returnApply.returnExpress.returnExpressCompany + "（" + result.returnApply.returnExpress.expressNumber + "）"
        // 如果发货物流订单没有查询到
        if (result.returnApply?.returnExpress?.returnExpressList == null || result.returnApply.returnExpress.returnExpressList.size == 0) {
            findViewById<TextView>(R.id.tv_express2).text = "暂无物流信息"
            findViewById<TextView>(R.id.tv_express3).text = DateUtils.getTodayDateTime()
            findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
        } else {
            // Only the first entry is shown inline; the popup gets the whole list.
            findViewById<TextView>(R.id.tv_express2).text = result.returnApply.returnExpress.returnExpressList[0].text
            findViewById<TextView>(R.id.tv_express3).text = result.returnApply.returnExpress.returnExpressList[0].time
            // 点击物流信息（弹窗物流）
            findViewById<ConstraintLayout>(R.id.cl_express).setOnClickListener {
                XPopup.Builder(this).asCustom(
                    ReturnExpressDialog(
                        this,
                        result.returnApply.returnExpress.returnExpressList
                    )
                ).show()
            }
        }

    }

    override fun getStatusText(): String = "等待商家确认收货"
}
