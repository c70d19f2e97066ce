/*
 * Wraps one required nested record holding a shop's id, logo and name.
 */
package com.peldetec.common.bean

data class ShopInfo(
   var shop:ShopInfoBean
){
   /**
    * All three fields are non-null without defaults, so each must be supplied.
    */
   data class ShopInfoBean(
      var shopId:Int,
      var shopLogo:String,
      var shopName:String
   )
}
