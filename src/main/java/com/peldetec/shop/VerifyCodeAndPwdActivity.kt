/*
 * Runs the first step of a password change. The user types the old password and taps get-code. The
 * password is encoded with SecurityUtils.getCString and checked by checkOldLoginPwd, and only if
 * that succeeds does a Tencent captcha popup open for a result. If the captcha returns ret 0, its
 * ticket and randstr go to VerifyCodeModel, which sends an email code when the account contains
 * "@" and an SMS code otherwise. The send callbacks start a countdown on the button. Commit
 * requires both fields to be filled, verifies the code through setNetckeckVerifyCode, then passes
 * the code and oldPwd to AmendPasswordActivity and finishes.
 */
package com.peldetec.shop

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tencent.captchasdk.TCaptchaPopupActivity
import com.peldetec.shop.AccountSecurity.IVerifyCodeModel
import com.peldetec.shop.AccountSecurity.VerifyCodeNet
import com.peldetec.shop.AccountSecurity.VerifyCodeModel
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.Utils.CountDownTimerUtil
import com.peldetec.shop.Utils.IPUtils
import com.peldetec.shop.Utils.mapToRequestBody
import com.peldetec.shop.Utils.SMSTimerUtils
import com.peldetec.common.utils.SecurityUtils
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class VerifyCodeAndPwdActivity : BaseActivity(), IVerifyCodeModel.SendVerifyCodeListener {
    private var account = ""
    private var ip = ""
    /**
     * oldPwd is captured only in setNetCheckOldPwd and is read again at commit. If the field is
     * edited after a code was requested, AmendPasswordActivity still gets the earlier value.
     */
    var oldPwd = ""

    override fun checkCodePass() {

    }

    override fun sendSmsSuccess() {
        toast("发送成功")
        // The SMS countdown lasts 60000 ms, half of the 120000 ms used for email below.
        SMSTimerUtils(findViewById<Button>(R.id.btn_get_code), 60000, 100).start()
    }

    override fun sendEmailSuccess() {
        toast("发送成功")
        CountDownTimerUtil(findViewById<Button>(R.id.btn_get_code), "秒后可重新发送", 120000, 100).start()
    }


    companion object {

        const val BUNDLE_ACCOUNT = "account"

        /**
         * The account passed here is later checked for "@" to choose between email and SMS
         * delivery.
         */
        @JvmStatic
        fun startAction(activity: Activity, account: String){
            Intent(activity, VerifyCodeAndPwdActivity::class.java).apply {
                putExtra(BUNDLE_ACCOUNT, account)
                activity.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_code_pwd

    }

    override fun initData() {
        ip = IPUtils.getIPAddress(this)
    }

    override fun initView() {
        account = intent.getStringExtra(BUNDLE_ACCOUNT)
        findViewById<TextView>(R.id.tv_title).text = "修改密码"
        initListen()
    }

    private fun initListen() {
        findViewById<CheckBox>(R.id.cb_show).setOnCheckedChangeListener { button, b ->
            if (b) {
                findViewById<EditText>(R.id.et_old_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()//"设置eText.setTransformationMethod为HideReturnsTransformationMethod"即密码可见
            } else {
                findViewById<EditText>(R.id.et_old_pwd).transformationMethod = PasswordTransformationMethod.getInstance()//"设置eText.setTransformationMethod为PasswordTransformationMethod"即密码不可见
            }
        }

        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@VerifyCodeAndPwdActivity, ForgetActivity::class.java))
            }
        })

        findViewById<Button>(R.id.btn_get_code).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setNetCheckOldPwd()
            }
        })

        findViewById<Button>(R.id.btn_commit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //去下个界面修改面
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_old_pwd).text.toString())){
                    toast("请输入旧密码")
                    return
                }else if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_verify_code).text.toString())){
                    toast("请输入验证码")
                    return
                }else {
                    // On success the callback receives the same code string that was verified, and
                    // that string is passed on as the verify code.
                    setNetckeckVerifyCode(this@VerifyCodeAndPwdActivity, findViewById<EditText>(R.id.et_verify_code).text.toString(), object : ICheckSuccessListen{
                        override fun checkSuccess(verifyCode: String) {
                            AmendPasswordActivity.startAction(this@VerifyCodeAndPwdActivity, verifyCode, oldPwd)
                            finish()
                        }
                    })


                }
            }
        })


        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

    }


    private fun setNetCheckOldPwd(){
        oldPwd = findViewById<EditText>(R.id.et_old_pwd).text.toString()
        if(TextUtils.isEmpty(oldPwd)){
            toast("请输入旧密码")
            return
        }
        val map = HashMap<String, String>()
        // The password is encoded before it is sent, and the map is turned into a request body by
        // the mapToRequestBody extension.
        map["password"] = SecurityUtils.getCString(oldPwd)
        GlobalLication.getlication().api.checkOldLoginPwd(map.mapToRequestBody())
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<Empty>(this){
                override fun onSuccess(result: Empty?) {
                    // The captcha, and therefore any code sending, is reached only after the
                    // server accepts the old password.
                    showTP()
                }
            })
    }


    private fun showTP() {
        val tpIntent = Intent(this, TCaptchaPopupActivity::class.java)
        // captcha app id issued by Tencent Cloud
        tpIntent.putExtra("appid", "YOUR_CAPTCHA_APP_ID")
        // Request code 100 is the value onActivityResult matches to pick out the captcha result.
        startActivityForResult(tpIntent, 100)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (data != null && Activity.RESULT_OK == resultCode) {
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(data.getStringExtra("retJson"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                var i = 0
                try {
                    i = jsonObject!!.getInt("ret")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // ret 0 leads to sending a code and -1001 shows a failure toast; any other value
                // does nothing.
                if (i == 0) {
                    try {
                        if (account.contains("@")) {
                            val model = VerifyCodeModel(this)
                                // Passing this activity as the listener is what routes
                                // sendEmailSuccess and sendSmsSuccess back here to start the
                                // countdown.
                                model.getEmailCode(account, jsonObject!!.getString("ticket"), jsonObject.getString("randstr"), ip, this)
                        } else {
                            val model = VerifyCodeModel(this)
                            model.getSmsCode(account, jsonObject!!.getString("ticket"), jsonObject.getString("randstr"), ip, this)
                        }
                    } catch (e: Exception) {
                    }

                } else if (i == -1001) {
                    toast("获取验证码失败")
                    return
                }
            }
        }
    }
}

/**
 * A top-level function, so any Activity can use it. It adapts VerifyCodeNet's no-argument success
 * callback into ICheckSuccessListen and hands back the exact code string that was checked.
 */
fun setNetckeckVerifyCode(activity: Activity, verifyCode: String, checkSuccessListent: ICheckSuccessListen) {
    VerifyCodeNet.setNetVerifyCode(verifyCode, activity, object : VerifyCodeNet.IVerifyCodeSuccess {
        override fun verifyCodeSuccess() {
            checkSuccessListent.checkSuccess(verifyCode)
        }
    })
}
