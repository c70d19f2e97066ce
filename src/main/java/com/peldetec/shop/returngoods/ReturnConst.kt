package com.peldetec.shop.returngoods

object ReturnConst {
    const val ORDER_SATUS_NOT_SEND = 1 //未发货
    const val ORDER_SATUS_INVALID = 2 //已失效
    const val ORDER_SATUS_NOT_RECEIVE = 3 //未收货
    const val ORDER_SATUS_NOT_PAY = 4 //未付款
    const val ORDER_SATUS_FINISH = 5 //已完成

    const val GOOD_STATUS_NOT_RECEIVE = 0 //买家未收到货
    const val GOOD_STATUS_RECEIVED = 1 //买家已收到货
    const val GOOD_STATUS_UNKNOWN = -1// 未知

    /**
     * These values decide both the service label and which verifyStatus counts as finished in the
     * order list.
     */
    const val SERVICE_REFUND = 1 //仅退款
    const val SERVICE_RETURN = 2 //退货退款
    const val SERVICE_EXCHANGE = 3 //换货


    /**
     * Values 1 to 8 must stay consecutive: the order list uses status minus one as an index into
     * its detail screen list, so changing a value or adding one in between opens the wrong screen.
     */
    const val RETURN_STATUS_REVIEWING = 1 //审核中
    const val RETURN_STATUS_REVIEW_PASS = 2 //审核通过
    const val RETURN_STATUS_BUYER_RETURN= 3 //买家已退货
    const val RETURN_STATUS_SELLER_RETURN= 4 //商家已发货
    const val RETURN_STATUS_REFUSE= 5 //审核拒绝（已拒绝）
    const val RETURN_STATUS_TIME_OUT= 6 //超时关闭
    const val RETURN_STATUS_BUYER_RECIEVED= 7 //买家已收货
    const val RETURN_STATUS_SELLER_RECIEVED= 8 //商家已收货

    /*协商流程 0=首次申请 1=补充申请*/
    const val FIRST_APPLY= 0  //首次申请
    const val ECHO_APPLY= 1  //补充申请


    /*售后流程状态：1=协商中 2=已完成*/
    const val STATUS_ING= 1  //协商中
    const val STATUS_ED= 2  //已完成
}
