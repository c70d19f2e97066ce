/*
 * Times each network call with a monotonic clock and uses the server's Date header to set
 * TimeManager's server time. It does this only when the round trip is shorter than every earlier
 * one that produced a usable date. A faster response gives a server timestamp taken closer to the
 * moment it arrived, so the estimate can only be refined over time.
 */
package com.peldetec.shop.net.interceptor;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.peldetec.common.manager.TimeManager;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

public class TimeCalibrationInterceptor implements Interceptor {

    /**
     * Starts at Long.MAX_VALUE so that the first response with a parseable Date header always
     * calibrates.
     */
    long minResponseDuration = Long.MAX_VALUE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long beforeCallTimeStamp = System.nanoTime();//单位纳秒（10^-9），不跟着系统时间走
        KLog.i("TimeCalibrationInterceptor01", beforeCallTimeStamp);
        Response response = chain.proceed(request);
        long responseDuration = System.nanoTime() - beforeCallTimeStamp;
        KLog.i("TimeCalibrationInterceptor02", responseDuration);
        calibration(responseDuration, response.headers());
        return response;
    }

    private void calibration(long responseDuration, Headers headers) {
        if (headers == null) {
            return;
        }
        // Equal durations are skipped too: a 120 ms call after a best of 120 ms leaves the time
        // unchanged.
        if (responseDuration >= minResponseDuration) {
            return;
        }
        String dateString = headers.get("Date");
        if (!TextUtils.isEmpty(dateString)) {
            //dateString格式：Mon, 27 Nov 2017 08:19:06 GMT
            Date serverDate = HttpDate.parse(dateString);
            if (serverDate != null) {
                TimeManager.getInstance().initServerTime(serverDate.getTime());
                // Recorded only after a successful parse, so a missing or malformed header does
                // not block later calibration.
                minResponseDuration = responseDuration;
                KLog.i("TimeCalibrationInterceptor2", responseDuration);
            }
        }
    }
}
