package com.peldetec.shop

import android.app.Activity
import com.peldetec.shop.AccountSecurity.VerifyCodeNet

/**
 * The listener is called with the same code that was sent, and only after the server accepts it.
 */
fun setNetckeckVerifyCode(activity: Activity, verifyCode: String, checkSuccessListent: ICheckSuccessListen) {
    VerifyCodeNet.setNetVerifyCode(verifyCode, activity, object : VerifyCodeNet.IVerifyCodeSuccess {
        override fun verifyCodeSuccess() {
            checkSuccessListent.checkSuccess(verifyCode)
        }
    })
}
