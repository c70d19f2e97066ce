/*
 * Builds the request body for one page of 20 products and picks the endpoint by special type. Type
 * 3 sends the id as showType to getActivityProductList. Any other type sends it as specialAreatId
 * to selectShopSpecial.
 */
package com.peldetec.shop.activity

import com.peldetec.common.base.BaseModel
import com.peldetec.common.bean.BaseResponse
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.getRequestBoy
import com.peldetec.common.net.RetrofitClient
import com.peldetec.shop.net.RxHelper
import io.reactivex.Observable
import java.util.HashMap

class SpecialModel : BaseModel() {

    private val map: MutableMap<String, Any> = HashMap(3)

    fun getProductList(page: Int, specialAreatId: Long,specialType:Int): Observable<BaseResponse<ShopProductListBean>> {
        // The map is a reused field; clearing it stops a key from an earlier call, such as
        // showType, from being sent again.
        map.clear()
        map["pageNo"] = page
        map["pageSize"] = 20
        return if (specialType == 3){
            map["showType"] = specialAreatId
            val body = getRequestBoy(map)
            RetrofitClient.apiService.getActivityProductList(body).compose(RxHelper.observableIO2Main(mContext))
        }else{
            map["specialAreatId"] = specialAreatId
            val body = getRequestBoy(map)
            RetrofitClient.apiService.selectShopSpecial(body).compose(RxHelper.observableIO2Main(mContext))
        }
    }
}
