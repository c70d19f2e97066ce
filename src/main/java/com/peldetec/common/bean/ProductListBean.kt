package com.peldetec.common.bean

/**
 * A page of the home product list: product.list holds the rows, product.pages the page count.
 */
data class ProductListBean(val product: ProductBeanX) {

    data class ProductBeanX(val list: List<ListBean>, val pages: Int) {

        /**
         * One row: the product, its images and its SKUs, as a search result row has them.
         */
        class ListBean : ProductSearchBean.ProductMapListBean()
    }
}
