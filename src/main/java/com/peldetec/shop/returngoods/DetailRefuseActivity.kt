/*
 * Shows the detail after the merchant refuses a request. It swaps in the refusal layout and wires
 * the revoke and change buttons to revokeApply and updateReturnApply. It also wires a service
 * button to a local chat starter, and shows the refusal reason with a five-day countdown.
 */
package com.peldetec.shop.returngoods

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.model.entity.CardInfo
import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.helper.ReplaceViewHelper

class DetailRefuseActivity:BaseReturnRefundDetailActivity(){
    override fun loadContentView(toBeReplacedView: View?) {
        ReplaceViewHelper(this)
            .toReplaceView(
                toBeReplacedView,
                layoutInflater.inflate(
                    R.layout.layout_after_sale_detail_refuse,
                    null,
                    false
                ),
                5
            )


        // The listeners are bound only after the replace, since the buttons exist only in the
        // refusal layout.
        findViewById<Button>(R.id.btn_revoke).setOnClickListener { revokeApply() }
        findViewById<Button>(R.id.btn_service).setOnClickListener {contactService()}


        findViewById<Button>(R.id.btn_change).setOnClickListener { updateReturnApply() }
    }

    private fun contactService() {
        val kfStarter = KfStartHelper(this)
        kfStarter.initSdkChat("YOUR_KF_ACCESS_ID", PrefTool.getString("userid"), PrefTool.getString("userid"))
        kfStarter.setCard(CardInfo(
            pic,"订单编号${orderId}",name,"","")
        )
    }

    override fun handleContent(result: RefundReturnDetail) {
        findViewById<TextView>(R.id.tv_refuse).text=result.returnApply.refuseReason
        // Five days is 432,000,000 ms added to longMTime. If longMTime was two days ago, three
        // days of milliseconds reach stringForDay; past the deadline the value goes negative.
        findViewById<TextView>(R.id.tv_status_time).text =  "还剩" + DateUtils.stringForDay(result.returnApply.longMTime + 1000 * 60 * 60 * 24 * 5 - System.currentTimeMillis())
    }
    override fun getStatusText(): String  ="商家拒绝"
}
