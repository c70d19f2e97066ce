/*
 * Contract for starting third-party SDKs and, separately, advertising SDKs against an Application.
 */
package com.peldetec.common.application

import android.app.Application

interface IInitializationSDK {
    // 第三方SDK
    fun initSDK(application: Application)

    // 广告SDK
    fun initAdvert(application: Application)
}
