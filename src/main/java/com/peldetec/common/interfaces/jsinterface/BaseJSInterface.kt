/*
 * An object meant to be exposed to WebView JavaScript. Its one bridged method, getAppInfo, returns
 * null. It can be passed in a Parcel, but it writes and reads no fields.
 */
package com.peldetec.common.interfaces.jsinterface

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.webkit.JavascriptInterface

class BaseJSInterface() : Parcelable {
    constructor(parcel: Parcel) : this() {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun getAppInfo(): String? {
        return null
    }


    override fun writeToParcel(parcel: Parcel?, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel, and each rebuilt instance starts
     * empty.
     */
    companion object CREATOR : Parcelable.Creator<BaseJSInterface> {
        override fun createFromParcel(parcel: Parcel): BaseJSInterface {
            return BaseJSInterface(parcel)
        }

        override fun newArray(size: Int): Array<BaseJSInterface?> {
            return arrayOfNulls(size)
        }
    }

}
