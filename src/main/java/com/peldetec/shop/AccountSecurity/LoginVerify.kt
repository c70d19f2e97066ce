/*
 * Verifies a login code by repeating the login request with the saved credentials plus the code.
 * The credentials come from a LoginInfoBean stored in the launching intent under
 * LoginInfoBean.BUNDLE_LOGIN. Success goes to LoginFragment.loginSuccess, while a network failure
 * or a non-100 code calls verifyFail so the caller can clear its input.
 */
package com.peldetec.shop.AccountSecurity

import android.app.Activity
import android.widget.Toast
import com.peldetec.shop.AccountSecurity.bean.LoginInfoBean
import com.peldetec.shop.Base.BaseBean
import com.peldetec.shop.Bean.UserInfo
import com.peldetec.shop.Fragment.LoginFragment
import com.peldetec.shop.GlobalLication
import com.peldetec.common.utils.SecurityUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 登录验证：携带验证码和登录信息重新登录
 */
class LoginVerify : IVerify {

    override fun handVerificationCode(activity: Activity, verifyCode: String, verifyFail: IVerifyFail) {
        setNetLogin(activity, verifyCode, verifyFail)
    }

    private fun setNetLogin(activity: Activity, verifyCode: String, verifyFail: IVerifyFail) {
        val loginObj = activity.intent.getSerializableExtra(LoginInfoBean.BUNDLE_LOGIN)
        // Without a LoginInfoBean extra, nothing is sent and verifyFail is not called.
        if(loginObj is LoginInfoBean) {
            // The stored password is passed through SecurityUtils.getCString before the login
            // parameters are built.
            GlobalLication.getlication().api.login(LoginFragment.getLoginParams(loginObj.account, SecurityUtils.getCString(loginObj.password), verifyCode))
                    .enqueue(object : Callback<BaseBean<UserInfo>> {
                        override fun onFailure(call: Call<BaseBean<UserInfo>>, t: Throwable) {
                            verifyFail.onFail()
                        }

                        override fun onResponse(call: Call<BaseBean<UserInfo>>, response: Response<BaseBean<UserInfo>>) {
                            if (response.body() != null) {
                                // Body code 100 counts as success; any other code calls verifyFail
                                // and shows the server message.
                                if (response.body()!!.code == 100) {
                                    LoginFragment.loginSuccess(activity, response.body()?.data, loginObj.isReturn)
                                } else {
                                    verifyFail.onFail()
                                    Toast.makeText(activity, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // An empty body shows a generic network toast but does not call
                                // verifyFail, so the entered code stays in place.
                                Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_LONG).show()
                            }
                        }

                    })
        }
    }

}
