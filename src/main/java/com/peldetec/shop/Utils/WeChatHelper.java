package com.peldetec.shop.Utils;

import android.content.Context;

import com.peldetec.shop.Bean.WechatPrePay;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: WeChat login (the answer comes to wxapi.WXEntryActivity) and WeChat
 * app payment (the answer comes to wxapi.WXPayEntryActivity).
 */
public class WeChatHelper {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI api;

    public WeChatHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean isPaySupported() {
        return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * The payment request for the prepaid order's WeChat fields.
     */
    public PayReq createPayReqPre(WechatPrePay prePay) {
        WechatPrePay.ResultBean result = prePay.getResult();
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        return req;
    }

    public void sendReq(BaseReq req) {
        api.sendReq(req);
    }

    /**
     * Asks WeChat to log in with the user's profile.
     */
    public void createLoginReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
