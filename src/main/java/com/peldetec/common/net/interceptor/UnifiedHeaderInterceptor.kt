/*
 * Rebuilds every outgoing request with fixed app headers, the device id and the token stored under
 * "token" in MMKV. header() replaces any value already set under the same name rather than
 * appending, so an accessToken already on the request is overwritten with the stored one.
 */
package com.peldetec.common.net.interceptor

import com.peldetec.common.expand.appVersion
import com.peldetec.common.utils.DeviceUuidFactory
import com.peldetec.common.utils.MMKVTool

import okhttp3.Interceptor
import okhttp3.Response

class UnifiedHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val chainNew = chain.request()
                .newBuilder()
                .header("appVersion", appVersion)
                .header("appType", "android")
                .header("appName", "haowuju")
                .header("deviceToken", DeviceUuidFactory.getUuid())
                .header("accessToken", MMKVTool.decodeString("token"))
                .build()
        return chain.proceed(chainNew)
    }
}
