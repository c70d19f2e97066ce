/*
 * Holds the new-version record, wrapped in one outer object, that the app reads when checking for
 * updates.
 */
package com.peldetec.common.bean

data class VersionInfo(val version: VersionBean) {
    data class VersionBean(
        val id: Int,
        val androidShopVersion: String,
        val androidVersionNumber: String, // 新版本版本号
        val androidUrl: String,
        val androidInfo: String //更新的内容
    )
}
