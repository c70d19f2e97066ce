/*
 * Builds the network requests for the mall home screen and returns each one as an Observable that
 * the presenter subscribes to. All four calls use RetrofitClient.apiService and the same RxHelper
 * transformer with mContext. The three calls that send a body share one parameter map.
 */
package com.peldetec.shop.home

import com.peldetec.common.base.BaseModel
import com.peldetec.common.bean.BannerBean
import com.peldetec.common.bean.BaseResponse
import com.peldetec.common.bean.MallHomeIcon
import com.peldetec.common.bean.ProductListBean
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.getRequestBoy
import com.peldetec.common.net.RetrofitClient
import com.peldetec.shop.net.RxHelper
import io.reactivex.Observable
import java.util.HashMap

class MainModel : BaseModel() {

    /**
     * Shared by every request with a body; each method clears it first so that keys from an
     * earlier call, such as showType, are not sent with the next one.
     */
    private var map: MutableMap<String, Any> = HashMap<String, Any>(3)

    fun getProductList(page: Int)
            : Observable<BaseResponse<ProductListBean>> {
        map.clear()
        // The home product list uses "page" as its key, while the other requests use "pageNo".
        map["page"] = page
        map["pageSize"] = 10
        return RetrofitClient.apiService
                .getProductListHome(getRequestBoy(map))
                .compose(RxHelper.observableIO2Main(mContext))
    }


    fun getBannerList(): Observable<BaseResponse<BannerBean>> {
        return RetrofitClient.apiService.getBannerList().compose(RxHelper.observableIO2Main(mContext))
    }

    fun getEarnProduct(): Observable<BaseResponse<ShopProductListBean>> {
        map.clear()
        map["pageNo"] = 1
        map["pageSize"] = 9
        // The recommended carousel always asks for page 1 with 9 items and showType 3.
        map["showType"] = 3
        return RetrofitClient.apiService.getActivityProductList(getRequestBoy(map)).compose(RxHelper.observableIO2Main(mContext))
    }

    fun getHomeIconList(): Observable<BaseResponse<MallHomeIcon>> {
        // Only pageNo is sent, and the fragment shows at most 10 of the icons returned.
        map.clear()
        map["pageNo"] = 1
        return RetrofitClient.apiService.getHomeIconList(getRequestBoy(map)).compose(RxHelper.observableIO2Main(mContext))
    }
}
