/*
 * Sends an entered code to checkVerifyCode as a request body under the key verCode, and calls back
 * only on success. The call is composed with RxHelper's transformer for the given context, and
 * only onSuccess is overridden, so no callback fires when the check fails.
 */
package com.peldetec.shop.AccountSecurity

import android.content.Context
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.Utils.mapToRequestBody
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import java.util.HashMap

object VerifyCodeNet {

    interface IVerifyCodeSuccess{
        fun verifyCodeSuccess()
    }

    fun setNetVerifyCode(verifyCode: String, context: Context, iVerifyCodeSuccess: IVerifyCodeSuccess){
        val map = HashMap<String?, String?>()
        map["verCode"] = verifyCode
        GlobalLication.getlication().api.checkVerifyCode(map.mapToRequestBody())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(object :MyObserver<Empty>(context) {
                    override fun onSuccess(result: Empty) {
                        iVerifyCodeSuccess.verifyCodeSuccess()
                    }
                })
    }
}
