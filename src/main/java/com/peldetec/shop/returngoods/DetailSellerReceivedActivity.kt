/*
 * Shows the stage after the buyer has shipped goods back. When serviceType is 2, the return is
 * treated as complete, and the finished layout is filled with the refund time, amount and payment
 * channel. Every other type gets the waiting-for-merchant-shipment layout, and handleContent
 * leaves it unchanged. loadContentView and getStatusText branch on the same serviceType test, so
 * the layout and the status text always agree.
 */
package com.peldetec.shop.returngoods

import android.view.View
import android.widget.TextView

import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.helper.ReplaceViewHelper

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 已发货/商家已确认收货
 */
class DetailSellerReceivedActivity: BaseReturnRefundDetailActivity() {
    override fun loadContentView(toBeReplacedView: View?) {
        ReplaceViewHelper(this).toReplaceView(toBeReplacedView, if (serviceType == 2) {
            layoutInflater.inflate(R.layout.layout_return_refund_detail_finish, null, false)
        } else {
            layoutInflater.inflate(R.layout.layout_return_refund_detail_wait_seller_send, null, false)
        }, 5)
    }

    override fun getStatusText(): String {
        return if (serviceType == 2) "退货退款 退款成功" else "待商家发货"
    }

    override fun handleContent(result: RefundReturnDetail) {
        if(serviceType==2) {
            // The status line shows longMTime formatted as a date, not a countdown.
            findViewById<TextView>(R.id.tv_status_time).text = DateUtils.formatDate(result.returnApply.longMTime)

            findViewById<TextView>(R.id.tv_refund_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_refund_time).text = getString(R.string.refund_time)

            // HALF_DOWN rounding to two places rounds an exact half down: 12.345 becomes "￥12.34".
            // A null amount shows "未知金额".
            findViewById<SettingBar>(R.id.sb_money).value = if (result.returnApply.returnAmount == null) "未知金额" else "￥${result.returnApply.returnAmount?.let { it1 -> BigDecimal(it1).setScale(2, RoundingMode.HALF_DOWN) }}"
            // Unlisted payType codes fall back to the generic "账户" label.
            findViewById<SettingBar>(R.id.sb_refund_type).setTitle("退回" +when(result.returnApply.payType){
                1->"微信"
                2->"支付宝"
                3->"原子链账户"
                4->"BTC"
                5->"ETH"
                6->"USDT"
                7->"USDT-ERC20"
                8->"快捷支付"
                else->"账户"
            })
            // The refund-type row shows the same formatted amount as the money row.
            findViewById<SettingBar>(R.id.sb_refund_type).setValue( if (result.returnApply.returnAmount == null) "未知金额" else "￥${result.returnApply.returnAmount?.let { it1 -> BigDecimal(it1).setScale(2, RoundingMode.HALF_DOWN) }}")
        }
    }
}
