/*
 * Holds a nullable list of banner entries, each pairing image, link and title text with numeric
 * ids and type codes.
 */
package com.peldetec.common.bean

/**
 * A null list differs from an empty one, so callers must check for both.
 */
data class BannerBean(var data: List<DataBean>?) {

    data class DataBean(
            var id: Int = 0,
            var bannerImg: String? = null,
            var bannerLink: String? = null,
            var haveLink: String? = null,
            var bannerLinkImg: String? = null,
            var title: String? = null,
            var skipType: Int,
            var skipId: Int,
            var productSourceType: Int,
            var type: Int,
            var productSource: Int,
            var productId: Int,
            var activityId: Int,
            var shopId: Int,
            var sortId: Int,
            var clientType: Int,
            var specialAreaType1: Int,
            var specialAreaType2: Long,
            var specialAreaTypeName: String,
            var productName: String,
            var shopName: String,
            var activityName: String
    )
}
