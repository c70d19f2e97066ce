/*
 * Runs the after-sale application screen for refund, return and exchange. It reads order and
 * product data from the launching intent and fetches the reason list from the server. The user
 * picks a reason and up to three pictures, and writes a description. On submit the fields are
 * checked, the pictures are uploaded one at a time, and then either a new application or an update
 * of an existing one is sent, depending on isUpdate. Subclasses supply the title and the content
 * view, and can hook in through getOtherData, afterSelectReason and loadExchangeAddress. initData
 * relies on serviceType, which initView sets, so initView must run first.
 */
package com.peldetec.shop.returngoods

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.vondear.rxtool.RxPhotoTool
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.AddressList
import com.peldetec.shop.Bean.AfterSaleReason
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.Bean.HeadImage
import com.peldetec.shop.Dialog.RefundReasonDialog
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.Widget.PictureSelector
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import java.io.File
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Abstract base for the three application screens; it acts as its own TextWatcher for the
 * description field.
 */
abstract class BaseApplyActivity : BaseActivity(), TextWatcher {
    /**
     * 1:退款
     * 2:退货
     * 3:换货
     */
    protected var serviceType: Int = 1
    protected var orderStatus: Int = 0
    protected var orderId: String = ""
    /**
     * Sent as newOrderItemId in both the reason-list request and the create request; it defaults
     * to an empty string when the extra is missing.
     */
    protected var orderItemId: String?= null
    /**
     * Stays null unless a subclass sets it; it is put into every submit body as freightAmount.
     */
    protected var freightAmount: String ?= null
    /**
     * Read from the extras only when isUpdate is true, and sent by both update requests.
     */
    protected var returnApplyId: String ?= null
    protected var productId: Int = 0
    protected var maxExchangeNum: Int = 0
    /**
     * Filled in by the reason dialog callback and sent as returnReasonId; it stays 0 until a
     * reason is chosen.
     */
    protected var selectReasonId: Int = 0
    /**
     * Decides whether uploadPic ends in updateApplyInfo or uploadInfo.
     */
    private var isUpdate: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_base_return_apply
    }

    /**
     * Index into the picture selector's list of the next file to upload; checkMustFill sets it
     * back to 0.
     */
    private var curUploadPicIndex = 0// 当前正在上传第x张图片
    protected var dialog: ProgressDialog ?= null
    /**
     * Forced to 1 for service types 2 and 3, where the status row is hidden; it is sent as
     * goodsStatus by the create and refund/exchange update requests.
     */
    protected var goodStatusId: Int = 0// 货物状态
    /**
     * Uploads run one after another, so the order of the URLs matches the order of the selected
     * pictures.
     */
    protected var picsUrl: ArrayList<String> = ArrayList(3)// 已上传的图片地址集合
    @CallSuper
    override fun initView() {
        //设置标题
        findViewById<TextView>(R.id.tv_title).text = setTitle()
        // The !! throws if the intent carries no extras bundle; a missing key only yields the
        // default false.
        isUpdate = intent?.extras?.getBoolean("isUpdate",false)!!
        if (isUpdate){
            returnApplyId = intent?.extras?.getString("returnApplyId")
        }
        // getInt without a default gives 0 for a missing key, so a missing serviceType falls to
        // the return label in initData.
        orderStatus = intent?.extras!!.getInt("orderStatus")
        orderId = intent?.extras!!.getString("orderId","")
        serviceType = intent?.extras!!.getInt("serviceType")
        productId = intent?.extras!!.getInt("productId")
        maxExchangeNum = intent?.extras!!.getInt("maxExchangeNum")
        orderItemId = intent?.extras!!.getString("orderItemId","")
        // The subclass inflates its own fields into the content placeholder here, before the
        // shared widgets are set up.
        loadContentView(findViewById(R.id.content))
        val productPic = intent?.extras!!.getString("pic","")
        val productName = intent?.extras!!.getString("name","")
        val productAttr = intent?.extras!!.getString("attr","")
        loadProductInfo(productPic,productName,productAttr)

        val ps = findViewById<PictureSelector>(R.id.ps)
        // Caps the selection at three pictures.
        ps.setMaxNum(3).bindActivity(this)

        findViewById<EditText>(R.id.et_describe).addTextChangedListener(this)

        // Hiding the row also makes checkMustFill skip the goods-status check, because that check
        // needs the row to be visible.
        if (2 == serviceType || 3 == serviceType){//退货、换货时隐藏货物状态
            val sbGoodStatus = findViewById<SettingBar>(R.id.sb_good_status)
            sbGoodStatus?.visibility = View.GONE
            goodStatusId = 1
        }

    }

    @CallSuper
    override fun initData() {
        // Type 1 shows the refund label and 3 the exchange label; 2 and any other value show the
        // return label.
        val lbDescribe = findViewById<TextView>(R.id.lb_describe)
        when(serviceType){
            1->{
                lbDescribe.text = "退款说明："
            }
            3->{
                lbDescribe.text = "换货说明："
            }
            else->{
                lbDescribe.text = "退货说明："
            }
        }
        getOtherData()
        getReasonList()
    }

    /**
     * Posts orderItemId and serviceType as JSON and stores the result asynchronously. If the
     * dialog opens before the response arrives, it is given a null reasonList.
     */
    private fun getReasonList() {

        val requestMap=HashMap<String,Any?>()
        requestMap["newOrderItemId"]=orderItemId
        requestMap["returnServiceType"]=serviceType
        val params= JSONObject(requestMap)

        val requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params.toString())
        GlobalLication.getlication().api.getAfterSaleReason(PrefTool.getString("token"),requestBody)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<AfterSaleReason>(this){
                    override fun onSuccess(result: AfterSaleReason) {
                        reasonList = result.result
                    }

                })
    }

    private var reasonList: List<AfterSaleReason.ResultBean>? = null

    protected open fun getOtherData() {
    }

    /**
     * Each value falls back to an empty string when its extra is absent.
     */
    private fun loadProductInfo(pic: String, name: String, attr: String) {
        Glide.with(applicationContext).load(pic).into(findViewById<XCRoundRectImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextView>(R.id.tv_attr).text = attr

    }

    protected abstract fun setTitle(): String
    protected lateinit var refundAmount : String
    /**
     * 加载可变部分的视图
     */
    protected abstract fun loadContentView(toBeReplacedView: View?)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Toasts only when the length is exactly 100, so the toast can come back each time an edit
     * lands on 100 characters.
     */
    override fun afterTextChanged(s: Editable?) {
        if (findViewById<EditText>(R.id.et_describe).length() == 100) {
            toast("最多填写100字哦")
        }
    }



    /**
     * 显示选择原因对话框
     */
    protected fun showReasonDialog(selReason:String) {
        // The dialog title follows serviceType, and selReason is the reason already shown.
        val dialog = RefundReasonDialog(this,
                when(serviceType){
                    1->{"退款原因"}
                    2->{"退货原因"}
                    3->{"换货原因"}
                    else->{"退款原因"}
                }
                ,selReason
                ,reasonList)
        XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(dialog).show()
        // The listener is set after show(). The callback writes the reason text into sb_reason,
        // stores its id, and then runs the afterSelectReason hook.
        dialog.setOnReasonSelectListener(object : RefundReasonDialog.ReasonSelectListener {
            override fun onReasonSelect(reason: String, id: Int) {
                findViewById<SettingBar>(R.id.sb_reason).value = reason
                selectReasonId = id
                afterSelectReason()
            }
        })
    }

    protected open fun afterSelectReason() {
    }
    protected var consigneeId: Int = -1

    /**
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {

            888 -> {
                // The !! and the cast throw if the address result has no data or a different extra
                // type.
                val info = data!!.getSerializableExtra("position") as AddressList.ConsigneeListBean
                loadExchangeAddress(info)
            }
            5001 -> {
                // The camera result uses the URI RxPhotoTool kept for the capture, not the
                // returned intent.
                val path = RxPhotoTool.getImageAbsolutePath(applicationContext, RxPhotoTool.imageUriFromCamera);
                val ps = findViewById<PictureSelector>(R.id.ps)
                ps.selectPicture(path)
            }
            5002 -> {
                // A gallery pick reads its image URI from the returned intent.
                val path = RxPhotoTool.getImageAbsolutePath(applicationContext, data?.data);
                val ps = findViewById<PictureSelector>(R.id.ps)
                ps.selectPicture(path)
            }
        }
    }

    protected open fun loadExchangeAddress(bean: AddressList.ConsigneeListBean) {

    }

    /**
     * Checks the reason, then the description, then the visible goods status. The first failure
     * shows a toast and stops. Only when all pass does it open the non-cancelable progress dialog,
     * reset the upload state and start uploadPic.
     */
    @CallSuper
    protected open fun checkMustFill() {
        val sbReason = findViewById<SettingBar>(R.id.sb_reason)
        if (TextUtils.isEmpty(sbReason.value)) {
            toast("请选择退款原因")
            return
        }
        val etDescribe = findViewById<EditText>(R.id.et_describe)
        if (TextUtils.isEmpty(etDescribe.text.toString())) {
            // Type 3 gets the exchange wording; types 1 and 2 both get the refund wording.
            toast(
                    if (serviceType == 3)"请填写换货说明" else "请填写退款说明"
            )
            findViewById<EditText>(R.id.et_describe).requestFocus()
            return
        }

        val sbGoodsStatus=findViewById<SettingBar?>(R.id.sb_good_status)
        // The check applies only when the row exists and is visible.
        if (sbGoodsStatus!=null&&(sbGoodsStatus.visibility==View.VISIBLE)&&TextUtils.isEmpty(sbGoodsStatus?.value)){
            toast("请选择货物状态")
            return
        }

        dialog = ProgressDialog.show(this, "", "正在上传", false, false)
        curUploadPicIndex = 0
        picsUrl.clear()
        uploadPic()
    }

    protected fun updateApplyInfo(selectPictures:List<String>){
        // Type 2 uses the return-update endpoint; every other type uses the refund/exchange
        // update.
        when(serviceType) {
            2->{
                updateReturnApply(selectPictures)
            }
            else->{
                updateRefundExchangeApply(selectPictures)
            }
        }

    }

    /**
     * Unlike updateReturnApply, this update also sends goodsStatus.
     */
    protected open fun updateRefundExchangeApply(selectPictures: List<String>) {


        val requestMap= HashMap<String,Any?>(8)

        requestMap["returnApplyId"]=returnApplyId
        requestMap["goodsStatus"]=goodStatusId
        requestMap["returnReason"]=findViewById<SettingBar>(R.id.sb_reason).value
        // Drops the first character of the money row, so "￥12.50" is sent as "12.50". The !!
        // throws if the row has no value.
        requestMap["returnAmount"]=findViewById<SettingBar>(R.id.sb_money)
                .value!!.substring(1, findViewById<SettingBar>(R.id.sb_money).value.length)
        requestMap["returnExplain"]=findViewById<EditText>(R.id.et_describe).text.toString()
        requestMap["imgList"]=selectPictures
        requestMap["returnReasonId"]=selectReasonId
        requestMap["freightAmount"]=freightAmount

        val params= JSONObject(requestMap)

        val requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params.toString())
        GlobalLication.getlication().api.updateRefundExchangeApply(PrefTool.getString("token"),requestBody)
                .compose(com.peldetec.shop.net.RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<Empty>(this){
                    override fun onSuccess(result: Empty) {

                        toast("修改售后申请成功！请等待卖家审核")
                        // The "afterSaleApply" string event is posted before the screen closes.
                        EventBus.getDefault().post("afterSaleApply")
                        finish()
                    }

                })
    }

    /**
     * Same as the refund/exchange update, except that no goodsStatus is sent.
     */
    private fun updateReturnApply(selectPictures: List<String>) {
        val requestMap= HashMap<String,Any?>(7)

        requestMap["returnApplyId"]=returnApplyId
        requestMap["returnReason"]=findViewById<SettingBar>(R.id.sb_reason).value
        requestMap["returnExplain"]=findViewById<EditText>(R.id.et_describe).text.toString()
        requestMap["returnAmount"]=findViewById<SettingBar>(R.id.sb_money)
                .value!!.substring(1, findViewById<SettingBar>(R.id.sb_money).value.length)
        requestMap["imgList"]=selectPictures
        requestMap["returnReasonId"]=selectReasonId
        requestMap["freightAmount"]=freightAmount

        val params= JSONObject(requestMap)

        val requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params.toString())
        GlobalLication.getlication().api.updateReturnApply(PrefTool.getString("token"),requestBody)
                .compose(com.peldetec.shop.net.RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<Empty>(this){
                    override fun onSuccess(result: Empty) {
                        toast("修改售后申请成功！请等待卖家审核")
                        EventBus.getDefault().post("afterSaleApply")
                        finish()
                    }
                })
    }

    /**
     * 提交售后申请
     */

    protected lateinit var lastReason:String
    /**
     * Sends the new application, including returnServiceType and goodsStatus, through applyRefund.
     */
    protected open fun uploadInfo(selectPictures: List<String>) {
        val value = findViewById<SettingBar>(R.id.sb_money).value!!
        Logger.i("上传的退款金额"+value.replace("￥",""))
        val requestMap= HashMap<String,Any?>(8)

        requestMap["newOrderItemId"]=orderItemId
        requestMap["returnServiceType"]=serviceType
        requestMap["returnReason"]=findViewById<SettingBar>(R.id.sb_reason).value
        requestMap["returnExplain"]=findViewById<EditText>(R.id.et_describe).text.toString()
        requestMap["returnAmount"]=findViewById<SettingBar>(R.id.sb_money)
                .value!!.substring(1, findViewById<SettingBar>(R.id.sb_money).value.length)
        requestMap["imgList"]=selectPictures
        requestMap["goodsStatus"]=goodStatusId
        requestMap["returnReasonId"]=selectReasonId
        requestMap["freightAmount"]=freightAmount

        val params= JSONObject(requestMap)

        val requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params.toString())
        GlobalLication.getlication().api.applyRefund(PrefTool.getString("token"),requestBody)
                .compose(com.peldetec.shop.net.RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<Empty>(this){
                    override fun onSuccess(result: Empty) {
                        toast("售后申请成功！请等待卖家审核")
                        EventBus.getDefault().post("afterSaleApply")
                        finish()
                    }
                })
    }

    /**
     * Uploads the selected pictures one at a time and then submits. checkMustFill resets
     * curUploadPicIndex and picsUrl before each submit, so every submit uploads the current
     * selection and picsUrl stays in the same order as selectPictures.
     */
    open fun uploadPic() {

        val ps = findViewById<PictureSelector>(R.id.ps)
        // With no pictures selected, this branch submits straight away with an empty list.
        if (curUploadPicIndex >= ps.selectPictures.size) {// 图片已全部上传，直接提交
            dialog?.dismiss()
            if (isUpdate){
                updateApplyInfo(picsUrl)
            }else {
                uploadInfo(picsUrl)
            }
            return
        }
        val file = File(ps.selectPictures[curUploadPicIndex])
        // Each picture goes up as its own request; the next one starts only after this one
        // succeeds.
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        GlobalLication.getlication().api.uploadReturnImg(body)
                .compose(com.peldetec.shop.net.RxHelper.observableIO2Main(this))
                .subscribe(object : com.peldetec.shop.net.MyObserver<HeadImage>(this) {
                    // Each success appends readPath and moves the index forward. After the last
                    // picture it submits; otherwise it recurses for the next one.
                    override fun onSuccess(result: HeadImage) {
                        val url = result.url
                        picsUrl.add(url.readPath)
                        curUploadPicIndex++
                        val ps = findViewById<PictureSelector>(R.id.ps)
                        if (curUploadPicIndex>=ps.selectPictures.size){// 全部成功
                            dialog?.dismiss()
                            if (isUpdate){
                                updateApplyInfo(picsUrl)
                            }else {
                                uploadInfo(picsUrl)
                            }
                        } else {
                            uploadPic()
                        }
                    }
                    override fun onFailure(code: Int, errorMsg: String?) {
                        super.onFailure(code, errorMsg)
                        // Only the progress dialog is closed. A later submit uploads the current
                        // selection again from the first picture.
                        dialog?.dismiss()
                    }
                })
    }


    /**
     * ButterKnife routes both clicks here. Submit starts validation and back closes the screen.
     */
    @OnClick(R.id.btn_submit, R.id.iv_back)
    open fun onViewClicked(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                checkMustFill()
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
