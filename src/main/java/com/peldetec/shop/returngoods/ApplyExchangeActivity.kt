/*
 * Lets the user file a new goods-exchange request for an order item, or edit an existing one.
 * getOtherData starts two requests: one for the consignee address list and one for the
 * exchangeable product of orderItemId. The product response is what allows the SKU dialog to open.
 * Picking a SKU, and getting an address back through loadExchangeAddress, fill exchangeSkuId,
 * exchangeNum, skuCheck and consigneeId. checkMustFill gates submission on those values.
 * uploadInfo creates a new request and updateRefundExchangeApply edits one identified by
 * returnApplyId; each posts "afterSaleApply" on EventBus and finishes the activity when it
 * succeeds.
 */
package com.peldetec.shop.returngoods

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.peldetec.shop.Bean.AddressList
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.Bean.ExchangeProduct
import com.peldetec.shop.Dialog.ExchangeProductDialog
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.MyAddressActivity
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.Widget.SettingBar
import com.peldetec.shop.helper.ReplaceViewHelper
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * orderItemId, consigneeId, returnApplyId, goodStatusId, selectReasonId and maxExchangeNum are
 * read here but not declared here, so they come from BaseApplyActivity.
 */
class ApplyExchangeActivity : BaseApplyActivity() {

    private var addressList: MutableList<AddressList.ConsigneeListBean> = mutableListOf()
    /**
     * Stays null until getExchangeProduct succeeds, and the sb_product click handler returns early
     * while it is null, so the SKU dialog cannot open before that response arrives.
     */
    private var product: ExchangeProduct? = null

    override fun getOtherData() {
        val map = HashMap<String, Any>().apply {
        }

        val jsonObject = JSONObject(map)
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            jsonObject.toString()
        )
        GlobalLication.getlication().api.getAddress(PrefTool.getString("token"), body)
            .compose(RxHelper.observableIO2Main(this@ApplyExchangeActivity))
            .subscribe(object : MyObserver<AddressList>(this@ApplyExchangeActivity) {
                override fun onSuccess(t: AddressList) {
                    addressList = t.consigneeList
                }
            })

        // This is called right after the address request is subscribed, not from its onSuccess, so
        // both requests run at once and either may finish first.
        getProductData()

    }

    private fun getProductData() {
        val map = HashMap<String, Any>().apply {
            // The !! throws if orderItemId is still null when the product is requested.
            put("orderItemId", orderItemId!!)
        }

        val jsonObject = JSONObject(map)
        val body = RequestBody
            .create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        GlobalLication.getlication().api.getExchangeProduct(PrefTool.getString("token"), body)
            .compose(RxHelper.observableIO2Main(this@ApplyExchangeActivity))
            .subscribe(object : MyObserver<ExchangeProduct>(this@ApplyExchangeActivity) {
                override fun onSuccess(t: ExchangeProduct) {
                    product = t
                }
            })

    }

    override fun loadContentView(toBeReplacedView: View?) {
        // The layout must be inflated into the placeholder first, because every findViewById below
        // looks up views from that layout.
        ReplaceViewHelper(this).toReplaceView(
            toBeReplacedView,
            layoutInflater.inflate(R.layout.layout_apply_exchange_good, null, false),
            3
        )
        findViewById<SettingBar>(R.id.sb_reason)
            .setOnItemClickListener(object : SettingBar.OnItemClickListener {
                override fun onItemClick(key: String?, value: String?) {
                    // The !! throws if the SettingBar reports a null key.
                    showReasonDialog(key!!)
                }
            })



        // The address card and the sb_address bar both open the same picker, because
        // loadExchangeAddress shows only one of them at a time.
        findViewById<ConstraintLayout>(R.id.cl_address).setOnClickListener {
            openAddress()
        }

        findViewById<SettingBar>(R.id.sb_address)
            .setOnItemClickListener(object : SettingBar.OnItemClickListener {
                override fun onItemClick(key: String?, value: String?) {
                    openAddress()
                }
            })

        findViewById<SettingBar>(R.id.sb_product)
            .setOnItemClickListener(object : SettingBar.OnItemClickListener {
                override fun onItemClick(key: String?, value: String?) {
                    if (product == null) return
                    var dialog =
                        ExchangeProductDialog(this@ApplyExchangeActivity, product!!,
                            maxExchangeNum, object : ExchangeProductDialog.OnExchangeListener {
                                override fun selectSku(
                                    skuId: Int,
                                    num: Int,
                                    selectList: ExchangeProduct.SkuListBean,
                                    needSelect: String
                                ) {
                                    // The SKU and quantity are stored even for an incomplete
                                    // selection, but skuCheck stays false in that case, so
                                    // checkMustFill still blocks submission.
                                    exchangeSkuId = skuId
                                    exchangeNum = num
                                    skuCheck = false
                                    var result = ""
                                    // An empty string means no attribute is left unselected
                                    if ("" == needSelect) {
                                        skuCheck = true
                                        // The chosen attribute value names are joined with "、";
                                        // for example, values Red and XL produce "Red、XL" on the
                                        // product bar.
                                        for (index in selectList.attr_valueMapList.indices) {
                                            if (index != 0) {
                                                result += "、"
                                            }
                                            result += (selectList.attr_valueMapList[index].value.attrValueName)
                                        }

                                        var view = findViewById<SettingBar>(R.id.sb_product)
                                        view.value = result
                                    }
                                }
                            })
                    // The builder attaches drag and keyboard-lift behaviour to the dialog, and
                    // dialog.show() then displays it.
                    XPopup.Builder(this@ApplyExchangeActivity)
                        .enableDrag(true)
                        .moveUpToKeyboard(true)
                        .asCustom(dialog)
                    dialog.show()
                }

            })
    }


    private fun openAddress() {
        var intent = Intent(this@ApplyExchangeActivity, MyAddressActivity::class.java)
        intent.putExtra("select", true)
        // The "select" extra asks the address screen for a pick, and the reply arrives under
        // request code 888.
        startActivityForResult(intent, 888)
    }

    override fun loadExchangeAddress(bean: AddressList.ConsigneeListBean) {
        consigneeId = bean.consigneeId
        // The placeholder bar is swapped for the filled address card, so the user sees the chosen
        // consignee instead of the prompt.
        findViewById<SettingBar>(R.id.sb_address).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_address).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_address_name).text = bean.consigneeName
        findViewById<TextView>(R.id.tv_address_phone).text = bean.consigneeMobile
        // The address parts are joined with no separator; for example, province P, city C, area A
        // and detail D become "PCAD".
        findViewById<TextView>(R.id.tv_address).text =
            (bean.province + bean.city + bean.area + bean.addressDetail)
    }

    override fun updateRefundExchangeApply(selectPictures: List<String>) {
        // Unlike uploadInfo, this request identifies the existing request by returnApplyId, adds
        // goodsStatus, and sends the pictures under "imgList" rather than "imageUrlList".
        val map = object : HashMap<String, Any?>(9) {
            init {
                put("returnApplyId", returnApplyId)
                put("goodsStatus", goodStatusId)
                // The safe call puts a null value in the map if sb_reason is not found.
                put("returnReason", findViewById<SettingBar>(R.id.sb_reason)?.value)
                put("returnExplain", findViewById<EditText>(R.id.et_describe).text.toString())
                put("skuId", exchangeSkuId)
                put("consigneeId", consigneeId)
                put("productNum", exchangeNum)
                put("imgList", selectPictures)
                put("returnReasonId", selectReasonId)

            }

        }

        val jsonObject = JSONObject(map)
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            jsonObject.toString()
        )

        GlobalLication.getlication().api.updateRefundExchangeApply(
            PrefTool.getString("token"),
            body
        )
            .compose(RxHelper.observableIO2Main(this@ApplyExchangeActivity))
            .subscribe(object : MyObserver<Empty>(this@ApplyExchangeActivity) {
                override fun onSuccess(t: Empty) {
                    toast("修改换货申请成功！请等待卖家审核")
                    // The plain string event is posted before finish(), so any subscriber to it
                    // receives it while this screen is closing.
                    EventBus.getDefault().post("afterSaleApply")
                    finish()
                }

            })
    }

    /**
     * Both values stay 0 until a SKU is picked in the exchange dialog.
     */
    private var exchangeSkuId = 0
    private var exchangeNum = 0
    /**
     * Becomes true only when the latest dialog selection left no attribute unselected; each new
     * selection resets it to false first.
     */
    private var skuCheck = false
    override fun uploadInfo(selectPictures: List<String>) {
        val map = object : HashMap<String, Any>(8) {
            init {
                // The !! throws if orderItemId is null at submit time.
                put("orderItemId", orderItemId!!)
                put("returnReason", findViewById<SettingBar>(R.id.sb_reason).value)
                put("returnExplain", findViewById<EditText>(R.id.et_describe).text.toString())
                put("skuId", exchangeSkuId)
                put("consigneeId", consigneeId)
                put("productNum", exchangeNum)
                put("imageUrlList", selectPictures)
                put("returnReasonId", selectReasonId)
            }
        }

        val jsonObject = JSONObject(map)
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            jsonObject.toString()
        )

        GlobalLication.getlication().api.applyReturn(PrefTool.getString("token"), body)
            .compose(RxHelper.observableIO2Main(this@ApplyExchangeActivity))
            .subscribe(object : MyObserver<Empty>(this@ApplyExchangeActivity) {
                override fun onSuccess(t: Empty) {
                    toast("换货申请成功！请等待卖家审核")
                    EventBus.getDefault().post("afterSaleApply")
                    finish()
                }

            })
    }

    override fun checkMustFill() {
        // The checks run in order: SKU first, then address, then the base class checks. Only the
        // first missing item is toasted, and the method returns without calling super.
        if (!skuCheck) {
            toast("请选择换货商品")
            return
        }

        // A value of -1 means no address has yet been stored by loadExchangeAddress.
        if (consigneeId == -1) {
            toast("请选择收货地址")
            return
        }

        super.checkMustFill()
    }

    override fun setTitle(): String {
        // Supplies the title text shown by the base screen.
        return "申请换货"
    }
}
