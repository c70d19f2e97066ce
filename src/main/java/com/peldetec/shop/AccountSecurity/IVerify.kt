/*
 * Contract for checking an entered code, reporting failure through IVerifyFail.
 */
package com.peldetec.shop.AccountSecurity

import android.app.Activity

interface IVerify {

    fun handVerificationCode(activity: Activity, verifyCode: String, verifyFail: IVerifyFail)

}
