/*
 * Shows the detail for a completed exchange. It swaps in the exchange-finished layout, fixes the
 * status text to exchange succeeded, and shows longMTime formatted as a date.
 */
package com.peldetec.shop.returngoods

import android.view.View
import android.widget.TextView

import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.helper.ReplaceViewHelper

class DetailExchangeFinishActivity:BaseReturnRefundDetailActivity(){
    override fun loadContentView(toBeReplacedView: View?) {
        ReplaceViewHelper(this)
            .toReplaceView(
                toBeReplacedView,
                layoutInflater.inflate(
                    R.layout.layout_return_refund_detail_exchange_finish,
                    null,
                    false
                ),
                5
            )
    }

    override fun getStatusText(): String = "换货成功"

    /**
     * Only the time field is filled; the rest of the layout stays as inflated.
     */
    override fun handleContent(result: RefundReturnDetail) {
        findViewById<TextView>(R.id.tv_status_time).text=DateUtils.formatDate(result.returnApply.longMTime)
    }
}
