/*
 * Connects the activity to the model. Each method checks that a token is stored, asks the model
 * for an Observable and subscribes with MyObserver. On success it passes the inner payload to the
 * view through IMyGoldenBean. With no stored token, no request is made and the view gets no
 * callback.
 */
package com.peldetec.shop.myGoldenBean

import com.peldetec.common.base.BasePresenter
import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.common.bean.JinDouAccount
import com.peldetec.common.net.observer.MyObserver
import com.peldetec.shop.Utils.PrefTool

class MyGoldenBeanPresenter : BasePresenter<MyGoldenBeanModel, IMyGoldenBean>() {



    fun searchAccount() {
        val token = PrefTool.getString(PrefTool.TOKEN)
        if(token!=null){
            mModel!!.getGoldenBeanData(token)
                .subscribe(object : MyObserver<JinDouAccount>(mContext) {
                    override fun onSuccess(result: JinDouAccount?) {
                        // A null result is ignored, so the view is only called with real data.
                        result?.apply {
                            mView!!.setBalanceData(result.jinDouAccount)
                        }
                    }
                })
        }
    }


    fun getBalanceAccountFlow(monthNum: Int, jinDouType: Int, pageNum: Int) {
        // Same token guard as searchAccount; the model reads the token again when it builds the
        // request.
        if (PrefTool.getString(PrefTool.TOKEN) == null) {
            return
        }
        mModel!!.getBalanceAccountFlow(monthNum, jinDouType, pageNum).subscribe(object : MyObserver<AccountFlowBean>(mContext) {
            override fun onSuccess(data: AccountFlowBean?) {
                // Only the inner accountFlowList goes to the view, which uses its pages and list
                // fields.
                data?.apply {
                    mView!!.getAccountFlowList(data.accountFlowList)
                }
            }

        })

    }
}
