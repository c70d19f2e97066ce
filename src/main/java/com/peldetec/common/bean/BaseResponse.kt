/*
 * Wraps a payload of any type T together with a code string and a message string, all read-only.
 */
package com.peldetec.common.bean

data class BaseResponse<T>(val code: String,val msg: String,val data: T)
