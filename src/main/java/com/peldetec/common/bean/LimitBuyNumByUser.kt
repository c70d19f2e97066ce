package com.peldetec.common.bean

data class LimitBuyNumByUser(
    //sku可购买量数组
    var userBuyMaps: MutableList<UserBuyMaps>
    //用户可购买量
    ) {
    /**
     * limitBuyNum only matters when isLimit is 1; rows are matched by skuId.
     */
    data class UserBuyMaps(
        //是否限购 0否 1是
        var isLimit: Int,
        //限购量
        var limitBuyNum: Int,
        //商品SKUId
        var skuId: Long
    )
}
