/*
 * Fluent builder that starts routing, analytics, crash reporting, logging and key-value storage,
 * each step returning the same instance so calls chain. Every step reads
 * BaseApplication.application, so BaseApplication.onCreate must run first. An exception in any
 * step stops the rest of the chain.
 */
package com.peldetec.common.application

import com.alibaba.android.arouter.launcher.ARouter
import com.socks.library.KLog
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class InitSDKBuild {

    fun initARouter(): InitSDKBuild {
        ARouter.init(BaseApplication.application)
        return this
    }

    fun initUmeng(): InitSDKBuild {
        UMConfigure.init(
            BaseApplication.application,
            "YOUR_UMENG_APP_KEY",
            "UMENG",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // Verbose SDK logging and automatic page tracking are turned on here.
        UMConfigure.setLogEnabled(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        return this
    }

    fun initBugly(): InitSDKBuild {
        // false turns off Bugly's debug mode.
        CrashReport.initCrashReport(BaseApplication.application, "YOUR_BUGLY_APP_ID", false)
        return this
    }

    fun initLog(): InitSDKBuild {
        KLog.init(true)
        return this
    }

    fun initMMKV(): InitSDKBuild {
        MMKV.initialize(BaseApplication.application)
        return this
    }

}
