/*
 * Adds fixed app identification headers and a device token to every outgoing request. It also adds
 * an accessToken header when a login token is stored in preferences. The token is read again from
 * preferences on each call, so a login or logout takes effect on the next request.
 */
package com.peldetec.shop.net.interceptor;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDeviceTool;
import com.peldetec.common.utils.DeviceUuidFactory;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.Utils.PrefTool;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnifiedHeaderInterceptor implements Interceptor {

    private String token;
    String deviceId;

    @Override
    public Response intercept(Chain chain) throws IOException {
        getToken();
        deviceId = getDeviceId();

        Request chainRequest = chain.request();
        Request.Builder request = chainRequest.newBuilder()
                .header("appVersion", "1.1.9")
                .header("appType", "android")
                .header("appName", "haowuju")
                .header("deviceToken", DeviceUuidFactory.getUuid());
        // getToken turns a null preference into "", so this one emptiness check covers both a
        // missing token and a blank one.
        if (!TextUtils.isEmpty(token)) {
            request.header("accessToken", token);
            // Only a masked marker is logged, never the token value.
            Logger.i("accessToken:******");
        } else {
            Logger.i("accessToken:null");
        }
        return chain.proceed(request.build());
    }

    private void getToken() {
        token = PrefTool.getString("token");
        if (token == null)
            token = "";

    }

    /**
     * Falls back to "0" when reading the IMEI throws or returns an empty value.
     */
    private String getDeviceId() {
        try {
            deviceId = RxDeviceTool.getIMEI(GlobalLication.getContext());
        } catch (Exception e) {
            deviceId = "0";
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "0";
        }
        return deviceId;
    }
}
