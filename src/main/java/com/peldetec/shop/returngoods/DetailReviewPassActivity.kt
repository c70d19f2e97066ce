/*
 * Builds the detail screen for an application the merchant has approved, filling a shared base
 * detail screen. When serviceType is 1, it shows a finished-refund layout with the refund time,
 * amount and payment channel. For other types, it shows the return-shipping layout with a five-day
 * shipping countdown, the supplier's contact details, and buttons to enter courier info or revoke.
 * loadContentView picks and inflates the layout, and handleContent fills it from the fetched
 * RefundReturnDetail. Each findViewById works only against the layout chosen for the same
 * serviceType.
 */
package com.peldetec.shop.returngoods

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.helper.ReplaceViewHelper

import java.math.BigDecimal

/**
 * 等待买家退货
 */
class DetailReviewPassActivity: BaseReturnRefundDetailActivity() {
    override fun loadContentView(toBeReplacedView: View?) {
        // Type 1 gets the finished layout, matching the "refund succeeded" status text. All other
        // types get the approved-return layout.
        ReplaceViewHelper(this).toReplaceView(toBeReplacedView, if (serviceType == 1) {
            layoutInflater.inflate(R.layout.layout_return_refund_detail_finish, null, false)
        } else {
            layoutInflater.inflate(R.layout.layout_return_refund_detail_review_passed, null, false)
        }, 5)

        // Only types 3 and 2 get their own prompt, hint and revoke-button wording. Type 1 is
        // skipped, and any other value keeps the layout's defaults.
        if (serviceType == 3) {
            findViewById<TextView>(R.id.tv_pass1).text = "商家已同意，请买家及时退回需要换货的商品"
            findViewById<TextView>(R.id.tv_return_hint).text = "如您逾期未填写物流信息，系统将自动关闭本次申请。\n未经商家同意，请不要使用平邮或到付。\n请在退货包裹内留下纸条，注明换货编号、您的平台账号以及联系方式等信息，以便商家及时确认并完成换货。"
            findViewById<Button>(R.id.btn_revoke).text = "撤销换货"
        } else if (serviceType == 2) {
            findViewById<TextView>(R.id.tv_pass1).text = "商家已同意，请买家及时退回需要退货的商品"
            findViewById<TextView>(R.id.tv_return_hint).text = "如您逾期未填写物流信息，系统将自动关闭本次申请。\n未经商家同意，请不要使用平邮或到付。\n请在退货包裹内留下纸条，注明退货编号、您的平台账号以及联系方式等信息，以便商家及时确认并完成退货。"
            findViewById<Button>(R.id.btn_revoke).text = "撤销退货"
        }
    }

    override fun getStatusText(): String = if (serviceType == 1) "仅退款，退款成功" else "待买家退货"

    override fun handleContent(result: RefundReturnDetail) {
        if (serviceType == 1) {
            findViewById<TextView>(R.id.tv_status_time).text = DateUtils.formatDate(result.returnApply.longMTime)

            findViewById<TextView>(R.id.tv_refund_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_refund_time).text = getString(R.string.refund_time)

            // The amount is fixed to two decimals with HALF_DOWN rounding, so 3 shows as "￥3.00".
            // A null amount shows as "未知金额" instead.
            findViewById<SettingBar>(R.id.sb_money).value = if (result.returnApply.returnAmount == null) "未知金额" else "￥${result.returnApply.returnAmount?.let { it1 -> BigDecimal(it1).setScale(2, BigDecimal.ROUND_HALF_DOWN) }}"
            // payType codes 1 to 8 map to named channels. Any other code falls back to a generic
            // "账户" label.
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
            findViewById<SettingBar>(R.id.sb_refund_type).setValue( if (result.returnApply.returnAmount == null) "未知金额" else "￥${result.returnApply.returnAmount?.let { it1 -> BigDecimal(it1).setScale(2, BigDecimal.ROUND_HALF_DOWN) }}")

        } else {
            // The deadline is longMTime plus five days (432,000,000 ms), minus now. Applied two
            // days ago, that leaves about three days' worth of milliseconds for stringForDay to
            // format.
            findViewById<TextView>(R.id.tv_status_time).text = "请在${DateUtils.stringForDay(result.returnApply.longMTime + 5L *24*60*60*1000-System.currentTimeMillis())}内完成寄件"
            findViewById<TextView>(R.id.tv_phone).text = result.returnApply.supplierPhone
            findViewById<TextView>(R.id.tv_return_name).text = result.returnApply.supplierName
            findViewById<TextView>(R.id.tv_address).text = result.returnApply.supplierReceivingAddress
            // The pic, name, attr, apply id and serviceType are passed to FillExpressActivity as
            // extras under the keys shown.
            findViewById<Button>(R.id.btn_fill_express).setOnClickListener {
                startActivity(Intent(this, FillExpressActivity::class.java)
                        .putExtra("pic", pic)
                        .putExtra("name", name)
                        .putExtra("applyId", returnApplyId)
                        .putExtra("serviceType", serviceType)
                        .putExtra("attr", attr))
            }
            findViewById<Button>(R.id.btn_revoke).setOnClickListener{
               revokeApply()
            }
        }
    }
}
