/*
 * Shows the after-sale detail screen for the state where the merchant has shipped the goods.
 * loadContentView swaps the seller-send layout into the base activity's placeholder and wires two
 * buttons. One button, after confirmation, opens SelectServiceActivity with the order fields
 * inherited from the base class. The other, after confirmation, posts returnApplyId to the
 * buyer-receive endpoint, then broadcasts a refresh event and closes the screen. handleContent
 * fills the status time and express tracking from a RefundReturnDetail. getStatusText supplies the
 * fixed status label.
 */
package com.peldetec.yuanzi.module.returngoods

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lxj.xpopup.XPopup
import com.pelsalin.lcsdialog.LcsDialog
import org.greenrobot.eventbus.EventBus
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.Dialog.ReturnExpressDialog
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.helper.ReplaceViewHelper
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import com.peldetec.shop.returngoods.BaseReturnRefundDetailActivity
import com.peldetec.shop.returngoods.SelectServiceActivity

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 商家已发货
 */
class DetailSellerSendActivity : BaseReturnRefundDetailActivity() {
    override fun loadContentView(toBeReplacedView: View?) {
        val replaceViewHelper = ReplaceViewHelper(this)
        // The inflated seller-send layout takes the place of toBeReplacedView through
        // ReplaceViewHelper.
        replaceViewHelper.toReplaceView(
            toBeReplacedView,
            layoutInflater.inflate(R.layout.layout_return_refund_detail_seller_send, null, false),
            5
        )

        // Both buttons only open a dialog. The action runs only from sure(), so cancelling changes
        // nothing.
        findViewById<Button>(R.id.btn_return).setOnClickListener {
            // 发起退换申请， 结束当前换货服务
            LcsDialog(this@DetailSellerSendActivity)
                .setTitle("发起退换申请，将结束当前换货服务")
                .setPositive("确定")
                .setNegative("取消")
                .withStyle(R.style.Dialog_Orange)
                .setListener(object : LcsDialog.LcsSimpleListener() {
                    override fun sure() {
                        // This activity stays open. The extras forward the order item fields so
                        // the next screen can start a new request for the same item.
                        startActivity(
                            Intent(this@DetailSellerSendActivity, SelectServiceActivity::class.java)
                                .putExtra("orderItemId", orderItemId)
                                .putExtra("orderId", orderId)
                                .putExtra("orderStatus", orderStatus)
                                .putExtra("productId", productId)
                                .putExtra("pic", pic)
                                .putExtra("name", name)
                                .putExtra("attr", attr)
                        )
                    }
                }).show()

        }

        findViewById<Button>(R.id.btn_receive).setOnClickListener {
            // 确认收货
            LcsDialog(this@DetailSellerSendActivity)
                .setTitle("亲，您确定要确认收货吗？")
                .setPositive("确认")
                .setNegative("取消")
                .withStyle(R.style.Dialog_Orange)
                .setListener(object : LcsDialog.LcsSimpleListener() {
                    override fun sure() {
                        receiveGoods()
                    }
                }).show()

        }
    }

    /**
     * Builds a JSON body of the form {"returnApplyId": value} and sends it with the stored token
     * as the first argument.
     */
    private fun receiveGoods() {
        val paramsMap = HashMap<String, String?>()
        paramsMap["returnApplyId"] = returnApplyId
        val jsonObject = JSONObject(paramsMap)
        val jsonString = jsonObject.toString()
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        GlobalLication.getlication().api.returnBuyerReceive(PrefTool.getString("token"), body)
            .compose(RxHelper.observableIO2Main(this@DetailSellerSendActivity))
            .subscribe(object : MyObserver<Empty?>(this@DetailSellerSendActivity) {
                override fun onSuccess(t: Empty?) {
                    // The plain string "refreshAfterSaleOrder" is the event, so only subscribers
                    // listening for that String reload. Closing afterwards returns to the previous
                    // screen. Both steps happen only on success.
                    EventBus.getDefault().post("refreshAfterSaleOrder")
                    finish()
                }
            })
    }

    override fun handleContent(result: RefundReturnDetail) {

        // The detail's longMTime is formatted as the time shown beside the status.
        findViewById<TextView>(R.id.tv_status_time).text =
            DateUtils.formatDate(result.returnApply.longMTime)

        val returnExpressList = result.returnApply.returnExpress.returnExpressList
        // The company and tracking number line is set even when no tracking entries exist.
        findViewById<TextView>(R.id.tv_express1).text =
            "发货物流：${result.returnApply.returnExpress.returnExpressCompany}（${result.returnApply.returnExpress.expressNumber}）"

        // When tracking entries exist, the first entry's text and time are shown. Tapping
        // cl_express then opens every entry in an XPopup dialog.
        if (result.returnApply?.returnExpress?.returnExpressList != null && result.returnApply.returnExpress.returnExpressList.size != 0) {
            findViewById<TextView>(R.id.tv_express2).text = returnExpressList[0].text
            findViewById<TextView>(R.id.tv_express3).text = returnExpressList[0].time

            findViewById<ConstraintLayout>(R.id.cl_express).setOnClickListener {
                XPopup.Builder(this@DetailSellerSendActivity)
                    .asCustom(ReturnExpressDialog(this@DetailSellerSendActivity, result.returnApply.returnExpress.returnExpressList))
                    .show()
            }
        } else {
            // With no entries, a "no logistics info yet" placeholder and the current date-time are
            // shown. The arrow is hidden and no tap handler is attached.
            findViewById<TextView>(R.id.tv_express2).text = "暂无物流信息"
            findViewById<TextView>(R.id.tv_express3).text = DateUtils.getTodayDateTime()
            findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
        }
    }

    /**
     * A fixed label meaning the merchant has shipped.
     */
    override fun getStatusText(): String {
        return "商家已发货"
    }
}
