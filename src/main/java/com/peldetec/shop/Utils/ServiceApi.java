/*
 * Declares the shop app's backend HTTP endpoints as a Retrofit service interface. A Retrofit
 * instance turns it into a proxy that builds one request per method call from the annotations.
 * Most methods POST a caller-built okhttp RequestBody, or an Empty object, to a path relative to
 * the base URL. Results come wrapped either in BaseBean inside a Retrofit Call, or in BaseResponse
 * inside an RxJava Observable. Signed-in endpoints take the session token as an accessToken header
 * argument on every call, so callers must pass it each time. The interface holds no state, and
 * each invocation yields an independent request.
 */
package com.peldetec.shop.Utils;

import com.peldetec.common.bean.CollectCount;
import com.peldetec.common.bean.JinDouAccount;
import com.peldetec.common.bean.PayPreAdapay;
import com.peldetec.common.bean.ProductListBean;
import com.peldetec.common.bean.ShopProductListBean;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.AfterSaleReason;
import com.peldetec.shop.Bean.AfterSaleService;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.BannerList;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.Bean.CheckConsignment;
import com.peldetec.shop.Bean.CheckWechatBind;
import com.peldetec.shop.Bean.DeviceManageBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.ExchangeProduct;
import com.peldetec.shop.Bean.ExpressCompany;
import com.peldetec.shop.Bean.ExpressList;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.Bean.FeedbackHaveResponse;
import com.peldetec.shop.Bean.Freight;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Bean.IsBindWechat;
import com.peldetec.shop.Bean.IsExistInFav;
import com.peldetec.shop.Bean.MallClassFirst;
import com.peldetec.shop.Bean.MallHistory;
import com.peldetec.shop.Bean.MallOrderCount;
import com.peldetec.shop.Bean.MyRemark;
import com.peldetec.shop.Bean.OrderAfterSale;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.ProblemFeedbackHistory;
import com.peldetec.shop.Bean.ProblemFeedbackResponse;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.ProductByClass;
import com.peldetec.shop.Bean.ProductDetailResource;
import com.peldetec.shop.Bean.ProductSearch;
import com.peldetec.shop.Bean.RefundAmount;
import com.peldetec.shop.Bean.RefundReturnDetail;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.Bean.TradePsdCheck;
import com.peldetec.shop.Bean.TradePsdStatus;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.Bean.VersionInfo;
import com.peldetec.shop.Bean.WeChatBindMobile;
import com.peldetec.shop.Bean.WePay;
import com.peldetec.shop.Bean.WechatPrePay;
import com.peldetec.shop.Bean.WechatToken;
import com.peldetec.shop.Bean.WechatUserInfo;
import com.peldetec.shop.net.BaseResponse;
import com.peldetec.shop.returngoods.NegotiateBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ServiceApi {

    /**
     * Returning a Call means nothing is sent until the caller runs execute or enqueue. A Call runs
     * only once, so a retry needs clone(). The body goes out exactly as the caller built it, so
     * the JSON field names and the media type are set at the call site.
     */
    @POST("api/admin/userLogin")
    Call<BaseBean<UserInfo>> login(@Body RequestBody body);

    /**
     * The raw BaseBean type carries no payload type, so callers can read only the envelope fields,
     * such as a status or message, and not a typed data object.
     */
    @POST("api/admin/userRegister")
    Call<BaseBean> register(@Body RequestBody body);

    @POST("api/admin/smsPhoneValidate")
    Call<BaseBean> getSMSCode(@Body RequestBody body);
    //邮箱验证码
    @POST("api/email/smsEmailValidate")
    Call<BaseBean> getEmailCode(@Body RequestBody body);

    /**
     * The method has neither a body parameter nor a header. Retrofit still sends this POST with an
     * empty request body.
     */
    @POST("api/version/query")
    Call<BaseBean<VersionInfo>> getVersion();

    /**
     * The Observable return needs an RxJava 2 call adapter registered on the Retrofit instance, or
     * creating the proxy method fails. The Observable is cold: each subscription sends a fresh
     * request, so subscribing twice hits the server twice.
     */
    @POST("api/user/echoUserInfo")
    Observable<BaseResponse<UserInfo>> getInfo(@Header("accessToken") String accessToken);

    @POST("api/user/changeUserInfo")
    Call<BaseBean> changeInfo(@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * The part name smuggles a filename into the Content-Disposition header through the escaped
     * quotes. Retrofit writes name="file";filename="head.png", so the server sees a file upload
     * named head.png whatever the bytes are. The RequestBody's media type decides the part's
     * Content-Type.
     */
    @Multipart
    @POST("api/admin/uploadImg")
    Call<BaseBean<HeadImage>> upHead(@Part("file\";filename=\"head.png") RequestBody file);

    /**
     * Empty is serialized by the configured converter and sent as the body. This endpoint
     * therefore receives an object body even though it takes no parameters.
     */
    @POST("api/productClass/firstProductList")
    Call<BaseBean<MallClassFirst>> getFirstClass(@Body Empty empty);

    @POST("api/product/newShopListProductNew")
    Call<BaseBean<ProductListBean>> getProductList(@Body RequestBody body);

    /**
     * This call carries no accessToken header, unlike amendPassword below. The server must
     * identify the account from fields inside the body alone, such as a phone number plus a
     * verification code.
     */
    @POST("api/admin/forgetPasswordNew")
    Observable<BaseResponse<Empty>> amend(@Body RequestBody body);

    @POST("api/banner/getNewShopBannerList")
    Call<BaseBean<BannerList>> bannerList();

    @POST("api/admin/changePassword")
    Call<BaseBean> amendPassword(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/admin/changeMobile")
    Call<BaseBean> changePhone(@Header("accessToken") String accessToken, @Body RequestBody body);

    /**
     * The call sends the token header and an Empty body. The TradePsdStatus result is read before
     * setTradePsd or checkTradePsd is chosen.
     */
    @POST("api/realName/shiFouSheZhiTraderPassword")
    Call<BaseBean<TradePsdStatus>> isSetTradePsd(@Header("accessToken") String accessToken, @Body Empty body);

    @POST("api/realName/setTraderPassword")
    Call<BaseBean> setTradePsd(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/realName/checkTraderPassword")
    Call<BaseBean<TradePsdCheck>> checkTradePsd(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/pay/getPayTypeNew")
    Call<BaseBean<PayTypeOrder>> getPayTypeOrder(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/placeOrderNew")
    Call<BaseBean<OrderNew>> submitOrder(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/shoppingCart/placeOrderByCartNew")
    Call<BaseBean<OrderNew>> submitCartOrderNew(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/wechatPrePay")
    Call<BaseBean<WechatPrePay>> wechatPrePay(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("/api/adaPay/preAdapay")
    Call<BaseBean<PayPreAdapay>> getPreAdapay(@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * GET with query parameters. The static Domain-Name header is added verbatim to the request.
     * The response is parsed straight into WechatToken with no BaseBean envelope, so its fields
     * must match that service's raw JSON. A null argument drops its query parameter from the URL.
     */
    @GET("sns/oauth2/access_token")
    @Headers("Domain-Name: wechat")
    Call<WechatToken> getWechatToken(@Query("appid")String appId,@Query("secret") String secret,@Query("code")String code,@Query("grant_type")String granType);

    /**
     * Like getWechatToken, this call returns a bare type and sends query parameters named
     * access_token and openid. The token and openid come from a WechatToken result, so this call
     * follows getWechatToken.
     */
    @GET("sns/userinfo")
    @Headers("Domain-Name: wechat")
    Call<WechatUserInfo> getWechatInfo(@Query("access_token")String token,@Query("openid")String openId);

    /**
     * The raw WeChat identifiers are posted here without a session token. The WeChatBindMobile
     * result is what the login and bind flow continues with.
     */
    @POST("api/wechatLogin/getWechatLogin")
    Call<BaseBean<WeChatBindMobile>> getWechatLogin(@Body RequestBody body);

    @POST("api/wechatLogin/checkAccountInfo")
    Call<BaseBean<WeChatBindMobile>> checkAccountInfo(@Body RequestBody body);

    @POST("api/wechatLogin/bindWechat")
    Call<BaseBean> bindWechat(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/wechatLogin/getWechatInfo")
    Call<BaseBean<IsBindWechat>> isBindWechat(@Header("accessToken") String accessToken,@Body Empty body);

    /**
     * The call sends only the token header. It has no body parameter, so the POST goes out with an
     * empty body.
     */
    @POST("api/wechatLogin/unBind")
    Call<BaseBean> unBindWechat(@Header("accessToken") String accessToken);

    /**
     * The server reports whether the order in the body has been paid. Callers can poll it after a
     * payment attempt returns.
     */
    @POST("api/transactionOrder/checkIfOrderPay")
    Call<BaseBean<PayStatus>> payStatus(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/wishPay/checkWishOrder")
    Call<BaseBean> checkPay(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/listOrder")
    Call<BaseBean<OrderListNew>> getOrderNew(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/getOrderItemByOrderId")
    Call<BaseBean<OrderItem>> getOrderItem(@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * The path names overdue orders. The server decides which of the given orders it accepts for
     * deletion.
     */
    @POST("api/transactionOrder/deleteOverdueOrder")
    Call<BaseBean> deleteOrder(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/cancerOrder")
    Call<BaseBean> cancelOrder(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/getOrderById")
    Call<BaseBean<OrderDetail>> getOrderDetail(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/receive")
    Call<BaseBean> receiveOrder(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/transactionOrder/newOrderReceive")
    Call<BaseBean> receiveSubOrder(@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * Freight is calculated without an accessToken header. The body alone must carry whatever the
     * server needs, such as the products and the address.
     */
    @POST("api/transactionOrder/calculateFreight")
    Call<BaseBean<Freight>> getFreight(@Body RequestBody body);

    @POST("api/alipay/alipayPrePayForIosShop")
    Call<BaseBean<AliPay>> aliPay(@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * This call reuses the WechatPrePay result type for a different payment route. Both payment
     * paths are therefore parsed into the same fields.
     */
    @POST("api/yeePay/pay")
    Call<BaseBean<WechatPrePay>> yeePayAppOrH5Pay(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/consignee/addConsignee")
    Call<BaseBean> addAddress  (@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/consignee/editConsignee")
    Call<BaseBean> amendAddress  (@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/consignee/deleteConsignee")
    Call<BaseBean> deleteAddress  (@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * This is one of the Observable-returning address calls. A subscriber sees the result through
     * a BaseResponse, not through the BaseBean used by the neighbouring Call methods.
     */
    @POST("api/consignee/listConsignee")
    Observable<BaseResponse<AddressList>> getAddress(@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/consignee/defaultConsignee")
    Call<BaseBean> setDefaultAddress  (@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/collectShop/listCollectShop")
    Call<BaseBean<Fav>> getFav(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/collectShop/addProductToCollect")
    Call<BaseBean> addFav(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/collectShop/delProductFromCollect")
    Call<BaseBean> deleteFav(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/collectShop/delProductListFromCollect")
    Call<BaseBean> deleteFavs(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/collectShop/isExist")
    Call<BaseBean<IsExistInFav>> isExistInFav(@Header("accessToken") String accessToken, @Body RequestBody body);

    /**
     * The Android-specific history path returns MallHistory. addHistory and deleteHistory below
     * change the same list.
     */
    @POST("api/browsingHistory/getBHAndroid")
    Call<BaseBean<MallHistory>> getHistory(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/browsingHistory/addBrowsingHistory")
    Call<BaseBean> addHistory(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/browsingHistory/removeBrowsingHistory")
    Call<BaseBean> deleteHistory(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/inviteRecord/checkUserNewUser")
    Call<BaseBean> verifyRegister(@Body RequestBody body);

    @POST("api/admin/checkInviteCode")
    Call<BaseBean> checkInviteCode(@Body RequestBody body);

    /**
     * The result type is Empty, so success or failure is carried only by the BaseResponse envelope
     * fields.
     */
    @POST("api/admin/checkVerCode")
    Observable<BaseResponse<Empty>> checkVerifyCode(@Body RequestBody body);

    @POST("api/productEvaluate/addEvaluate")
    Call<BaseBean> writeAddRemark(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/productEvaluate/addProductEvaluate")
    Call<BaseBean> writeProductRemark(@Header("accessToken") String accessToken, @Body RequestBody body);

     /**
      * The same filename trick as upHead labels the upload as head.png. The HeadImage result holds
      * what the server returns for the stored image, used later when an evaluation is submitted.
      */
     @Multipart
    @POST("api/productEvaluate/uploadEvaluateImg")
    Call<BaseBean<HeadImage>> uploaEdvaluateImg(@Part("file\";filename=\"head.png") RequestBody file);

    @POST("api/productEvaluate/getUserOrderEvaluate")
    Call<BaseBean<MyRemark>> getMyRemark(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/productEvaluate/getEvaluateByProId")
     Call<BaseBean<RemarkProduct>> getProductRemark(@Header("accessToken") String accessToken, @Body RequestBody body);

    /**
     * Both product calls send no token. The Product or ProductDetailResource returned depends only
     * on the body.
     */
    @POST("api/product/queryProductNew")
     Call<BaseBean<Product>> getProductSku(@Body RequestBody body);

    @POST("api/esProduct/newShopMatchQuery")
    Call<BaseBean<ProductSearch>> searchProduct(@Body RequestBody body);

    @POST("api/product/queryProductForAndroid")
    Call<BaseBean<ProductDetailResource>> getProductDetailResource(@Body RequestBody body);

    @POST("api/shoppingCart/listProductInCart")
    Call<BaseBean<Cart>> getCart(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/shoppingCart/addProductToCart")
    Call<BaseBean> add2Cart(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/shoppingCart/deleteProductListInCart")
    Call<BaseBean> deleteCommodity(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/productClass/productListById")
    Call<BaseBean<ProductByClass>> getProductByClassId(@Body RequestBody body);

    @POST("api/product/newShoplistProductByClass")
    Call<BaseBean<ProductListBean>> getProductListByClass(@Body RequestBody body);

    /**
     * The leading slash resolves this path against the host root. The Domain-Name header with
     * value mall is sent as a plain request header. The result is the common-module
     * ShopProductListBean wrapped in BaseResponse.
     */
    @Headers("Domain-Name: mall")
    @POST("/shopapp/tripShop/getActivityProductList")
    Observable<BaseResponse<ShopProductListBean>> getActivityProductList(@Body RequestBody body);

    /**
     * Device listing and deletion send no accessToken header. These endpoints get only the body
     * and any headers added outside this interface.
     */
    @POST("api/loginDevice/trustDevice")
    Observable<BaseResponse<DeviceManageBean>> getDeviceList(@Body Empty empty);

    @POST("api/loginDevice/deleteTrustDevice")
    Observable<BaseResponse<Empty>> deleteTrusDevice(@Body RequestBody body);

    @POST("api/admin/checkLoginPassWord")
    Observable<BaseResponse<Empty>>checkOldLoginPwd(@Body RequestBody body);

    /**
     * The leading slash ignores any base URL path. With no body parameter, this POST sends an
     * empty body.
     */
    @POST("/api/jinDouAccount/searchAccount")
    Observable<BaseResponse<JinDouAccount>> searchAccount(@Header("accessToken")String accesstoken);

    @POST("api/refund/getReturnReasonByOrderItemId")
    Observable<BaseResponse<AfterSaleReason>> getAfterSaleReason(@Header("accessToken") String accessToken, @Body RequestBody body);
    //售后订单
    @POST("api/transactionOrder/afterSale")
    Observable<BaseResponse<OrderAfterSale>> getAfterSaleOrders(@Header("accessToken") String accessToken, @Body RequestBody body);

    /**
     * This is part of the refund flow. The amount is fetched before applyRefund submits the
     * application, and revokeReturnApply withdraws it afterwards.
     */
    @POST("api/refund/refundAmount")
    Observable<BaseResponse<RefundAmount>> getRefundAmount(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/refund/refundApply")
    Observable<BaseResponse<Empty>> applyRefund(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/returnProduct/getServiceType")
    Observable<BaseResponse<AfterSaleService>> getAfterSaleService(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/refund/cancelReturnApply")
    Observable<BaseResponse<Empty>> revokeReturnApply(@Header("accessToken") String accessToken, @Body RequestBody body);



    /**
     * The part header becomes name="file";filename="return.png", so return images arrive named
     * return.png.
     */
    @Multipart
    @POST("api/returnGoods/uploadReturnImg")
    Observable<BaseResponse<HeadImage>> uploadReturnImg(@Part("file\";filename=\"return.png") RequestBody file);

    @POST("api/refund/returnDetail")
    Observable<BaseResponse<RefundReturnDetail>> getRefundDetail(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/refund/updateReturnApply")
    Observable<BaseResponse<Empty>> updateRefundExchangeApply(@Header("accessToken") String accessToken, @Body RequestBody body);

    /**
     * The server lists products whose SKU has the same price, for an exchange. applyReturn then
     * submits the exchange.
     */
    @POST("api/returnProduct/getSameProductAndPriceSku")
    Observable<BaseResponse<ExchangeProduct>> getExchangeProduct(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/returnProduct/applyForExchange")
    Observable<BaseResponse<Empty>> applyReturn(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/returnGoods/updateRefund")
    Observable<BaseResponse<Empty>> updateReturnApply(@Header("accessToken") String accessToken, @Body RequestBody body);

    /**
     * An Empty body is sent with the token. The ExpressCompany list feeds the carrier choice for
     * fillExpressExchange and fillExpressReturn.
     */
    @POST("api/returnProduct/getExpressCompany")
    Observable<BaseResponse<ExpressCompany>> getExpressCompanyList(@Header("accessToken") String accessToken, @Body Empty empty);

    @POST("api/returnProduct/confirmBuyerReceipt")
    Observable<BaseResponse<Empty>> returnBuyerReceive(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/returnProduct/returnDeliver")
    Observable<BaseResponse<Empty>> fillExpressExchange(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/returnHistory/historyList")
    Observable<BaseResponse<NegotiateBean>> getNegotiateHistory(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/returnGoods/returnDeliver")
    Observable<BaseResponse<Empty>> fillExpressReturn(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/transactionOrder/getOrderExpressByOrderItemId")
    Observable<BaseResponse<ExpressList>> getOrderExpress(@Header("accessToken") String accessToken, @Body RequestBody body);

    //我的收藏夹数量
    @POST("api/collectShop/count")
    Observable<BaseResponse<CollectCount>> getCollectCount(@Header("accessToken")String accessToken,@Body RequestBody body);

    /**
     * The browsing-history count reuses the MallOrderCount type, so the count is read from that
     * class's fields.
     */
    @POST("api/browsingHistory/count")
    Observable<BaseResponse<MallOrderCount>> getBrowsingHistoryCount(@Header("accessToken")String accessToken,@Body RequestBody body);


    @POST("api/advice/addAdvice")
    Call<BaseBean> submitProblem  (@Header("accessToken") String accessToken,@Body RequestBody body);

    /**
     * getFeedbackResponse and feedbackHaveResponse return the typed BaseBean through Call.
     * getFeedbackHistory returns an Observable wrapped in BaseResponse.
     */
    @POST("api/advice/adviceRespond")
    Call<BaseBean<ProblemFeedbackResponse>> getFeedbackResponse  (@Header("accessToken") String accessToken,@Body RequestBody body);

    @POST("api/advice/adviceList")
    Observable<BaseResponse<ProblemFeedbackHistory>> getFeedbackHistory(@Header("accessToken") String accessToken, @Body RequestBody body);

    @POST("api/advice/haveRespond")
    Call<BaseBean<FeedbackHaveResponse>> feedbackHaveResponse  (@Header("accessToken") String accessToken,@Body Empty body);

    /**
     * Here the form field name is multipartFile and the forced filename is feedback.png. The
     * server reads the file from that field, not from file.
     */
    @Multipart
    @POST("api/advice/uploadImage")
    Call<BaseBean<HeadImage>> uploadFeedbackImg(@Part("multipartFile\";filename=\"feedback.png") RequestBody file);


    @POST("api/wechatLogin/checkWechatBind")
    Call<BaseBean<CheckWechatBind>> checkWechatBind (@Body RequestBody body);

    /**
     * The leading slash on getWechatPayID below means it ignores the base path.
     */
    @POST("api/consignee/findConsignee")
    Call<BaseBean<CheckConsignment>> findConsignee (@Header("accessToken")String accessToken,@Body RequestBody body);

    /**
     * The method has no body, so an empty POST is sent, and the leading slash resolves against the
     * host root. It is the only Observable here typed as BaseBean rather than BaseResponse, so
     * subscribers unwrap it like the Call-based methods.
     */
    @POST("/api/adaPay/wxLiteMsg")
    Observable<BaseBean<WePay>> getWechatPayID(@Header("accessToken") String accessToken);

}
