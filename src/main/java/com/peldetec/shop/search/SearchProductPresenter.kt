/*
 * Presenter for the product search screen, linking SearchProductModel to the ISearchProduct view.
 * getHistory reads saved search records through a RecordsDao and passes both the list and the DAO
 * to the view. searchProduct runs the remote search and sends the view either the product list or
 * the empty view. mView and mModel are dereferenced with !!, so both must be attached before
 * either method is called.
 */
package com.peldetec.shop.search

import com.peldetec.common.base.BasePresenter
import com.peldetec.common.bean.ProductSearchBean
import com.peldetec.shop.net.RxHelper
import com.peldetec.common.net.observer.MyObserver
import com.peldetec.shop.db.RecordsDao

class SearchProductPresenter : BasePresenter<SearchProductModel, ISearchProduct>() {

    /**
     * Passed as the second RecordsDao argument, so history is stored and read under this value.
     */
    var username = "search"
    private var mRecordsDao: RecordsDao? = null
    private var recordList: MutableList<String> = ArrayList()
    private val DEFAULT_RECORD_NUMBER = 10

    // 获取本地存储的历史记录;
    fun getHistory() {
        // A new DAO is built on every call, so a changed username takes effect the next time
        // history is loaded.
        mRecordsDao = RecordsDao(mContext, username)
        // Asks the DAO for DEFAULT_RECORD_NUMBER (10) records.
        // Refilled in place: the view's tag listeners keep the list of the first call.
        recordList.clear()
        recordList.addAll(mRecordsDao!!.getRecordsByNumber(DEFAULT_RECORD_NUMBER))
        mView!!.setHistory(recordList, mRecordsDao!!)
    }

    // 网络请求查询返回数据
    fun searchProduct(keyword: String) {
        mModel!!.searchProduct(keyword)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : MyObserver<ProductSearchBean>(mContext) {
                override fun onSuccess(result: ProductSearchBean) {
                    // A null list and an empty list are both treated as no results.
                    if (result.productMapList != null && result.productMapList.size != 0) {
                        mView!!.setSearchResult(result.productMapList)
                    } else {
                        mView!!.loadEmptyView()
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    // The base failure handling runs first, then the screen falls back to the
                    // empty view, the same as for no results.
                    super.onFailure(code, msg)
                    mView!!.loadEmptyView()
                }
            })
    }
}
