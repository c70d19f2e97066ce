/*
 * Declares the view callbacks a product search screen implements to show search history, product
 * results, or an empty state.
 */
package com.peldetec.shop.search

import com.peldetec.common.base.BaseView
import com.peldetec.common.bean.ProductSearchBean
import com.peldetec.shop.db.RecordsDao

interface ISearchProduct : BaseView {
    fun setHistory(recordList: List<String>, recordsDao: RecordsDao)
    fun setSearchResult(product: List<ProductSearchBean.ProductMapListBean>)
    fun loadEmptyView()
}
