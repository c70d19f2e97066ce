/*
 * Shows toasts through one Toast object held by this singleton, so a new message replaces the
 * visible one instead of queuing another.
 */
package com.peldetec.common.utils

import android.annotation.SuppressLint
import android.widget.Toast
import com.peldetec.common.application.BaseApplication

/**
 * Describe: 综合Toast，在短时间内重复弹出一样的Toast，只显示一个
 */
object ToastUtils {
    private var mToast: Toast? = null

    @SuppressLint("ShowToast")
    fun showToast(text: CharSequence?, duration: Int) {
        // Created lazily from the application context; later calls only change text and duration
        // before showing it again.
        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.application, text, duration)
        } else {
            mToast!!.setText(text)
            mToast!!.setDuration(duration)
        }
        mToast!!.show()
    }

    fun showToast(text: CharSequence?) {
        if (text == null || text.isEmpty()) {
            return
        }
        showToast(text, Toast.LENGTH_SHORT)
    }

    fun showToast(resourcesId: Int) {
        // Zero is skipped because it is never a valid resource id.
        if (resourcesId == 0) {
            return
        }
        showToast(BaseApplication.application.resources.getString(resourcesId), Toast.LENGTH_SHORT)
    }

    fun cancel() {
        if (mToast != null) {
            mToast!!.cancel()
        }
    }
}
