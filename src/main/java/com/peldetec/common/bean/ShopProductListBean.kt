/*
 * Holds one page of shop products: the outer bean pairs a page value with a nullable list of
 * entries. Each entry carries display fields, a nested product record and its images. All are
 * mutable data classes.
 */
package com.peldetec.common.bean

data class ShopProductListBean (
    var page: PageBean,
    var productMapList: List<ProductMapListBean>?
){
    /**
     * product and productImgs have no defaults and are non-null, so every construction must supply
     * them.
     */
    data class ProductMapListBean(
        var imgUrl: String? = null,
        var product_id: Int? = 0,
        var skuPrice:  String? = null,
        var yuanzibi: Double? = 0.0,
        var skuType: String? = null,
        var  product_name: String? = null,
        var yuanli: String? = null,
        var beforePrice: String? = null,
        var product: ProductBean,
        var productImgs: List<ProductImgsBean>
    ){
        data class ProductImgsBean(
            var productImgId: Int = 0,
            var productId: Int = 0,
            var productImg: String? = null
        )
        /**
         * yuanzibi is a String here but a nullable Double on the entry, so moving it between them
         * needs a conversion.
         */
        data class ProductBean(
            var productId: Int = 0,
            var productName: String? = null,
            var productStock: Int = 0,
            var productPrice: Double = 0.0,
            var atoshiGiftRatio: Double = 0.0,
            var givenCalculatePower: Double = 0.0,
            var yuanzibi: String = "",
            var mall: Int = 0,
            var buyNum: Int = 0,
            var pictureUrl: String,
            var productLabelUrl: String
        )
    }
}
