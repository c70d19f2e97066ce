/*
 * Shows one order item's after-sale options and sends the user on to the matching application
 * screen. The item's ids, status, picture, name and attributes arrive as intent extras; they are
 * kept in fields and shown in the header. The order item id is then posted as JSON, with the
 * stored token, to fetch the allowed service list. The response fills the list and, through
 * verify, may hide the list and product card behind a refusal hint. Tapping a row forwards the
 * saved extras to the exchange or return/refund screen, and the default EventBus stays registered
 * for the screen's lifetime so a matching string event can close it.
 */
package com.peldetec.shop.returngoods

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.AfterSaleService
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_after_sale_select.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SelectServiceActivity : BaseActivity() {

    /**
     * These fields hold the intent extras read in initData so that the click handler can forward
     * them to the next screen.
     */
    private var orderItemId: String? = null
    private var orderId: String? = null
    private var orderStatus: Int = 0
    private var productId: Int = 0
    /**
     * Only forwarded to the exchange screen; it defaults to 1 when the extra is absent.
     */
    private var maxExchangeNum = 0

    private var adapter: BaseQuickAdapter<AfterSaleService.ListBean, BaseViewHolder>? = null
    /**
     * Kept in step with the adapter's data: onSuccess assigns it just before replaceData, and the
     * click handler indexes it by adapter position.
     */
    private var list : List<AfterSaleService.ListBean> = ArrayList(3)

    override fun getLayoutId(): Int = R.layout.activity_after_sale_select

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while this screen exists.
        EventBus.getDefault().register(this)
        iv_back.setOnClickListener {
            finish()
        }
        tv_title.text = "选择服务类型"

        adapter = object :BaseQuickAdapter<AfterSaleService.ListBean, BaseViewHolder>(R.layout.item_after_sale_service){
            override fun convert(helper: BaseViewHolder, item: AfterSaleService.ListBean?) {
                val itemView = helper.getView<SettingBar>(R.id.sb)
                // Clears the SettingBar's own item click listener on every bind; row taps are
                // handled by the adapter's listener set below.
                itemView.setOnItemClickListener(null)
                itemView.setSubTitle(item?.desc)
                // Types 1 and 2 get the refund and return titles and icons; any other value,
                // including 3, is drawn as the exchange option.
                when (item?.serviceType) {
                    1 -> {
                        itemView.title = "我要退款（无需退货）"
                        itemView.setLeftIcon(getDrawable(R.drawable.ic_mall_refund))
                    }
                    2 -> {
                        itemView.title = "我要退货退款"
                        itemView.setLeftIcon(getDrawable(R.drawable.ic_mall_return))
                    }
                    else -> {
                        itemView.title = "我要换货"
                        itemView.setLeftIcon(getDrawable(R.drawable.ic_mall_exchange))
                    }
                }
            }
        }

        rv.layoutManager = LinearLayoutManager(applicationContext)
        rv.adapter = adapter

        adapter?.setOnItemClickListener { _, _, position ->
            when (val serviceType = list[position].serviceType) {
                3 -> {
                    //申请换货
                    startActivity(Intent(this@SelectServiceActivity, ApplyExchangeActivity::class.java)
                        .putExtra("orderItemId", orderItemId)
                        .putExtra("orderId", orderId)
                        .putExtra("productId", productId)
                        .putExtra("serviceType", serviceType)
                        .putExtra("orderStatus", orderStatus)
                        .putExtra("maxExchangeNum", maxExchangeNum)
                        .putExtra("pic",intent?.extras?.getString("pic"))
                        .putExtra("name",intent?.extras?.getString("name"))
                        .putExtra("attr",intent?.extras?.getString("attr")))
                }
                else -> {
                    //仅退款、退货退款
                    startActivity(Intent(this@SelectServiceActivity, ApplyReturnRefundActivity::class.java)
                        .putExtra("orderItemId", orderItemId)
                        .putExtra("orderId", orderId)
                        .putExtra("productId", productId)
                        .putExtra("serviceType", serviceType)
                        .putExtra("orderStatus", orderStatus)
                        .putExtra("pic",intent?.extras!!.getString("pic"))
                        .putExtra("name",intent?.extras!!.getString("name"))
                        .putExtra("attr",intent?.extras!!.getString("attr")))
                }
            }
        }
    }

    override fun initData() {
        orderItemId = intent?.extras?.getString("orderItemId", "")
        orderId = intent?.extras?.getString("orderId", "")
        // Bundle.getInt falls back to 0 when the key is missing.
        orderStatus = intent?.extras!!.getInt("orderStatus")
        productId = intent?.extras!!.getInt("productId")
        maxExchangeNum = intent?.extras!!.getInt("maxExchangeNum", 1)

        // The cover is loaded with the application context, so the load is not tied to this
        // activity's lifecycle.
        Glide.with(applicationContext).load(intent?.extras!!.getString("pic")).into(iv_cover)
        tv_name.text = intent.extras?.getString("name")
        tv_attr.text = intent.extras?.getString("attr")

        getServiceList()
    }

    private fun getServiceList() {
        val map: Map<String?, Any?> = object : HashMap<String?, Any?>(1) {
            init {
                put("orderItemId", orderItemId)
            }
        }

        val jsonObject = JSONObject(map)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        GlobalLication.getlication().api.getAfterSaleService(
            PrefTool.getString("token"), body
        )
            .compose(RxHelper.observableIO2Main(this@SelectServiceActivity))
            .subscribe(object : MyObserver<AfterSaleService>(this@SelectServiceActivity) {
                override fun onSuccess(result: AfterSaleService) {
                    // The list is stored even when isOk refuses service; verify then hides the
                    // RecyclerView instead of emptying it.
                    list = result.list
                    verify(result.isOk)
                    adapter?.replaceData(list)
                }
            })
    }

    //isOk:`1:允许退款换货；-1:订单奖励已发放，-2:已经申请售后达3次了，-3:距您确认收货已超过7天，-4:订单已提交给仓库了`
    private fun verify(isOk: Int) {
        // Only 1 keeps the normal layout; any other value hides the product card and list and
        // shows the refusal icon and hint.
        if (isOk == 1) {
            return
        } else {
            iv_not.visibility = View.VISIBLE
            tv_hint.visibility = View.VISIBLE
            cl_product.visibility = View.GONE
            rv.visibility = View.GONE
        }
        // Codes outside -1 to -4 still show the hint view but leave its text unchanged.
        when (isOk) {
            -1 -> tv_hint.text = "亲爱的，订单奖励已发放，不能申请售后了"
            -2 -> tv_hint.text = "亲爱的，您已经申请售后超过3次，不能申请售后了"
            -3 -> tv_hint.text = "亲爱的，距您确认收货已超过7天，不能申请售后了"
            -4 -> tv_hint.text = "亲爱的，订单已提交给仓库了，不能申请售后了"
            else ->{}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Any other String posted on the default bus is ignored; only this one closes the screen.
        if ("afterSaleApply" == event) {
            finish()
        }
    }
}
