/*
 * Shows the detail for a closed after-sale request. It swaps in the closed-state layout, wires a
 * customer-service button, labels the status by service type and shows the closing time formatted
 * from longMTime.
 */
package com.peldetec.shop.returngoods

import android.widget.Button
import android.widget.TextView

import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.model.entity.CardInfo
import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.helper.ReplaceViewHelper

import android.view.View

class DetailClosedActivity:BaseReturnRefundDetailActivity(){
    override fun loadContentView(toBeReplacedView: View?) {
        ReplaceViewHelper(this)
            .toReplaceView(
                toBeReplacedView,
                layoutInflater.inflate(
                    R.layout.layout_return_refund_detail_time_out,
                    null,
                    false
                ),
                5
            )

        // This lookup must follow the replace, because btn_service comes from the swapped-in
        // layout.
        findViewById<Button>(R.id.btn_service).setOnClickListener {
            contactService()
        }
    }

    private fun contactService() {
        // The chat is initialised first, with the stored userid passed twice. Then a card is
        // attached with pic, the order number and name, and its last two fields empty.
        val kfStarter = KfStartHelper(this)
        kfStarter.initSdkChat("YOUR_KF_ACCESS_ID", PrefTool.getString("userid"), PrefTool.getString("userid"))
        kfStarter.setCard(CardInfo(
            pic,"订单编号${orderId}",name,"","")
        )
    }


    /**
     * A serviceType of 1 gives refund closed and 3 gives exchange closed. Any other value, such as
     * 2, gives return closed.
     */
    override fun getStatusText(): String = when(serviceType) {
        1->"退款关闭"
        3->"换货关闭"
        else -> "退货关闭"
    }

    override fun handleContent(result: RefundReturnDetail) {
        findViewById<TextView>(R.id.tv_status_time).text=DateUtils.formatDate(result.returnApply.longMTime)
    }
}
