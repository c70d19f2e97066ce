/*
 * Signs POST requests before they are sent. Form bodies keep their fields. JSON bodies and bodies
 * with no content type are rebuilt as JSON. Both gain appTimeStamp, taken from TimeManager's
 * server time, and a fresh appNonce. Then appSign is added: an MD5 of every parameter written as
 * key=value& in sorted key order and followed by a salt derived from the nonce. Non-POST requests,
 * POSTs without a body and other content types such as multipart pass through unchanged.
 */
package com.peldetec.common.net.interceptor

import android.text.TextUtils

import com.peldetec.common.manager.TimeManager
import com.peldetec.common.utils.EncryptUtils
import com.peldetec.common.utils.OrgJsonUtils
import com.peldetec.common.utils.SignatureUtils

import java.io.IOException
import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONException
import org.json.JSONObject

class UnifiedRequestInterceptor : Interceptor {
    private val METHOD_POST = "POST"

    /**
     * Content type of every rebuilt JSON body, including bodies that arrived with none.
     */
    val JSON = MediaType.parse("application/json;charset=utf-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBody = originalRequest.body()

        var contentType: MediaType? = null
        if (requestBody != null) {
            contentType = requestBody.contentType()
        }
        // Only POSTs with a body are signed; everything else proceeds as it came.
        if (METHOD_POST != originalRequest.method() || requestBody == null) {
            return chain.proceed(chain.request())
        }

        //根签名
        val rootMap = HashMap<String, Any>()


        /**
         * 表单请求
         */
        if (requestBody is FormBody) {
            // The new form copies each original field in its encoded form, and the three signing
            // fields are appended afterwards.
            val builder = FormBody.Builder()
            val body: FormBody? = originalRequest.body() as FormBody?
            val map: MutableMap<String, Any> = TreeMap()
            // An empty form still gets signed, with only the timestamp and nonce in the signed
            // string.
            val size = body?.size() ?: 0
            for (i in 0 until size) {
                builder.addEncoded(body!!.encodedName(i), body.encodedValue(i))
                val encodedName1 = body.encodedName(i)
                val encodedValue1 = body.encodedValue(i)
                // The TreeMap sorts names, so field order doesn't matter, but a repeated name
                // keeps only its last value in the signature while the form still carries every
                // copy.
                map[encodedName1] = encodedValue1
            }
            val appTimeStamp = TimeManager.getInstance().serviceTime
            val appNonce = SignatureUtils.getAppNonce()
            map["appTimeStamp"] = appTimeStamp
            map["appNonce"] = appNonce
            val stringBuilder = StringBuilder()
            for (key in map.keys) {
                val value = map[key]
                // Values stay URL-encoded, so fields b=2 and a=1 yield
                // a=1&appNonce=N&appTimeStamp=T&b=2& before the salt pair.
                stringBuilder.append(key).append("=").append(value).append("&")
            }
            stringBuilder.append("signSercetKey=").append(SignatureUtils.getSignSaltKey(appNonce))
            val appSign = EncryptUtils.getMd5(stringBuilder.toString())
            val requestBody = builder
                    .addEncoded("appTimeStamp", appTimeStamp.toString())
                    .addEncoded("appNonce", appNonce)
                    .addEncoded("appSign", appSign)
                    .build()
            // post() replaces the body, and the new FormBody carries its own form content type.
            val request = originalRequest.newBuilder().post(requestBody).build()
            return chain.proceed(request)

        } else if (contentType != null && "application" == contentType.type()
                && "json" == contentType.subtype()) {
            return chain.proceed(generateSignature(originalRequest, requestBody, rootMap))
        } else if (contentType == null) {
            // An untyped body, such as the empty one Retrofit sends for getVersion, goes through
            // the JSON signing path.
            return chain.proceed(generateSignature(originalRequest, requestBody, rootMap))
        }
        // Any other content type, such as multipart, is sent unsigned.
        return chain.proceed(chain.request())

    }


    /**
     * 签名生成
     */
    private fun generateSignature(request: Request, requestBody: RequestBody, rootMap: MutableMap<String, Any>): Request {
        // Reads the whole body into memory, turns it into a map, adds the timestamp and nonce,
        // signs a sorted copy, then replaces the body with JSON of the map plus appSign.
        var parseMap: MutableMap<String, Any>?
        //缓存旧的requestBody
        val buffer = Buffer()
        try {
            requestBody.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val string = buffer.readUtf8()
        try {
            // Empty text, or text that isn't a JSON object (an array, say), falls back to rootMap,
            // which the caller passes in empty, so only the timestamp and nonce get signed.
            parseMap = if (!TextUtils.isEmpty(string)) OrgJsonUtils.jsonToMap(JSONObject(string)) else rootMap
        } catch (e: JSONException) {
            e.printStackTrace()
            parseMap = rootMap
        }
        //时间戳
        val appTimeStamp = TimeManager.getInstance().serviceTime
        //生成appNonce
        val appNonce = SignatureUtils.getAppNonce()
        if (parseMap == null) {
            parseMap = HashMap()
        }
        parseMap!!["appTimeStamp"] = appTimeStamp
        parseMap!!["appNonce"] = appNonce
        // The signed string is built from this copy, in the order its keys iterate.
        val jsonMap = OrgJsonUtils.jsonToTreeMap(JSONObject(parseMap))
        //生成sign
        val stringBuilder = StringBuilder()
        for (key in jsonMap.keys) {
            // Null entries are left out of the signed string.
            if (jsonMap[key] == null) continue
            stringBuilder.append(key).append("=").append(jsonMap.get(key)).append("&")
        }
        stringBuilder.append("signSercetKey=").append(SignatureUtils.getSignSaltKey(appNonce))

        val appSign = EncryptUtils.getMd5(StringEscapeUtils.unescapeJava(stringBuilder.toString()))
        // appSign is added after hashing, so it is not part of its own input.
        parseMap!!["appSign"] = appSign

        // The rebuilt body is always JSON with utf-8, whatever content type came in.
        val body = RequestBody.create(JSON, JSONObject(parseMap as Map<Any, Any>?).toString())
        return request.newBuilder()
                .post(body)
                .build()

    }
}
