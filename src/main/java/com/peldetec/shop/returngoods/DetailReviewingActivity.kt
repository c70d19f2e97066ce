/*
 * Shows an application still waiting for merchant review, with outcome hints worded by
 * serviceType: type 3 gets exchange wording and two extra lines, and type 1 gets refund-only
 * wording. Its buttons let the buyer change or revoke the application. handleContent shows how
 * long the application has been waiting.
 */
package com.peldetec.shop.returngoods

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.helper.ReplaceViewHelper

/**
 * 待商家审核
 */
class DetailReviewingActivity: BaseReturnRefundDetailActivity() {
    override fun loadContentView(toBeReplacedView: View?) {
        ReplaceViewHelper(this).toReplaceView(toBeReplacedView, layoutInflater.inflate(R.layout.layout_return_refund_detail_reviewing, null, false), 5)
        when (serviceType) {
            3 ->{
                findViewById<TextView>(R.id.lb_reviewing2).text = "换货申请达成，请您及时退货。"
                findViewById<TextView>(R.id.lb_reviewing4).text = "换货申请关闭，您可以联系平台协商处理。"
                // These two lines are made visible only for type 3. Other types leave them as the
                // layout defines them.
                findViewById<TextView>(R.id.lb_reviewing5).visibility = View.VISIBLE
                findViewById<TextView>(R.id.lb_reviewing6).visibility = View.VISIBLE

            }
            1 -> {
                findViewById<TextView>(R.id.lb_reviewing2).text = "系统将自动退款给您。"
                findViewById<TextView>(R.id.lb_reviewing4).text = "退款申请关闭，您可以联系平台协商处理。"
            }
            else -> {
                findViewById<TextView>(R.id.lb_reviewing2).text = "退货退款申请达成，请您及时退货。"
                findViewById<TextView>(R.id.lb_reviewing4).text = "退货退款申请关闭，您可以联系平台协商处理。"
            }

        }

        // Both buttons are wired here, not in handleContent, so they work before any detail data
        // arrives.
        findViewById<Button>(R.id.btn_change).setOnClickListener {
            updateReturnApply()
        }
        findViewById<Button>(R.id.btn_revoke).setOnClickListener {
            revokeApply()
        }
    }

    override fun handleContent(result: RefundReturnDetail) {
        // Elapsed time is now minus longMTime, so an application made 36 hours ago passes about
        // 1.5 days of milliseconds to stringForDay.
        findViewById<TextView>(R.id.tv_status_time).text = "共计用时" + DateUtils.stringForDay(System.currentTimeMillis() - result.returnApply.longMTime)
    }

    override fun getStatusText(): String = "商家处理中"
}
