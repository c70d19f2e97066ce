/*
 * Builds the two network requests behind the golden bean screen: a balance lookup that takes a
 * token, and a paged account flow query. Both go through RetrofitClient.apiService and are
 * composed with RxHelper.observableIO2Main(mContext). The flow query reads the token from PrefTool
 * itself and sends its filters as a request body built from a map.
 */
package com.peldetec.shop.myGoldenBean

import com.peldetec.common.base.BaseModel
import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.common.bean.BaseResponse
import com.peldetec.common.bean.JinDouAccount
import com.peldetec.common.expand.getRequestBoy
import com.peldetec.common.net.RetrofitClient
import com.peldetec.shop.net.RxHelper
import com.peldetec.shop.Utils.PrefTool
import io.reactivex.Observable

class MyGoldenBeanModel : BaseModel() {
    /**
     * One map is reused by every flow request and cleared first, so no keys from an earlier call
     * remain.
     */
    private val map: MutableMap<String, Any> = HashMap(4)
    fun getGoldenBeanData(token: String): Observable<BaseResponse<JinDouAccount>> {
        return RetrofitClient.apiService.searchAccount(token).compose(RxHelper.observableIO2Main(mContext))
    }

    fun getBalanceAccountFlow(monthNum: Int, jinDouType: Int, pageNum: Int): Observable<BaseResponse<AccountFlowBean>> {
        map.clear()
        map["monthNum"] = monthNum
        map["jinDouType"] = jinDouType
        map["pageNum"] = pageNum
        // The page size is fixed at 20, which sets how many records each load-more step adds.
        map["pageSize"] = 20
        val accountFlow = getRequestBoy(map)
        return RetrofitClient.apiService.searchAccountFlow(PrefTool.getString(PrefTool.TOKEN), accountFlow).compose(RxHelper.observableIO2Main(mContext))
    }


}
