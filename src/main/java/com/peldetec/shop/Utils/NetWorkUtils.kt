package com.peldetec.shop.Utils

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The map as a JSON request body.
 */
fun Map<*, *>.mapToRequestBody(): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(this).toString())
