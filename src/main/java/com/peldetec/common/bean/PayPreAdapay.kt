/*
 * Carries four nullable strings, each defaulting to null, so an empty instance is valid.
 */
package com.peldetec.common.bean

/**
 * payAmt is held as text, not a number.
 */
data class PayPreAdapay(
   var orderNo:String?=null,
   var payChannel:String?=null,
   var payAmt:String?=null,
   var payInfo:String?=null
)
