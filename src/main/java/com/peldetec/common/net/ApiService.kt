/*
 * Declares the Retrofit endpoints the app calls: product lists and search, version check, payment
 * pre-order, home icons and banners, purchase limits, APK download, shop details and aptitudes,
 * special-price items, and account balance and flow. Callers build each request body themselves as
 * a RequestBody. Nearly every call returns an RxJava Observable of BaseResponse wrapping a bean,
 * while the download returns a Call. Four methods also take the access token as an explicit header
 * parameter.
 */
package com.peldetec.common.net

import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.common.bean.BannerBean
import com.peldetec.common.bean.BaseResponse
import com.peldetec.common.bean.JinDouAccount
import com.peldetec.common.bean.LimitBuyNumByUser
import com.peldetec.common.bean.MallHomeIcon
import com.peldetec.common.bean.PayPreAdapay
import com.peldetec.common.bean.ProductListBean
import com.peldetec.common.bean.ProductSearchBean
import com.peldetec.common.bean.ShopInfo
import com.peldetec.common.bean.ShopManagerAptitudeBean
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.bean.VersionInfo

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-prefixed paths below resolve from the host root.
     */
    @POST("api/product/newShopListProductNew")
    fun getProductList(@Body params: RequestBody): Observable<BaseResponse<ProductListBean>>


    @POST("/api/product/productListForSanFang")
    fun getProductListHome(@Body params: RequestBody): Observable<BaseResponse<ProductListBean>>

    @POST("api/esProduct/newShopMatchQuery")
    fun searchProduct(@Body params: RequestBody): Observable<BaseResponse<ProductSearchBean>>

    @POST("api/version/query")
    fun getVersion(): Observable<BaseResponse<VersionInfo>>

    @POST("/api/adaPay/preAdapay")
    fun getPreAdapay(@Header("accessToken") accessToken: String, @Body params: RequestBody?): Observable<BaseResponse<PayPreAdapay>>


    @POST("/api/haoWuJuIconConfig/selectIconConfigList")
    fun getHomeIconList(@Body params: RequestBody): Observable<BaseResponse<MallHomeIcon>>

    @POST("/api/bannerNew/bannerNewList")
    fun getBannerList(): Observable<BaseResponse<BannerBean>>


    @POST("/api/activityTimeLimit/getBuyNumByUser")
    fun getBuyNumByUser(@Header("accessToken") accessToken: String, @Body params: RequestBody?): Observable<BaseResponse<LimitBuyNumByUser>>


    @GET
    @Streaming
    fun downApk(@Url url: String): Call<ResponseBody>

    /**
     * Sends a fixed Domain-Name header with value mall on this request only.
     */
    @Headers("Domain-Name: mall")
    @POST("/api/tripShop/getActivityProductList")
    fun getActivityProductList(@Body params: RequestBody): Observable<BaseResponse<ShopProductListBean>>

    //查询商户基本信息
    @POST("/api/shop/selectShop")
    fun selectShop(@Body params: RequestBody): Observable<BaseResponse<ShopInfo>>

    @POST("/api/audit/selectAptitudes")
    fun selectAptitudes(@Body params: RequestBody): Observable<BaseResponse<ShopManagerAptitudeBean>>

    //日常特价
    @POST("/api/specialArea/selectShopSpecialAreatItemPage")
    fun selectShopSpecial(@Body params: RequestBody): Observable<BaseResponse<ShopProductListBean>>

    // 查询账户余额
    @POST("/api/jinDouAccount/searchAccount")
    fun searchAccount(@Header("accessToken") accessToken: String): Observable<BaseResponse<JinDouAccount>>

    /**
     * Sends both the explicit accessToken header and a caller-built request body.
     */
    @POST("/api/jinDouAccount/searchAccountFlow")
    fun searchAccountFlow(@Header("accessToken") accessToken: String,
                          @Body params: RequestBody): Observable<BaseResponse<AccountFlowBean>>

}
