/*
 * Runs general SDK setup, then advertising setup, and catches and prints any exception so app
 * startup is not aborted.
 */
package com.peldetec.common.application

import android.app.Application

/**
 * 初始化SDK
 */
class InitSDK : IInitializationSDK {

    fun running(application: Application) {
        try {
            initSDK(application)
            initAdvert(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The builder reads BaseApplication.application instead of this parameter, so
     * BaseApplication.onCreate must have run first.
     */
    override fun initSDK(application: Application) {
        InitSDKBuild().initARouter()
            .initUmeng()
            .initBugly()
            .initLog()
            .initMMKV()
    }

    override fun initAdvert(application: Application) {

    }

}
