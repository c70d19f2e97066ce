/*
 * Maps a failed request to a Chinese user message by exception type; the checks run top to bottom,
 * so the first matching type wins.
 */
package com.peldetec.common.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The message shown for a request that failed before a response could be read.
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (e instanceof HttpException) {
            // Includes the HTTP status, so a 404 reply reads 网络错误：404.
            return "网络错误：" + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        // Any other throwable, including null, gets the generic message.
        return "未知错误";
    }
}
