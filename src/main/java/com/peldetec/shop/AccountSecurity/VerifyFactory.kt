/*
 * Maps a verification source string to its verifier: "1" gives LoginVerify, and anything else,
 * including "2", gives null.
 */
package com.peldetec.shop.AccountSecurity

object VerifyFactory {

    const val VERIFY_FROM_LOGIN = "1"
    const val VERIFY_FROM_MODIFY_PASSWORD = "2"

    fun createVerify(isFrom: String): IVerify? {
        return when (isFrom) {
            VERIFY_FROM_LOGIN ->{
                LoginVerify()
            }
            else -> {
                null
            }
        }
    }

}
