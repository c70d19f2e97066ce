/*
 * Screen that obtains a one-time code for an account and hands the typed code to a source-specific
 * verifier. Each send starts with a captcha popup, whose ticket and random string go to
 * VerifyCodeModel. It sends the code by email when the account contains '@' and by SMS otherwise,
 * then reports back through the listener methods that start a resend countdown. When six
 * characters are entered, VerifyFactory picks the verifier from the source extra, and a failure
 * clears the input. Callers must supply the source extra, or initData throws.
 */
package com.peldetec.shop.AccountSecurity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.tencent.captchasdk.TCaptchaPopupActivity
import com.tuo.customview.VerificationCodeView
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.R
import com.peldetec.shop.Utils.CountDownTimerUtil
import com.peldetec.shop.Utils.IPUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 验证码
 */
class CommonVerificationCodeActivity : BaseActivity(), IVerifyCodeModel.SendVerifyCodeListener {

    /**
     * Source key passed to VerifyFactory; only VERIFY_FROM_LOGIN yields a verifier, so with any
     * other value a completed input does nothing.
     */
    private var verifyFrom = ""//由哪进行跳转的
    private var account = ""//号码
    internal var verificationCode = ""//验证码
    /**
     * Resend countdown on btn_get; replaced on every successful send and cancelled in onDestroy.
     */
    private var time: CountDownTimerUtil? = null
    /**
     * Device IP passed along with each email or SMS code request.
     */
    var ip: String? = null
    private var verifyCodeModel: VerifyCodeModel? = null

    companion object {
        const val BUNDLE_VERIFY_FROM = "bundle_verify_from"//跳转来源
        const val BUNDLE_VERIFY_CODE = "bundle_verify_code"//验证码
        const val BUNDLE_ACCOUNT = "bundle_account"//账号

        /**
         * code=301 作为验证码页面返回到登录页面code的定义
         */
        const val RESULT_CODE_VERIFY = 301

        /**
         * 确认改安全手机号自动跳转到修改页面
         */
        const val CONFIRM_CHANGE_NUMBER_ACTIVITY = 321

        @JvmStatic
        /**
         * @param bundle 一般在登录界面传递用户名和密码
         */
        fun startAction(activit: Activity, isFrom: String, account: String, bundle: Bundle = Bundle()) {
            activit.startActivity(Intent(activit, CommonVerificationCodeActivity::class.java).apply {
                putExtra(BUNDLE_VERIFY_FROM, isFrom)
                putExtra(BUNDLE_ACCOUNT, account)
                putExtras(bundle)
            })
        }

        @JvmStatic
        fun startActionResult(activit: Activity, isFrom: String, account: String, requestCode: Int) {
            activit.startActivityForResult(Intent(activit, CommonVerificationCodeActivity::class.java).apply {
                putExtra(BUNDLE_VERIFY_FROM, isFrom)
                putExtra(BUNDLE_ACCOUNT, account)
            }, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identifying_code
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = ""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
        // A send flow starts as soon as the view is set up, and again on each tap of btn_get.
        getSms()
        findViewById<TextView>(R.id.btn_get).setOnClickListener {
            getSms()
        }
        findViewById<VerificationCodeView>(R.id.verify_code).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                Log.i("icv_input", findViewById<VerificationCodeView>(R.id.verify_code).inputContent) //这里返回一个验证码结果
                verificationCode = findViewById<VerificationCodeView>(R.id.verify_code).inputContent
                // Only a full six-character code is dispatched; createVerify returns null for
                // unknown sources, and then the call is skipped.
                if (!TextUtils.isEmpty(verificationCode) && verificationCode.length == 6) {
                    VerifyFactory.createVerify(verifyFrom)?.handVerificationCode(this@CommonVerificationCodeActivity, verificationCode, object : IVerifyFail {
                        override fun onFail() {
                            // Clearing lets the user retype after a failed check.
                            findViewById<VerificationCodeView>(R.id.verify_code).clearInputContent()
                        }

                    })
                }
            }

            override fun deleteContent() {
                Log.i("icv_delete", findViewById<VerificationCodeView>(R.id.verify_code).inputContent)
            }
        })
        verifyCodeModel = VerifyCodeModel(this)
    }

    override fun initData() {
        ip = IPUtils.getIPAddress(applicationContext)
        account = intent.getStringExtra(CommonVerificationCodeActivity.BUNDLE_ACCOUNT)
        verifyFrom = intent.getStringExtra(BUNDLE_VERIFY_FROM)

        if (TextUtils.isEmpty(verifyFrom)) {
            throw NullPointerException("跳转来源不能为空")
        }

        findViewById<TextView>(R.id.tv_account).text =
                if (account.contains("@")) {
                    "验证码已经发送到您的邮箱\n$account"
                } else {
                    "验证码已经发送到您的手机\n$account"
                }
    }

    override fun checkCodePass() {

    }

    private fun getSms() {
        // Request code 100 ties the captcha result to onActivityResult; the entry field is cleared
        // so an old code is not resubmitted.
        startActivityForResult(Intent(this, TCaptchaPopupActivity::class.java).apply {
            putExtra("appid", "YOUR_CAPTCHA_APP_ID")
        }, 100)
        findViewById<VerificationCodeView>(R.id.verify_code).clearInputContent()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取验证码返回码
        if (100 == requestCode && data != null && android.app.Activity.RESULT_OK == resultCode) {
            var ret: Int
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(data.getStringExtra("retJson"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                ret = jsonObject!!.getInt("ret")
            } catch (e: JSONException) {
                e.printStackTrace()
                ret = 0
            }

            if (ret == 0) {
                try {
                    if (account.contains("@")) {
                        verifyCodeModel?.getEmailCode(account, jsonObject!!.getString("ticket"), jsonObject.getString("randstr"), ip, this)
                    }else{
                        verifyCodeModel?.getSmsCode(account, jsonObject!!.getString("ticket"), jsonObject.getString("randstr"), ip, this)
                    }
                } catch (e: Exception) {
                }
            } else if (ret == -1001) {
                toast("获取验证码失败")
            }
        }
    }

    override fun sendSmsSuccess() {
        toast("发送成功")
        // Countdown on btn_get with the resend label; sendEmailSuccess uses 120000 instead of
        // 60000.
        time = CountDownTimerUtil(findViewById<TextView>(R.id.btn_get), "秒后可重新发送", 60000, 100)
        time?.start()
    }

    override fun sendEmailSuccess() {
        toast("发送成功")
        time = CountDownTimerUtil(findViewById<TextView>(R.id.btn_get), "秒后可重新发送", 120000, 100)
        time?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates a button on a destroyed screen.
        time?.cancel()
        time = null
        verifyCodeModel = null
    }

}
