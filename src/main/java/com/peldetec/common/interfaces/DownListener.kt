/*
 * Callbacks for a download's start, Float progress, finish and failure message.
 */
package com.peldetec.common.interfaces

interface DownListener {
    fun onStart()
    fun onProgress(progress: Float)
    fun onFinish()
    fun onFail(msg:String)
}
