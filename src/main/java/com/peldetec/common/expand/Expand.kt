/*
 * Top-level helpers shared across the app: route navigation through ARouter, hiding the keyboard,
 * version and network lookups, delays on the main thread, string and context access, a storage
 * root path and JSON request bodies. Most of them read the process-wide
 * BaseApplication.application, so it must be set before they are called. Errors in the lookups are
 * caught and turned into fallback values instead of being thrown.
 */
package com.peldetec.common.expand

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.alibaba.android.arouter.launcher.ARouter
import com.peldetec.common.application.BaseApplication
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 设置Activity之间的跳转
 * */
fun jumpActivity(routerName: String, bundle: Bundle = Bundle()) {
    // The bundle is attached as extras, and the default is an empty Bundle, so callers that pass
    // none still navigate.
    ARouter.getInstance().build(routerName).with(bundle).navigation()
}

/**
 * 隐藏键盘
 */
fun Activity.hideSoftInput(): Activity {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            // The token comes from the focused view, so it is null when no view has focus.
            imm.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * 获取当前版本号
 */
val appVersion: String get() {
    var version = ""
    // The result stays an empty string when the package name is empty or the lookup throws
    // NameNotFoundException.
    if (!TextUtils.isEmpty(BaseApplication.application.packageName)) {
        try {
            val pi: PackageInfo? = BaseApplication.application.packageManager
                .getPackageInfo(BaseApplication.application.packageName, 0)
            version = pi?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    return version
}

/**
 * 判断当前网络是否可用
 */
fun isNetworkConnect():Boolean {
    try {
        val connectMgr = BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE)
        // A missing service, a failed cast or no active network all give false.
        return (connectMgr as? ConnectivityManager)?.activeNetworkInfo?.isConnected ?: false
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 *  延迟
 */
fun Int.delay(action:()->Unit){
    // The receiver is the delay in milliseconds; for example, 500.delay { } runs the action on the
    // main thread after half a second.
    Handler(Looper.getMainLooper()).postDelayed({
       action()
    }, this.toLong())
}
/**
 * 获取字符串
 */
fun getString(@StringRes resId: Int) =
    context.getString(resId)

/**
 * 获取Context
 */
val context: Context get() {
    return BaseApplication.application
}
/**
 * 获取存放文件的根目录
 */
fun getFileRoot() =
    Environment.getExternalStorageDirectory().path + "/AtoshiMall"

/**
 *  将map转成RequestBody
 */
fun getRequestBoy(map:Map<String,Any>):RequestBody =
    RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        JSONObject(map as MutableMap<*, Any?>).toString()
    )
