/*
 * Requests one page through SpecialModel and passes the outcome to the view. A non-empty
 * productMapList goes to parseDataList. A null or empty list, or a failure, goes to loadEmptyView.
 * That way the activity stops its spinners and can roll back its page counter.
 */
package com.peldetec.shop.activity

import com.peldetec.common.base.BasePresenter
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.shop.net.RxHelper
import com.peldetec.common.net.observer.MyObserver

class SpecialPresenter : BasePresenter<SpecialModel, ISpecial>() {
    fun getProductList(page: Int, specialAreatId: Long,specialType:Int){
        mModel!!
            .getProductList(page, specialAreatId,specialType)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : MyObserver<ShopProductListBean>(mContext) {
                override fun onSuccess(result: ShopProductListBean) {
                    if (!result.productMapList.isNullOrEmpty()) {
                        mView!!.parseDataList(result)
                    } else {
                        mView!!.loadEmptyView()
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    // The base handling runs first, then loadEmptyView lets the activity undo a
                    // page increment and end refresh or load-more.
                    super.onFailure(code, msg)
                    mView!!.loadEmptyView()
                }
            })

    }
}
