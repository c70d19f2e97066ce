/*
 * Shows the detail of one after-sales application (refund, return or exchange) and lets a subclass
 * add its own content and actions. initView reads the identifying values from the launching
 * Intent's extras, fills the shared header, title and status, and asks the subclass to fill the
 * placeholder view. initData registers for EventBus and requests the detail. On success, the
 * detail goes to the subclass's handleContent and then to handleFooterData. serviceType decides
 * the labels, the footer layout and which screen updateReturnApply opens. The EventBus
 * registration made in initData is removed in onDestroy.
 */
package com.peldetec.shop.returngoods

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.pelsalin.lcsdialog.LcsDialog
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.Bean.RefundReturnDetail
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper

import java.math.BigDecimal
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Subclasses supply the placeholder content, the content for a loaded detail and the status text,
 * and may call revokeApply and updateReturnApply from their own controls.
 */
abstract class BaseReturnRefundDetailActivity : BaseActivity() {
    /**
     * 退货申请ID
     */
    protected var returnApplyId: String? = null
    protected var orderItemId: String? = null
    protected var orderId: String? = null
    /**
     * getInt returns 0 when the extra is absent, so a missing productId is passed on as 0.
     */
    protected var productId: Int = 0
    protected var pic: String? = null
    protected var attr: String? = null
    protected var name: String? = null
    /**
     * //1退款 2退货 3换货
     */
    protected var serviceType: Int = 0
    /**
     * Read from the extras and only passed on to the update screen; nothing in this class branches
     * on it.
     */
    protected var orderStatus: Int = 0
    /**
     * Set only when the detail request succeeds, so it stays 0 until then, and updateReturnApply
     * forwards 0 if it is called earlier.
     */
    private var maxExchangeNum: Int = 0
    override fun getLayoutId() = R.layout.activity_base_exchange_good_detail

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // The extras are force-unwrapped, so starting this screen with no extras throws; a missing
        // string key yields "" instead.
        returnApplyId = intent.extras!!.getString("returnApplyId", "")
        orderItemId = intent.extras!!.getString("orderItemId", "")
        serviceType = intent.extras!!.getInt("serviceType")
        orderStatus = intent.extras!!.getInt("orderStatus")
        orderId = intent.extras!!.getString("orderId", "")
        productId = intent.extras!!.getInt("productId")
        pic = intent.extras!!.getString("pic", "")
        attr = intent.extras!!.getString("attr", "")
        name = intent.extras!!.getString("name", "")
        Glide.with(applicationContext).load(pic).into(findViewById<XCRoundRectImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextView>(R.id.tv_attr).text = attr
        setTitle()
        // Called before the detail request, so the subclass can only build views here and must
        // fill them later in handleContent.
        loadContentView(findViewById(R.id.place_holder))

        // The history screen receives the id under the key "applyId", not "returnApplyId".
        findViewById<SettingBar>(R.id.sb_negotiate).setOnItemClickListener(object :
            SettingBar.OnItemClickListener {
            override fun onItemClick(title: String?, content: String?) {
                startActivity(
                    Intent(this@BaseReturnRefundDetailActivity, NegotiateHistoryActivity::class.java)
                        .putExtra("applyId", returnApplyId)
                )
            }
        })
        // Computed in initView before any detail is loaded, so the status text can depend only on
        // values read from the extras.
        findViewById<TextView>(R.id.tv_status).text = getStatusText()

    }

    protected abstract fun loadContentView(toBeReplacedView: View?)

    override fun initData() {
        // Registration comes before the request; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        getRefundDetail()
    }

    private fun getRefundDetail() {
        // The request body is the JSON object {"returnApplyId": id}, sent with the saved token.
        val map = HashMap<String, String?>(1)
        map["returnApplyId"] = returnApplyId
        val jsonObject = JSONObject(map as Map<*, *>?)
        val jsonType = MediaType.parse("application/json; charset=utf-8")
        val body: RequestBody = RequestBody.create(jsonType, jsonObject.toString())

        GlobalLication.getlication().api.getRefundDetail(PrefTool.getString("token"), body)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<RefundReturnDetail>(this, true) {
                override fun onSuccess(result: RefundReturnDetail) {
                    // Saved before the two handlers run, so both they and updateReturnApply see
                    // the server's limit.
                    maxExchangeNum = result.maxProductNum
                    handleContent(result)
                    handleFooterData(result)
                }
            })
    }

    /**
     * The footer has five label/value pairs (lb1..lb5). Each case rewrites the labels, so the same
     * value view can hold different data for each service type.
     */
    protected open fun handleFooterData(result: RefundReturnDetail) {
        when (serviceType) {
            1 -> {
                //仅退款申请
                findViewById<TextView>(R.id.lb1).text = "退款原因："
                findViewById<TextView>(R.id.lb2).text = "退款金额："
                findViewById<TextView>(R.id.lb3).text = "退款数量："
                findViewById<TextView>(R.id.lb4).text = "申请时间："
                findViewById<TextView>(R.id.lb5).text = "退款编号："
                findViewById<TextView>(R.id.tv_no).text = result.returnApply.returnApplyId
                findViewById<TextView>(R.id.tv_reason).text = result.returnApply.returnReason
                // Rounds to two places with HALF_DOWN: 0.125 shows as "￥0.12", while 0.126 shows
                // as "￥0.13".
                findViewById<TextView>(R.id.tv_money).text = "${if (result.returnApply.returnAmount == null) "未知金额" else {
                    "￥" + BigDecimal(result.returnApply.returnAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                }}"
                findViewById<TextView>(R.id.tv_num).text = "${result.returnApply.productNum}个"
                // Replacing the 'T' turns a yyyy-MM-ddTHH:mm:ss value into yyyy-MM-dd HH:mm:ss; a
                // null time leaves the text null.
                findViewById<TextView>(R.id.tv_time).text = result.returnApply.applyTime?.replace("T", " ")
            }
            3 -> {
                //换货
                findViewById<TextView>(R.id.tv_change_to_attr).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_change_to_attr).text =
                    "换成“" + result.returnApply.productAttrValue + "”"

                findViewById<TextView>(R.id.lb1).text = "换货原因："
                findViewById<TextView>(R.id.lb2).text = "换货数量："
                findViewById<TextView>(R.id.lb3).text = "申请时间："
                findViewById<TextView>(R.id.lb4).text = "换货编号："
                findViewById<TextView>(R.id.lb5).text = "收货地址："
                findViewById<TextView>(R.id.tv_reason).text = result.returnApply.returnReason
                // In the exchange layout the views are shifted: tv_money holds the count, tv_num
                // the time, tv_time the id and tv_no the address, to match the labels set just
                // above.
                findViewById<TextView>(R.id.tv_money).text = "${result.returnApply.productNum}个"
                findViewById<TextView>(R.id.tv_num).text =
                    result.returnApply.applyTime?.replace("T", " ")

                findViewById<TextView>(R.id.tv_time).text = result.returnApply.returnApplyId
                // The address parts are joined with no separators.
                findViewById<TextView>(R.id.tv_no).text =
                    "${result.consigneeSnap?.province}${result.consigneeSnap?.city}${result.consigneeSnap?.area}${result.consigneeSnap?.addressDetail}"
            }
            else -> {
                //退货申请
                findViewById<TextView>(R.id.lb1).text = "退货原因："
                findViewById<TextView>(R.id.lb2).text = "退款金额："
                findViewById<TextView>(R.id.lb3).text = "退货数量："
                findViewById<TextView>(R.id.lb4).text = "申请时间："
                findViewById<TextView>(R.id.lb5).text = "退货编号："
                findViewById<TextView>(R.id.tv_no).text = result.returnApply.returnApplyId
                findViewById<TextView>(R.id.tv_reason).text = result.returnApply.returnReason
                findViewById<TextView>(R.id.tv_money).text = "${if (result.returnApply.returnAmount == null) "未知金额" else {
                    "￥" + BigDecimal(result.returnApply.returnAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                }}"
                findViewById<TextView>(R.id.tv_num).text = "${result.returnApply.productNum}个"
                findViewById<TextView>(R.id.tv_time).text = result.returnApply.applyTime?.replace("T", " ")
            }
        }

    }

    /**
     * Delivered on the main thread. Only the exact string "expressFilled" closes the screen. Any
     * other String event is ignored, including the "revokeApply" that this class posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: String) {
        if (msg == "expressFilled") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in initData, so a destroyed screen receives
        // no more events.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Asks for confirmation first; the revoke request is sent only from the positive button's sure
     * callback.
     */
    protected fun revokeApply() {
        LcsDialog(this)
            .setTitle("本次申请撤销后，您仅能再发起两次，请您确认是否撤销本次申请")
            .setNegative("再想想")
            .setPositive("撤销")
            .withStyle(R.style.Dialog_Orange)
            .setListener(object : LcsDialog.LcsSimpleListener() {
                override fun sure() {
                    val map = HashMap<String, String?>()
                    map["returnApplyId"] = returnApplyId

                    val jsonObject = JSONObject(map as Map<*, *>?)
                    val jsonType = MediaType.parse("application/json; charset=utf-8")
                    val body: RequestBody = RequestBody.create(jsonType, jsonObject.toString())


                    // On success it posts "revokeApply" to every String subscriber, shows a toast
                    // and closes this screen; on failure the screen stays open.
                    GlobalLication.getlication().api.revokeReturnApply(PrefTool.getString("token"), body)
                        .compose(RxHelper.observableIO2Main(applicationContext))
                        .subscribe(object : MyObserver<Empty>(applicationContext) {
                            override fun onSuccess(result: Empty) {
                                EventBus.getDefault().post("revokeApply")
                                toast("撤销成功！")
                                finish()
                            }
                        })

                }
            })
            .show()
    }

    /**
     * serviceType 3 opens the exchange form; every other value, including 1, 2 and an unset 0,
     * opens the return/refund form. isUpdate=true and all identifying extras are passed so the
     * form edits this application.
     */
    protected fun updateReturnApply() {
        //跳转申请页面，并传入isUpdate以修改申请

        startActivity(
            Intent(
                this,
                when (serviceType) {
                    3 -> {
                        //换货
                        ApplyExchangeActivity::class.java
                    }
                    else -> {
                        ApplyReturnRefundActivity::class.java
                    }
                }
            )
                .putExtra("returnApplyId", returnApplyId)
                .putExtra("orderItemId", orderItemId)
                .putExtra("orderId", orderId)
                .putExtra("isUpdate", true)
                .putExtra("orderStatus", orderStatus)
                .putExtra("productId", productId)
                .putExtra("maxExchangeNum", maxExchangeNum)
                .putExtra("pic", pic)
                .putExtra("serviceType", serviceType)
                .putExtra("name", name)
                .putExtra("attr", attr)
        )
    }

    /**
     * Called once for each successful detail response, before handleFooterData, with the same
     * result object.
     */
    protected abstract fun handleContent(result: RefundReturnDetail)

    /**
     * Both texts map 1, 2 and 3 to refund, return and exchange wording; any other value, for
     * example 0 when the extra is missing, falls back to the refund wording.
     */
    private fun setTitle() {
        findViewById<TextView>(R.id.tv_title).text = when (serviceType) {
            1 -> {
                //退款
                "退款详情"
            }
            3 -> {
                //换货
                "换货详情"
            }
            2 -> {
                //退货
                "退货详情"
            }
            else -> {
                "退款详情"
            }
        }
        findViewById<TextView>(R.id.lb_return).text = when (serviceType) {
            1 -> {
                //退款
                "退款商品"
            }
            3 -> {
                //换货
                "换货商品"
            }
            2 -> {
                //退货
                "退货商品"
            }
            else -> {
                "退款商品"
            }
        }
    }

    /**
     * Called once from initView; its text is not refreshed when the detail arrives.
     */
    protected abstract fun getStatusText(): String
}
