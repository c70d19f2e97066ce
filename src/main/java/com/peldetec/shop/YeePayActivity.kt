/*
 * Hosts a payment page for one order and, once that page reaches the result address, asks the
 * backend for the order's payment status. initView takes the order id and page address from the
 * launching intent and closes at once with a toast if the address is empty. Otherwise it
 * configures the web view and wires its client. Each finished page whose address contains
 * payResult triggers getPayStatus, which posts the order to the backend with the stored token. On
 * success it posts a DISMISS event and starts PayResultShopActivity with the returned figures.
 */
package com.peldetec.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Base.BaseBean
import com.peldetec.shop.Bean.PayStatus
import com.peldetec.shop.Utils.DataCallBack
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.Utils.ToastUtils
import kotlinx.android.synthetic.main.activity_h5_pay.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

class YeePayActivity : BaseActivity() {
    private var mUrl = ""
    /**
     * This stays -1 when the intent has no orderId extra, and that value is then sent as is in the
     * status request.
     */
    private  var mOrderId = -1
    /**
     * It is matched as a case-sensitive substring, so a result address with a query string or
     * extra path still counts.
     */
    private  var payResult = "https://cash.yeepay.com/wap/query/result"

    override fun initData() {
        initHardwareAccelerate()

    }

    override fun initView() {
        tv_title.setText(R.string.yee_pay)
        mOrderId = intent.getIntExtra("orderId",-1)
        // Unlike the order id read above, this read throws if the intent has no extras bundle at
        // all.
        mUrl = intent.extras!!.getString("INTENT_YEE_H5_PAY_URL","")
        if (TextUtils.isEmpty(mUrl)){
            ToastUtils.showToast(this,"获取支付参数失败")
            finish()
            return
        }
        web_view.loadUrl(mUrl)

        web_view.settings.textZoom = 100;// 设置文本的缩放倍数，默认为100
        web_view.settings.defaultTextEncodingName = "utf-8";//设置网页的默认编码
        web_view.settings.javaScriptEnabled = true// 支持js
        web_view.settings.saveFormData = false // 不保存表单数据
        web_view.settings.allowFileAccess = true // 设置可以访问文件
        web_view.settings.domStorageEnabled = true // 允许使用存储接口
        web_view.settings.useWideViewPort = true// 将图片调整到适合webView的大小
        web_view.settings.loadWithOverviewMode = true// 缩放至屏幕的大小
        web_view.settings.loadsImagesAutomatically = true // 加载图片
        web_view.settings.setSupportZoom(false)//不支持缩放
        // Appends the literal text, with no separator, to the default user agent, so the page's
        // server sees it in the request header.
        web_view.settings.userAgentString = web_view.settings.userAgentString + "android"
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // A payment app's scheme goes to that app; web pages stay in this view.
                if (!url.startsWith("http")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
                webView.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This fires on every finish of a matching page, so a reload of the result page
                // sends another status request and can open another result screen.
                if (url?.contains(payResult,false)!!){
                    getPayStatus()
                }
            }
        }
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun getPayStatus() {
        // For order 42, the JSON body carries orderId 42 and mall 2.
        val paramMap = HashMap<String, Any>()
        paramMap["orderId"] = mOrderId
        paramMap["mall"] = 2
        val data = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(paramMap).toString()
        )
        // enqueue runs the request asynchronously, and succeed is called through DataCallBack,
        // which is bound to this activity. The result screen opens only from there.
        GlobalLication.getlication()
            .api
            .payStatus(PrefTool.getString("token"), data)
            .enqueue(object : DataCallBack<BaseBean<PayStatus>>(this) {
                override fun succeed(response: Response<BaseBean<PayStatus>>?) {
                    var result = response?.body()
                    dismissDialog()
                    EventBus.getDefault().post("DISMISS")
                    // The three extras come from the response's data object and are null when that
                    // object is absent.
                    startActivity(Intent(this@YeePayActivity, PayResultShopActivity::class.java)
                        .putExtra("number",result!!.data?.awardAtoshiNumber)
                        .putExtra("money",result.data?.orderAmount)
                        .putExtra("power",result.data?.calculatePower)
                    )
                }
            })
    }

    private fun initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (web_view != null) {
            web_view.removeAllViews()
            web_view.destroy()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_h5_pay
    }
}
