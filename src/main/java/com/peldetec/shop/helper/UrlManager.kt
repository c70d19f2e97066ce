/*
 * Holds the shop module's base URL as one shared value.
 */
package com.peldetec.shop.helper

object UrlManager {
    val shopBaseUrl = "http://mall.example/"
}
