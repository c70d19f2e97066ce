/*
 * Holds one shared ApiService, created from BaseRetrofitClient on first access under a lock.
 */
package com.peldetec.common.net

object RetrofitClient {
    /** API Service  */
    val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

        return@lazy BaseRetrofitClient.getInstance().createService(ApiService::class.java)
    }




}
