/*
 * Generic presenter base that keeps the Activity, view and model between attachVM and detachVM.
 * All three are null before attaching and after detaching.
 */
package com.peldetec.common.base

import android.app.Activity

abstract class BasePresenter<M, V> {
    var mContext: Activity? = null
    var mView: V? = null
    var mModel: M? = null

    fun attachVM(context: Activity, view: V, model: M) {
        this.mContext = context
        this.mView = view
        this.mModel = model
    }

    fun detachVM() {
        this.mContext = null
        this.mView = null
        this.mModel = null
    }
}
