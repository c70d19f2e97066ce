/*
 * Callback interface with one method that receives a verify code string.
 */
package com.peldetec.shop

interface ICheckSuccessListen {
    fun checkSuccess(verifyCode:String)
}
