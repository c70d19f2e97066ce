/*
 * Sends a product-name search to the remote API and returns the response as an Observable, with
 * RxHelper's IO-to-main threading applied, for a presenter to subscribe to.
 */
package com.peldetec.shop.search

import com.peldetec.common.base.BaseModel
import com.peldetec.common.bean.BaseResponse
import com.peldetec.common.bean.ProductSearchBean
import com.peldetec.common.expand.getRequestBoy
import com.peldetec.common.net.RetrofitClient
import com.peldetec.shop.net.RxHelper

import io.reactivex.Observable

class SearchProductModel : BaseModel() {
    /**
     * The map is reused across calls and cleared first, so each request body carries only the
     * "name" key.
     */
    private var map: MutableMap<String, Any> = HashMap(3)
    fun searchProduct(keyword: String): Observable<BaseResponse<ProductSearchBean>> {
        map.clear()
        map["name"] = keyword
        return RetrofitClient.apiService.searchProduct(getRequestBoy(map))
            .compose(RxHelper.observableIO2Main(mContext))
    }
}
