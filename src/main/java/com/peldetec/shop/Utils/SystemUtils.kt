/*
 * Reads the device model name from Android's build properties.
 */
package com.peldetec.shop.Utils

import android.os.Build

/**
 * 获取手机型号
 */
fun getSystemModel(): String {
    return Build.MODEL
}
