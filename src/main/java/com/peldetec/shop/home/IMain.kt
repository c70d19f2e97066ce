/*
 * Contract for the home screen view. Callers use it to push banner, icon, product and earn-product
 * data into the view, or to signal an empty state.
 */
package com.peldetec.shop.home

import com.peldetec.common.base.BaseView
import com.peldetec.common.bean.BannerBean
import com.peldetec.common.bean.MallHomeIcon
import com.peldetec.common.bean.ProductListBean
import com.peldetec.common.bean.ShopProductListBean

interface IMain : BaseView {

    fun setBannerData(data: BannerBean)
    fun parseDataList(data: ProductListBean.ProductBeanX)

    fun setHomeIconList(data: MallHomeIcon)
    fun setEarnProduct(data: ShopProductListBean)

    fun loadEmptyView()
}
