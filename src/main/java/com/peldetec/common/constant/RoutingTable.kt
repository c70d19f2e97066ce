/*
 * Route path strings that name destinations. Each has the form "/group/name", and the first
 * segment changes between entries.
 */
package com.peldetec.common.constant

object RoutingTable {

    const val MAIN_HOME = "/app/main"         //  home
    const val MALL_COMMODITY_DETAIL = "/app/CommodityActivity" // 商品详情
    const val MALL_POSITION = "/shop/position"   // 排名详情

    const val SHARE_WEB = "/share/web"
    const val LOGIN_ACTIVITY = "/mine/LoginActivity"
    const val MALL_THIRD_DETAIL = "/mall/union/detail"   // 第三方商品列表
}
