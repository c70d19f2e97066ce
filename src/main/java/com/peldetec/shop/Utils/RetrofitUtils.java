/*
 * Builds one Retrofit on first use, and every later call returns that same instance with its
 * OkHttp client. The three interceptors run on each request in the order they are added, and every
 * timeout is 60 seconds. Bodies are converted by CustomGsonConverterFactory, and ServiceApi
 * methods can return Calls or RxJava 2 types.
 */
package com.peldetec.shop.Utils;

import android.os.Handler;
import android.os.Looper;

import com.peldetec.shop.net.gson.CustomGsonConverterFactory;
import com.peldetec.shop.net.interceptor.TimeCalibrationInterceptor;
import com.peldetec.shop.net.interceptor.UnifiedHeaderInterceptor;
import com.peldetec.shop.net.interceptor.UnifiedRequestInterceptor;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit of ServiceApi: headers, clock calibration and signing on every request, then RetrofitUrlManager
 * (Domain-Name hosts) last. Callbacks of enqueued Calls run on the main thread.
 */
public class RetrofitUtils {
    private static Retrofit retrofit;

    /**
     * synchronized makes the null check and the construction one step, so two threads can't each
     * build a client.
     */
    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new UnifiedHeaderInterceptor())
                    .addInterceptor(new TimeCalibrationInterceptor())
                    .addInterceptor(new UnifiedRequestInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);
            // Retrofit requires the base URL to end in a slash, and ServiceApi's relative paths
            // resolve against it.
            retrofit = new Retrofit.Builder()
                    .client(RetrofitUrlManager.getInstance().with(builder).build())
                    .baseUrl("https://api.example/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
