/*
 * Holds one process-wide Retrofit instance and hands out service interfaces from it. The first
 * getInstance call builds an OkHttpClient with header, time calibration and request interceptors,
 * 60-second timeouts and, in debuggable builds only, body logging. It then wraps that client with
 * RetrofitUrlManager and builds Retrofit on a fixed base URL with RxJava2 call adapters and Gson
 * conversion.
 */
package com.peldetec.common.net;

import android.content.pm.ApplicationInfo;

import com.peldetec.common.expand.ExpandKt;
import com.peldetec.common.net.interceptor.TimeCalibrationInterceptor;
import com.peldetec.common.net.interceptor.UnifiedHeaderInterceptor;
import com.peldetec.common.net.interceptor.UnifiedRequestInterceptor;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitClient {

	/**
	 * volatile so the double-checked lock in getInstance never hands another thread a partly built
	 * client.
	 */
	private static volatile BaseRetrofitClient baseRetrofitClient;
	private Retrofit retrofit;

	private BaseRetrofitClient() {

		retrofit = initRetrofit(initOkHttp());
	}

	/**
	 * Each call creates a new proxy for the interface, and all proxies share the one OkHttpClient.
	 */
	public <T> T createService(Class<T> clazz) {
		return retrofit.create(clazz);
	}

	public static BaseRetrofitClient getInstance() {

		// The outer check skips locking once the client is built; the inner check stops two
		// threads that both saw null from building it twice.
		if (baseRetrofitClient == null) {

			synchronized (BaseRetrofitClient.class) {

				if (baseRetrofitClient == null) {

					baseRetrofitClient = new BaseRetrofitClient();
				}
			}
		}

		return baseRetrofitClient;
	}

	private Retrofit initRetrofit(OkHttpClient client) {
		return new Retrofit.Builder()
				.client(client)
				.baseUrl("https://api.example/")
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
	}

	/**
	 * okhttp初始化
	 * 控制请求、连接、读取超时时间，注册拦截器和动态修改baseurl拦截器
	 * 获取统一的参数并添加到请求头
	 */
	public OkHttpClient initOkHttp() {
		OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

		//统一请求头添加
		okBuilder.addInterceptor(new UnifiedHeaderInterceptor());
		// 时间校准
		okBuilder.addInterceptor(new TimeCalibrationInterceptor());
		// 添加非请求头参数
		okBuilder.addInterceptor(new UnifiedRequestInterceptor());

		okBuilder.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS);

		//日志打印拦截器
		if (isDebuggable()) {
			okBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
		}
		// RetrofitUrlManager adds its own interceptor to the builder so the base URL can be
		// swapped at run time.
		return RetrofitUrlManager.getInstance().with(okBuilder).build();
	}

	private static boolean isDebuggable() {
		// True only when the FLAG_DEBUGGABLE bit is set in the application's ApplicationInfo
		// flags.
		return (ExpandKt.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}


}
