/*
 * Sends verification-code requests to the shop API and reports each success to a
 * SendVerifyCodeListener. The SMS and email methods send the same four values (phone, ticket,
 * randomStr, ip) in different ways: SMS through a map helper, email as a hand-built JSON string.
 * Both calls are queued asynchronously, and the listener fires from DataCallBack.succeed.
 * checkCode makes no request and answers through the listener straight away.
 */
package com.peldetec.shop.AccountSecurity;

import android.content.Context;

import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.NetWorkUtilsKt;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class VerifyCodeModel implements IVerifyCodeModel {
    /**
     * Passed to every DataCallBack so the callback has a Context to work with.
     */
    private Context context;

    public VerifyCodeModel(Context context) {
        this.context = context;
    }

    //获取验证码
    @Override
    public void getSmsCode(String phone, String ticket, String randomStr, String ip, SendVerifyCodeListener listener) {
        // Capacity 4 matches the four keys put below.
        Map<String, String> map = new HashMap<>(4);
        map.put("user_mobile", phone);
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", ip);
        // enqueue returns at once; sendSmsSuccess runs later and only from succeed, so the caller
        // must not assume the code was sent when this method returns.
        GlobalLication.getlication().getApi().getSMSCode(NetWorkUtilsKt.mapToRequestBody(map)).enqueue(new DataCallBack<BaseBean>(context) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                listener.sendSmsSuccess();
            }
        });
    }

    @Override
    public void getEmailCode(String phone, String ticket, String randomStr, String ip, SendVerifyCodeListener listener) {
        // The same keys as the SMS map, written out as a JSON string; "user_mobile" gets the phone
        // argument even on this email path.
        String json = "{\"user_mobile\":\"" + phone + "\",\"ticket\":\"" + ticket + "\",\"randomStr\":\"" + randomStr + "\",\"ip\":\"" + ip + "\"}";
        // Sent as a UTF-8 JSON body rather than through mapToRequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        GlobalLication.getlication().getApi().getEmailCode(requestBody).enqueue(new DataCallBack<BaseBean>(context) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                listener.sendEmailSuccess();
            }
        });
    }

    @Override
    public void checkCode(String phone, String code, SendVerifyCodeListener listener) {
        // No request is made, and phone and code go unused; the listener hears a pass at once.
        listener.checkCodePass();
    }
}
