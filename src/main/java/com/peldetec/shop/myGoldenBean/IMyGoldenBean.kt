/*
 * Callbacks through which the presenter hands the golden-bean account and a page of account flow
 * to the view.
 */
package com.peldetec.shop.myGoldenBean

import com.peldetec.common.base.BaseView
import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.common.bean.JinDouAccount

interface IMyGoldenBean : BaseView {
	fun setBalanceData(jinDouAccount: JinDouAccount.JinDouAccountBean)
	fun getAccountFlowList(accountFlowList: AccountFlowBean.AccountFlowListBean)
}
