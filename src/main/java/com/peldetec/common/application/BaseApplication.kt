/*
 * Exposes the running Application statically through a companion field set in onCreate; reading it
 * earlier throws.
 */
package com.peldetec.common.application

import android.app.Application

open class BaseApplication : Application() {
    companion object {
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
