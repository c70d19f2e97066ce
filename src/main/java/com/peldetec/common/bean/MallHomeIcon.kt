package com.peldetec.common.bean

data class MallHomeIcon(
    var listResult: MutableList<ListResultBean>
) {
    /**
     * Every field has a default, so an icon can be built with none set. jumpType 1 reads the
     * activity, shop and area fields; jumpType 2 reads bannerLink.
     */
    data class ListResultBean(
        var id: Int = 0, //id
        var title: String? = null, //名称
        var iconImg: String? = null, //图标地址
        var iconStatus :Int= 0,//状态
        var jumpType :Int= 0,//跳转类型：1、携带参数 2、外链
        var bannerLink: String? = null, //跳转外链
        var productSource:Int= 0,   //活动类型 1拼邻团 2周周惠 3满立减 4进口超市
        var productId:Int= 0,   //活动id
        var productName: String? = null,  //活动名称
        var shopId:Int= 0,   //店铺ID
        var shopName: String? = null,   //店铺名称
        var specialAreaType1:Int= 0,   //一级特色专区ID
        var specialAreaType2:Long= 0,   //二级特色专区ID
        var specialAreaTypeName: String? = null,  //特色专区名称
        var iconName: String? = null,   //icon外链地址
        var clientType:Int= 0,   //客户端标识：1团长客户端
        var delFlag:Int= 0    //是否删除标识
    )
}
