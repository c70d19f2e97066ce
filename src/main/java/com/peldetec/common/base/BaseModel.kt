/*
 * Holds an Activity reference between attachVM and detachVM; mContext is null outside that window.
 */
package com.peldetec.common.base

import android.app.Activity

open class BaseModel {
    var mContext: Activity? = null
    fun attachVM(context: Activity) {
        this.mContext = context
    }

    fun detachVM() {
        this.mContext = null
    }
}
