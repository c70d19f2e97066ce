/*
 * Runs the refund application screen on top of BaseApplyActivity. It swaps the refund layout into
 * the base view and wires the reason and goods-status rows. When a reason is chosen, the
 * afterSelectReason override fetches the refundable and freight amounts for that reason.
 * setModifyRefundHint then combines those amounts, goodStatusId and the reason value to write the
 * limit hint and to decide whether the money row opens the amount dialog. It runs after both the
 * amount response and a goods-status pick, so whichever comes last sets the final state.
 */
package com.peldetec.shop.returngoods

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel
import com.peldetec.shop.Bean.RefundAmount
import com.peldetec.shop.Dialog.RefundGoodStatusDialog
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DecimalInputTextWatcher
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.helper.ReplaceViewHelper
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import java.math.BigDecimal
import java.util.HashMap
import kotlinx.android.synthetic.main.layout_apply_return_refund.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ApplyReturnRefundActivity: BaseApplyActivity ()
{
    override fun loadContentView(toBeReplacedView: View?)
    {
        // The synthetic views used below come from this inflated layout, so the replacement must
        // happen before they are touched.
        ReplaceViewHelper(this).toReplaceView(toBeReplacedView, layoutInflater.inflate(R.layout.layout_apply_return_refund, null, false), 3)
        sb_reason.title = if (serviceType == 2) "退货原因" else "退款原因"
        sb_reason.setOnItemClickListener { item, text -> showReasonDialog(item) }
        sb_good_status.setOnItemClickListener { item, text -> loadGoodStatus(item) }
        // The goods-status row is only made visible here when orderStatus is 3; nothing in this
        // class hides it.
        if(orderStatus == 3){
            sb_good_status.visibility = View.VISIBLE
        }
    }

    private fun loadGoodStatus(selReason: String){
        // The row's current text is passed as selReason.
        val dialog = RefundGoodStatusDialog(this, "货物状态", selReason)
        XPopup.Builder(this).moveUpToKeyboard(false).asCustom(dialog).show()
        dialog.setOnReasonSelectListener(object : RefundGoodStatusDialog.ReasonSelect{
            override fun onReasonSelectListener(status: String, id: Int) {
                sb_good_status.value = status
                // The new status is applied to editing and the hint right away.
                goodStatusId = id
                // A non-zero id makes setModifyRefundHint take the editable branch, and an id of 0
                // makes the amount read-only again.
                setModifyRefundHint()
            }
        })
    }

    private fun inputRefundMoneyDialog(){
        val editDialog = RxDialogEditSureCancel(this)
        // The hint shows the server string as it is, not rounded like the money row.
        editDialog.editText.hint = "最多￥$refundAmount"
        editDialog.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The watcher is built with the decimal type and 2, and its own afterTextChanged only runs
        // for non-empty text.
        editDialog.editText.addTextChangedListener(object : DecimalInputTextWatcher(DecimalInputTextWatcher.Type.decimal, 2){
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editDialog.editText.text.toString())) {
                    super.afterTextChanged(editable)
                    // Clamp the entered amount to the maximum refundable amount
                    if (editDialog.editText.text.toString().toDouble() > refundAmount!!.toDouble()) {
                        // setText fires this watcher again, and the new text equals the maximum,
                        // so the check fails and it stops. For example, with a maximum of 12.34,
                        // typing 20 becomes 12.34.
                        editDialog.editText.setText(refundAmount.toString())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        editDialog.titleView.text = "请输入退款金额"
        editDialog.sureView.setOnClickListener{
            // Empty input leaves the dialog open.
            if(TextUtils.isEmpty(editDialog.editText.text.toString()))
            {
                toast("请输入退款金额")
            }
            else{
                // The typed text is stored with a ￥ prefix as entered, without rounding.
                sb_money.value = "￥"+editDialog.editText.text
                editDialog.cancel()
            }

        }
        editDialog.cancelView.setOnClickListener{ editDialog.cancel() }
        editDialog.show()
    }


    override fun setTitle(): String {
        return "申请退款"
    }

    override fun afterSelectReason() {
        // The amount depends on returnReasonId, so every new reason triggers a new request.
        getRefundAmount_2()
    }

    private fun getRefundAmount_2(){
        var obj = HashMap<String, Any?>(3)
        obj.put("newOrderItemId", orderItemId)
        obj.put("orderId", orderId)
        obj.put("returnReasonId", selectReasonId)

        // The three ids are sent as a JSON body, and the stored token goes with the call.
        var body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(obj).toString())
        GlobalLication.getlication()
                .api
                .getRefundAmount(PrefTool.getString("token"),body, )
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<RefundAmount>(this){
                    override fun onSuccess(t: RefundAmount) {
                        refundAmount = t.result.returnAmount
                        freightAmount = t.result.freightAmount
                        // ROUND_HALF_DOWN drops an exact half, so 12.345 shows as ￥12.34 and
                        // 12.346 shows as ￥12.35.
                        sb_money.value = if (refundAmount == null) "退款金额异常" else  "￥"+BigDecimal(refundAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                        tv_express_fee.visibility = View.VISIBLE
                        setModifyRefundHint()
                    }
                })

    }

    /**
     * When goodStatusId is 0, the money row loses its click listener and the hint is marked as not
     * modifiable. Any other id gives the editable hint, and the row can then open the amount
     * dialog.
     */
    private fun setModifyRefundHint(){
        if(goodStatusId == 0){
            sb_money.removeListener()
            // Both amounts are parsed by BigDecimal below, so a missing value stops here instead
            // of failing the parse.
            if(refundAmount == null || freightAmount == null)
            {
                tv_express_fee.text = "退款金额异常"
                return
            }
            // Freight is compared as the text "0", and only then is the freight part left out of
            // the hint.
            if("0" == freightAmount){
                tv_express_fee.text = "不可修改，最多￥" + BigDecimal(refundAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
            }
            else{
                tv_express_fee.text = "不可修改，最多￥" + BigDecimal(refundAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)  +"，含发货邮费￥"+ BigDecimal(freightAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
            }
        }
        else{
           // 可修改，最多
            Logger.i("refundAmount"+refundAmount+"+freight"+freightAmount)
            if(refundAmount == null || freightAmount == null)
            {
                tv_express_fee.text = "退款金额异常"
                return
            }
            if("0" == freightAmount){
                tv_express_fee.text = "可修改，最多￥" +BigDecimal(refundAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
            }
            else{
                // For example, refund "12.345" with freight "5" gives 可修改，最多￥12.34，含发货邮费￥5.00.
                tv_express_fee.text = "可修改，最多￥" +  BigDecimal(refundAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN) +"，含发货邮费￥"+ BigDecimal(freightAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
            }
            // 判断是否已选择退款原因
            if(sb_reason.value.isNullOrEmpty()){
                sb_money.removeListener()
            }
            else{
                sb_money.setOnItemClickListener { item, text -> inputRefundMoneyDialog() }
            }
        }
    }
}
