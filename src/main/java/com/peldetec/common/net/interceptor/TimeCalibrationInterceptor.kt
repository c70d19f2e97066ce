/*
 * Times each network round trip and, when the response carries a parseable Date header, hands that
 * time to TimeManager as the server time. Only a trip shorter than every earlier one that
 * calibrated can update it, so the estimate comes from the least delayed exchange seen.
 */
package com.peldetec.common.net.interceptor

import android.text.TextUtils

import com.peldetec.common.manager.TimeManager

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpDate

/**
 *  description : 根据响应头 Date 校准服务器时间
 */
class TimeCalibrationInterceptor : Interceptor {
    /**
     * Shortest calibrating round trip so far, in nanoseconds; starting at Long.MAX_VALUE lets the
     * first dated response always qualify.
     */
    private var minResponseDuration: Long = java.lang.Long.MAX_VALUE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookNs = System.nanoTime() - startNs
        val headers = response.headers()
        calibration(tookNs, headers)
        return response
    }

    /**
     * Synchronized because calls on different threads share minResponseDuration.
     */
    @Synchronized
    private fun calibration(serverResponseDuration: Long, headers: Headers?) {
        if (headers == null) return
        // Ties are skipped too: a 120 ms trip after a 120 ms calibration changes nothing.
        if (serverResponseDuration >= minResponseDuration) return
        val dateString = headers.get("Date")
        if (!TextUtils.isEmpty(dateString)) {
            val serviceDate = if ((dateString == null)) null else HttpDate.parse(dateString)
            if (serviceDate != null) {
                TimeManager.getInstance().initServerTime(serviceDate.time)
                minResponseDuration = serverResponseDuration
            }
        }
    }
}
