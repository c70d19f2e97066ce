/*
 * Collects the return or exchange shipment details for an after-sale application and sends them to
 * the server. Intent extras supply the service type, the application id and the product shown at
 * the top. The courier company comes back from ExpressCompanyListActivity through
 * onActivityResult, and camera or gallery results are fed into the PictureSelector. On submit,
 * checkPass validates the form; if photos are selected, uploadPic uploads them one after another
 * into picsUrl and calls submit only after the last one, otherwise submit runs at once with null.
 * submit picks the exchange or return endpoint by serviceType, and on success it posts
 * "expressFilled" on EventBus and closes.
 */
package com.peldetec.shop.returngoods

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vondear.rxtool.RxPhotoTool
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.Bean.HeadImage
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.Widget.PictureSelector
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File

class FillExpressActivity : BaseActivity() {

    /**
     * Read from the extras; submit sends to the exchange endpoint for 3 and the return endpoint
     * for 2, and sends nothing for any other value.
     */
    private var serviceType: Int = 0
    private var applyId: String? = null
    /**
     * Becomes true only when the company picker returns RESULT_OK; checkPass blocks submission
     * until then, because the SettingBar value itself is never checked.
     */
    private var haveSelectExpress = false

    /**
     * Index into the PictureSelector's selected list of the photo now uploading; reset to 0 on
     * each submit tap before the chain starts.
     */
    private var curUploadPicIndex = 0

    /**
     * Server URLs of uploaded photos in selection order; cleared on each submit tap so a second
     * attempt does not append to the first attempt's URLs.
     */
    private var picsUrl = arrayListOf<String>()

    /**
     * Shown only while photos upload; dismissed after the last upload or on an upload failure.
     */
    private var dialog: ProgressDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_fill_express
    }

    override fun initData() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "填写物流"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // The !! throws if the activity was started without extras; a missing "serviceType" key
        // yields 0.
        serviceType = intent?.extras!!.getInt("serviceType")
        applyId = intent?.extras!!.getString("applyId")

        Glide.with(this.applicationContext).load(intent?.extras!!.getString("pic","")).into(findViewById<ImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_attr).text = intent?.extras!!.getString("attr","")
        findViewById<TextView>(R.id.tv_name).text = intent?.extras!!.getString("name","")

        findViewById<SettingBar>(R.id.sb_express_company).setOnItemClickListener(object :SettingBar.OnItemClickListener{
            override fun onItemClick(title: String?, value: String?) {
                // Request code 999 is the branch in onActivityResult that stores the chosen
                // company.
                startActivityForResult(Intent(this@FillExpressActivity,ExpressCompanyListActivity::class.java),999)
            }

        })

        findViewById<Button>(R.id.btn_submit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(checkPass()){
                    // With no selected photos, imageUrlList goes out as null and no upload
                    // happens; otherwise the upload chain runs and calls submit itself.
                    if(findViewById<PictureSelector>(R.id.ps).selectPictures == null || findViewById<PictureSelector>(R.id.ps).selectPictures.size == 0){
                        submit(null)
                    }else{
                        // Non-cancelable, so the user cannot leave the dialog while the sequential
                        // uploads are still in flight.
                        dialog = ProgressDialog.show(this@FillExpressActivity, "", "正在上传", false, false)
                        curUploadPicIndex = 0
                        picsUrl.clear()
                        uploadPic()
                    }
                }
            }

        })

        // Caps the selection at 3 photos; the picker is bound to this activity, so camera and
        // gallery results arrive in onActivityResult under codes 5001 and 5002.
        findViewById<PictureSelector>(R.id.ps)
            .bindActivity(this)
            .setMaxNum(3)
            .build()

        findViewById<ImageView>(R.id.iv_scan).visibility = View.GONE
    }

    /**
     * Checks company, tracking number, phone and description in that order and stops at the first
     * failure, showing a toast and focusing the empty field. Only emptiness is tested, so
     * whitespace-only input passes here even though submit trims it.
     */
    private fun checkPass(): Boolean {
        if(!haveSelectExpress){
            toast("请选择物流公司")
            return false
        }

        if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_no).text.toString())){
            toast("请填写运单号")
            findViewById<EditText>(R.id.et_no).requestFocus()
            return false
        }

        if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString())){
            toast("请填写手机号码")
            findViewById<EditText>(R.id.et_phone).requestFocus()
            return false
        }

        if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_describe).text.toString())){
            toast("请填写退换说明")
            findViewById<EditText>(R.id.et_describe).requestFocus()
            return false
        }


        return true
    }

    /**
     * The token from PrefTool goes as a separate argument; the body is the JSON of this map, with
     * pics as the image URL list.
     */
    private fun submit(pics : List<String>?){
        val map = hashMapOf<String, Any?>()

        map["returnApplyId"] = applyId
        map["expressCompany"] = findViewById<SettingBar>(R.id.sb_express_company).value
        map["expressNumber"] = findViewById<EditText>(R.id.et_no).text.toString().trim()
        map["contactPhone"] = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        map["remark"] = findViewById<EditText>(R.id.et_describe).text.toString().trim()
        map["imageUrlList"] = pics
        val jsonObject =JSONObject(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString())
        // Both branches share the same success handling; only the API method differs.
        if(serviceType == 3){
            GlobalLication.getlication().getApi()
                .fillExpressExchange(PrefTool.getString("token"),body)
                .compose(RxHelper.observableIO2Main(this@FillExpressActivity))
                .subscribe(object : MyObserver<Empty>(this@FillExpressActivity){
                    override fun onSuccess(bean: Empty?) {
                        // A plain string event, so any EventBus subscriber listening for this
                        // string can refresh after the shipment is recorded.
                        EventBus.getDefault().post("expressFilled")
                        toast("物流填写成功")
                        finish()
                    }
                })
        }else if(serviceType == 2){
            GlobalLication.getlication().getApi()
                .fillExpressReturn(PrefTool.getString("token"),body)
                .compose(RxHelper.observableIO2Main(this@FillExpressActivity))
                .subscribe(object : MyObserver<Empty>(this@FillExpressActivity){
                    override fun onSuccess(bean: Empty?) {
                        EventBus.getDefault().post("expressFilled")
                        toast("物流填写成功")
                        finish()
                    }
                })
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored, leaving the company flag and selected photos unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // The camera branch reads the path from RxPhotoTool.imageUriFromCamera, while the gallery
        // branch uses the Uri in the returned intent.
        when (requestCode) {
            999 -> {
                haveSelectExpress = true
                // Falls back to an empty string when the result has no company name.
                findViewById<SettingBar>(R.id.sb_express_company).value = data?.extras?.getString("companyName","")
            }


            //拍照
            5001 ->
                findViewById<PictureSelector>(R.id.ps).selectPicture(
                    RxPhotoTool.getImageAbsolutePath(
                        applicationContext, RxPhotoTool.imageUriFromCamera
                    )
                )


            //相册
            5002 ->
                findViewById<PictureSelector>(R.id.ps).selectPicture(
                    RxPhotoTool.getImageAbsolutePath(
                        applicationContext, data?.data
                    )
                )

            else -> {
            }
        }
    }

    /**
     * Uploads the photo at curUploadPicIndex; each success appends its URL and either recurses for
     * the next one or, after the last, dismisses the dialog and submits. With 3 photos the indices
     * run 0, 1 and 2; after the third the index becomes 3, which is not below the size of 3, so
     * submit(picsUrl) runs.
     */
    private fun uploadPic() {
        val path: String = findViewById<PictureSelector>(R.id.ps).getSelectPictures().get(curUploadPicIndex) as String
        val file = File(path)
        // The whole file is sent as the request body with a multipart/form-data media type.
        val photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        GlobalLication.getlication().getApi()
            .uploadReturnImg(photoRequestBody)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<HeadImage>(this){
                override fun onSuccess(bean: HeadImage) {
                    picsUrl.add(bean.getURL().getReadPath())
                    curUploadPicIndex++
                    if (curUploadPicIndex >= findViewById<PictureSelector>(R.id.ps).getSelectPictures().size) {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        submit(picsUrl)
                    } else {
                        uploadPic()
                    }
                }

                // A failure ends the chain: submit is not called, and picsUrl keeps the partial
                // list until the next submit tap clears it.
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    if (dialog != null) {
                        dialog?.dismiss()
                    }
                }
            })
    }


}
