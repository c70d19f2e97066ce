/*
 * Unwraps each server response envelope for RxJava subscribers: onNext sends code "100" to the
 * subclass's onSuccess and every other code to onFailure, while errors reaching onError become a
 * toast. Subclasses must supply onSuccess and the remaining Observer callbacks, onSubscribe and
 * onComplete.
 */
package com.peldetec.common.net.observer

import com.peldetec.common.bean.BaseResponse
import com.peldetec.common.net.RxExceptionUtil
import com.peldetec.common.utils.MMKVTool
import com.peldetec.common.utils.ToastUtils
import io.reactivex.Observer

/**
 * RxJava 网络请求统一封装类
 *
 */
abstract class BaseObserver<T : Any> : Observer<BaseResponse<T>> {

    override fun onNext(response: BaseResponse<T>) {
        // The code is compared as a string, so only a response whose code is "100" counts as
        // success; anything else, including "200", goes to onFailure.
        if("100" == response.code){
            onSuccess(response.data)
        }else{
            onFailure(response.code,response.msg)
        }

    }
    /**
     *  成功后的回调方法
     * @param data 返回的数据
     */
    abstract fun onSuccess(data: T)

    override fun onError(e: Throwable) {
        // RxExceptionUtil turns the throwable into the text shown; onFailure is not called for
        // these errors.
        ToastUtils.showToast(RxExceptionUtil.exceptionHandler(e))
    }

    /**
     *  失败后的回调方法
     * @param code 错误码
     * @param msg 错误信息
     */
    open fun onFailure(code: String, msg: String) {
        // Codes 401, 403, 409 and 410 also drop the stored token. The early returns keep the
        // fallback toast at the end from showing the same message a second time.
        when (code) {
            "401" -> {
                ToastUtils.showToast(msg)
                MMKVTool.removeKey(MMKVTool.TOKEN)
                return
            }
            "403" -> {
                ToastUtils.showToast(msg)
                MMKVTool.removeKey(MMKVTool.TOKEN)
                return
            }
            "404" -> {
                ToastUtils.showToast(msg)
                return
            }
            "406" -> {
                ToastUtils.showToast(msg)
                return
            }
            "407" -> {
                ToastUtils.showToast(msg)
                return
            }
            "409" -> {
                ToastUtils.showToast(msg)
                MMKVTool.removeKey(MMKVTool.TOKEN)
                return
            }
            "410" -> {
                // For 410 the server message is ignored in favour of a fixed re-login prompt.
                ToastUtils.showToast("请求过期，请重新登陆")
                MMKVTool.removeKey(MMKVTool.TOKEN)
                return
            }
            else -> {
            }
        }
        // 其余错误码直接提示错误信息，"功能异常" 不提示
        if ("功能异常" != msg) {
            ToastUtils.showToast(msg)
        }
    }
}
