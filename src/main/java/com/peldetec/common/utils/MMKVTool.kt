package com.peldetec.common.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

/**
 * All keys below share one MMKV instance with a fixed ID. MMKV must be initialized before this
 * object is first used, or the init block fails.
 */
object MMKVTool {
    private var mmkv: MMKV? = null
    private const val PREFERENCE_NAME: String = "common_shared_preference_config"

    init {
        mmkv = MMKV.mmkvWithID(PREFERENCE_NAME)
    }

    /**
     * 首次安装
     */
    const val FIRST_INSTALL = "first_install"

    /**
     * 是否已激活
     */
    const val IS_ACTIVATED = "isActivated"

    /**
     * 红包规则
     */
    const val RED_PACKAGE_RULE = "red_package_rule"

    /**
     * 用户 id
     */
    const val USER_ID = "userId"

    /**
     * 用户名
     */
    const val USER_NAME = "user_name"

    /**
     * 签名
     */
    const val USER_SIGN = "userSign"
    /**
     * 用户头像
     */
    const val USER_HEAD = "userHead"

    /**
     * 用户手机号
     */
    const val USER_MOBILE = "userMobile"

    /**
     * 用户 token
     */
    const val TOKEN = "token"
    /**
     * 刷新 token
     */
    const val REFRESH_TOKEN = "refreshToken"
    /**
     * 刷新 token 时间
     */
    const val REFRESH_TOKEN_TIME = "refresh_token_time"
    /**
     *  邀请码
     */
    const val INVITE_CODE = "inviteCode"


    /**
     * 对外提供更加方便的put方法来存值
     * @param key
     * @param value 存储值
     */
    fun encode(key: String?, value: Any) {
        // Only these types keep their type. Anything else is stored as toString(), so a Short 5
        // becomes "5" and must be read back with decodeString.
        when (value) {
            is String -> {
                mmkv!!.encode(key, value)
            }
            is Int -> {
                mmkv!!.encode(key, value)
            }
            is Boolean -> {
                mmkv!!.encode(key, value)
            }
            is Float -> {
                mmkv!!.encode(key, value)
            }
            is Long -> {
                mmkv!!.encode(key, value)
            }
            is Double -> {
                mmkv!!.encode(key, value)
            }
            is ByteArray -> {
                mmkv!!.encode(key, value)
            }
            else -> {
                mmkv!!.encode(key, value.toString())
            }
        }
    }

    /**
     * 存储
     *
     * @param key
     * @param sets
     */
    fun encodeSet(key: String?, sets: Set<String>?) {
        mmkv?.encode(key,sets)
    }

    /**
     * 存储 Parcelable
     *
     * @param key
     * @param obj
     */
    fun encodeParcelable(key: String?, obj: Parcelable?) {
        mmkv?.encode(key,obj)
    }

    /**
     * 获取保存的数据，根据默认值的到相应的数据
     *
     * @param key
     * @return
     */
    fun decodeInt(key: String): Int? {
        // Missing keys read as 0, 0.0, 0L, false, 0f, "" or an empty set. Absence therefore cannot
        // be told apart from a stored zero or empty value.
        return mmkv?.decodeInt(key, 0)
    }

    /**
     * DoubleDecode
     *
     * @param key
     * @return
     */
    fun decodeDouble(key: String): Double? {
        return mmkv?.decodeDouble(key, 0.0)
    }

    /**
     * 获取保存的数据，根据默认值的到相应的数据
     *
     * @param key
     * @return
     */
    fun decodeLong(key: String): Long? {
        return mmkv?.decodeLong(key, 0)
    }

    /**
     * 获取保存的数据，根据默认值的到相应的数据
     *
     * @param key
     * @return
     */
    fun decodeBoolean(key: String): Boolean? {
        return mmkv?.decodeBool(key, false)
    }

    /**
     * 获取保存的数据，根据默认值的到相应的数据
     *
     * @param key
     * @return
     */
    fun decodeFloat(key: String): Float? {
        return mmkv?.decodeFloat(key, 0f)
    }

    /**
     * 获取保存的数据
     *
     * @param key
     * @return
     */
    fun decodeByteArray(key: String): ByteArray? {
        // Unlike the other getters, bytes have no default, so a missing key returns null.
        return mmkv?.decodeBytes(key)
    }

    /**
     * 获取保存的数据，根据默认值的到相应的数据
     *
     * @param key
     * @return
     */
    fun decodeString(key: String): String? {
        return mmkv?.decodeString(key, "")
    }

    /**
     * 获取字符串集合
     *
     * @param key
     * @return
     */
    fun decodeStringSet(key: String?): Set<String>? {
        return mmkv?.decodeStringSet(key, Collections.emptySet())
    }

    /**
     * 获得 Parcelable
     *
     * @param key
     * @param tClass 存入的类，用它的 CREATOR 还原
     * @return
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param key
     */
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        // Removes every key in this instance, including the token and user fields.
        mmkv?.clearAll()

    }
}
