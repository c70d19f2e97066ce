/*
 * Lists the user's refund and after-sale orders through a paging base activity, which holds the
 * request map, the item list, the page limit and the empty view. This class supplies the request,
 * the row binding and the page handling. Each row shows product data plus a status text built from
 * the service type and verify status. Its detail button opens one of eight detail screens chosen
 * by verify status. The list reloads every time the screen resumes and whenever an EventBus string
 * event reports a revoked application, a filled express number or an explicit refresh request.
 */
package com.peldetec.shop.returngoods

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orhanobut.logger.Logger
import com.peldetec.shop.Base.BaseLoadDataActivity
import com.peldetec.shop.Bean.OrderAfterSale
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.net.BaseResponse
import com.peldetec.yuanzi.module.returngoods.DetailSellerSendActivity

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 描述：退款/售后订单列表
 */
class RefundAndAfterSaleOrderActivity :
    BaseLoadDataActivity<OrderAfterSale, OrderAfterSale.MapPageInfoBean.ListBean>() {
    /**
     * Detail screens are indexed by verifyStatus minus one, so the add order in initView must
     * follow the status codes 1 to 8.
     */
    private var orderDetailActivitys: MutableList<Class<*>> = ArrayList()

    override fun initView() {
        super.initView()
        // Registered here and unregistered in onDestroy, so string events stop reaching the screen
        // once it is destroyed.
        EventBus.getDefault().register(this)
        orderDetailActivitys.add(DetailReviewingActivity::class.java)
        orderDetailActivitys.add(DetailReviewPassActivity::class.java)
        orderDetailActivitys.add(DetailBuyerReturnActivity::class.java)
        orderDetailActivitys.add(DetailSellerSendActivity::class.java)
        orderDetailActivitys.add(DetailRefuseActivity::class.java)
        orderDetailActivitys.add(DetailClosedActivity::class.java)
        orderDetailActivitys.add(DetailExchangeFinishActivity::class.java)
        orderDetailActivitys.add(DetailSellerReceivedActivity::class.java)
        adapter.addChildClickViewIds(R.id.btn_return_detail)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            //只有当前售后状态在售后状态码集合中的时候，才能跳转到售后详情界面
            Logger.i("OrderserviceType" + list[i].returnServiceType)
            // Status 4 (seller sent) picks index 3, which is DetailSellerSendActivity. Any status
            // outside 1..8 shows an error toast instead of opening a screen.
            if (list[i].verifyStatus in 1..8) startActivity(
                Intent(
                    this,
                    orderDetailActivitys[list[i].verifyStatus -1]
                )
                    .putExtra("returnApplyId", list[i].returnApplyId)
                    .putExtra("orderItemId", list[i].newOrderItemId)
                    .putExtra("orderId", list[i].orderId)
                    .putExtra("orderStatus", list[i].orderStatus)
                    .putExtra("productId", list[i].productId)
                    .putExtra("serviceType", list[i].returnServiceType)
                    .putExtra("pic", list[i].img_Url)
                    .putExtra("name", list[i].productName)
                    .putExtra("attr", list[i].product_attr_value)
            ) else toast("售后状态异常！")
        }
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the list after returning from a detail screen.
        refreshData()
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Only these three event strings trigger a reload; any other string posted on the bus is
        // ignored.
        if (event == "revokeApply" || event == "expressFilled" || event == "refreshAfterSaleOrder") {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getItemView(): Int {
        return R.layout.item_refund_and_after_sale
    }

    override fun title(): String {
        return "退款/售后"
    }

    override fun convertItemView(helper: BaseViewHolder, item: OrderAfterSale.MapPageInfoBean.ListBean) {
        helper.setText(R.id.tv_name, item.productName)
            .setText(R.id.tv_price, "￥" + item.skuPrice)
            .setText(R.id.tv_attr, item.product_attr_value)
            .setText(R.id.tv_num, "" + item.productNum)
            .setVisible(R.id.tv_num,true)
            .setVisible(R.id.tv_price,true)
            .setText(R.id.tv_status, item.return_type)
        // The status label is the service word followed by a state word. A refund with status 2
        // gives "退款完成", a return with status 6 gives "退货关闭" and an exchange with status 7 gives
        // "换货完成". Other statuses get the "中" (in progress) suffix. An unknown service type shows
        // "售后" and follows the exchange completion rules.
        helper.getView<TextView>(R.id.tv_status).append(
            "  " + when (item.returnServiceType) {
                //1=退款，2=退货退款，3=换货
                ReturnConst.SERVICE_REFUND -> "退款"
                ReturnConst.SERVICE_RETURN -> "退货"
                ReturnConst.SERVICE_EXCHANGE -> "换货"
                else -> "售后"
            } + when (item.returnServiceType) {
                ReturnConst.SERVICE_REFUND -> "" + when (item.verifyStatus) {
                    ReturnConst.RETURN_STATUS_REVIEW_PASS -> "完成"
                    ReturnConst.RETURN_STATUS_TIME_OUT -> "关闭"
                    else -> "中"
                }
                ReturnConst.SERVICE_RETURN -> "" + when (item.verifyStatus) {
                    ReturnConst.RETURN_STATUS_TIME_OUT -> "关闭"
                    ReturnConst.RETURN_STATUS_SELLER_RECIEVED -> "完成"
                    else -> "中"
                }
                else -> "" + when (item.verifyStatus) {
                    ReturnConst.RETURN_STATUS_TIME_OUT -> "关闭"
                    ReturnConst.RETURN_STATUS_BUYER_RECIEVED -> "完成"
                    else -> "中"
                }
            }
        )
        Glide.with(applicationContext)
            .load(item.img_Url)
            .into(helper.getView<ImageView>(R.id.iv_cover))
    }

    override fun getNetworkMethod(): Observable<BaseResponse<OrderAfterSale>> {
        // The base class's request map is serialized as the JSON body and sent with the stored
        // token.
        val obj = JSONObject(map as Map<*, *>)
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            obj.toString()
        )
        return GlobalLication.getlication().api.getAfterSaleOrders(
            PrefTool.getString("token"),
            body
        )
    }

    override fun handleData(data: OrderAfterSale) {
        // An empty result shows the empty view and leaves maxPage unchanged; the list is replaced
        // in both cases.
        if (data.mapPageInfo.size == 0) loadEmptyView() else maxPage = data.mapPageInfo.pages
        list = data.mapPageInfo.list
    }
}
