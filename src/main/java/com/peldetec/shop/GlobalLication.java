/*
 * Application subclass that exposes itself and its context through static getters, configures the
 * Logger, builds the Retrofit ServiceApi, and starts third-party SDKs only after the
 * privacy-agreement flag has been stored. onCreate sets the statics first, so getlication and
 * getContext return null only until the application has been created. initsdk is public and static
 * so GuideActivity can start the SDKs when the user accepts on first launch.
 */
package com.peldetec.shop;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.smtt.sdk.QbSdk;
import com.peldetec.common.application.BaseApplication;
import com.peldetec.common.application.InitSDK;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.RetrofitUtils;
import com.peldetec.shop.Utils.ServiceApi;

public class GlobalLication extends BaseApplication {
    private ServiceApi mServiceApi;

    // 静态单例
    private static GlobalLication lication;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        lication = this;
        // With thread info off and a method count of 0, each log line carries only the message
        // under the tag "shoplog".
        PrettyFormatStrategy mFormatStrategy = PrettyFormatStrategy.newBuilder()//隐藏线程信息
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not
                .methodCount(0)         // (Optional) How many method line to show
                .methodOffset(7)        // (Optional) Hides internal method calls up to offset
                .tag("shoplog")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(mFormatStrategy)); //添加打印策略
        //调用网络配置请求框架
        initNetClient();
        // On first launch the flag is false, so SDK setup waits until GuideActivity's agree
        // handler calls initsdk and stores the flag.
        boolean aBoolean = PrefTool.getBoolean("Privacy_Agreement", false);
        if (aBoolean) {
            initsdk(this);
        }

    }

    public static void initsdk(GlobalLication lication) {
        new InitSDK().running(lication);
        // The X5 result is only logged; a failed load does not stop startup.
        QbSdk.initX5Environment(lication, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            /**
             * 预初始化结束
             * @param isX5 是否使用X5内核
             */
            @Override
            public void onViewInitFinished(boolean isX5) {
                if (isX5) {
                    Log.i("cs", "x5 内核加载成功");
                } else {
                    Log.i("cs", "x5 内核加载失败");
                }
            }
        });

    }


    public static GlobalLication getlication() {
        return lication;
    }


    /**
     * 初始化 Retrofit
     */
    private void initNetClient() {
        // Built once per process here; getApi returns null if called before onCreate has run.
        mServiceApi = RetrofitUtils.retrofit().create(ServiceApi.class);
    }
    /**
     * 获取请求接口 ServiceAPIS
     */
    public ServiceApi getApi() {
        return mServiceApi;
    }


}
