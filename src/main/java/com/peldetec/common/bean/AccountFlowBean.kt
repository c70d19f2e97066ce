/*
 * Nested immutable data classes hold one page of account flow records, and each record carries a
 * nested bean with order identifiers; every property is non-nullable and has no default.
 */
package com.peldetec.common.bean

data class AccountFlowBean(
    val accountFlowList: AccountFlowListBean
) {
    /**
     * Paging counts sit beside the list, and nothing here checks that the list size agrees with
     * pageSize or total.
     */
    data class AccountFlowListBean(
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val total: Int,
        val list: List<ListBean>
    ) {
        /**
         * jinDouNum is a Double, while jinDouNumStr and finishBalance are Strings, so numeric and
         * text forms are stored separately.
         */
        data class ListBean(
            val id: Long,
            val userId: Long,
            val jinDouNum: Double,
            val jinDouType: Int,
            val refId: Int,
            val flowName: String,
            val createTime: String,
            val flowType: Int,
            val rollType: Int,
            val jinDouNumStr: String,
            val finishBalance: String,
            val accountFlowMap: AccountFlowMapBean
        ) {
            data class AccountFlowMapBean(
                val orderId: String,
                val orderItemId: String
            )
        }
    }
}
