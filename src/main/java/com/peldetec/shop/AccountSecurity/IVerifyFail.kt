/*
 * Callback a verifier invokes on failure so the code screen resets its input.
 */
package com.peldetec.shop.AccountSecurity

interface IVerifyFail {

    fun onFail()

}
