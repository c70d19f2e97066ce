package com.peldetec.common.manager

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * Status bar styles: a white bar with dark icons, or a transparent bar the content is drawn under.
 */
object StatusManager {

    fun whiteStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * darkFont gives dark status bar icons, for light pages.
     */
    fun transparentStatusBar(activity: Activity, darkFont: Boolean) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        activity.window.decorView.systemUiVisibility = flags
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
