/*
 * Defines the two outcomes the presenter reports: a product page with items, or nothing to show.
 */
package com.peldetec.shop.activity

import com.peldetec.common.base.BaseView
import com.peldetec.common.bean.ShopProductListBean

interface ISpecial:BaseView {
    fun loadEmptyView()
    fun parseDataList(data: ShopProductListBean)
}
