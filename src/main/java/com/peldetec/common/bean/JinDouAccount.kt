/*
 * Wraps one nested record whose balance, total and upcoming values are strings.
 */
package com.peldetec.common.bean

data class JinDouAccount(
    val jinDouAccount: JinDouAccountBean
) {
    data class JinDouAccountBean(
        val balance: String,
        val totalNum: String,
        val upcoming: String
    )
}
