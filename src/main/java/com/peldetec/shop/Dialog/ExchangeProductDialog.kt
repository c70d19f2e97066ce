/*
 * Shows a bottom popup where the user picks a SKU of an exchange product and a quantity capped at
 * maxExchangeNum, then hands the choice to OnExchangeListener. onCreate sets up the quantity
 * control and the initial SKU state, then attaches a listener to the scroll_sku_list picker. That
 * listener keeps selectedSku in step with the picker and enables the quantity control only while a
 * SKU is chosen. The exchange button reads selectedSku and the picker's state, checks stock, and
 * only then calls the callback and dismisses.
 */
package com.peldetec.shop.Dialog

import android.app.Activity
import android.widget.Toast
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.peldetec.shop.Bean.ExchangeProduct
import com.peldetec.shop.Bean.SelectSkuAttr
import com.peldetec.shop.R
import com.peldetec.shop.View.OnExchangeSkuListener
import kotlinx.android.synthetic.main.dialog_exchange_product_sku.view.*

class ExchangeProductDialog(
    activity: Activity,
    private val product: ExchangeProduct,
    private val maxExchangeNum: Int,
    private val callback: OnExchangeListener
) :
    BottomPopupView(activity) {

    private val skuList: List<ExchangeProduct.SkuListBean> = product.skuList
    // Null while no SKU is fully chosen; set by picker callbacks or by auto-selection in
    // updateSkuData.
    private var selectedSku: ExchangeProduct.SkuListBean? = null

    private var priceFormat: String? = null
    private var stockQuantityFormat: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exchange_product_sku
    }

    override fun onCreate() {
        super.onCreate()
        // The format strings must be loaded before updateSkuData runs, because it dereferences
        // stockQuantityFormat with !!.
        priceFormat = context.getString(R.string.comm_price_format)
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock)
        // Quantity stays disabled until a SKU is selected and is capped at maxExchangeNum.
        num.disable()
        num.setMaxValue(maxExchangeNum)
        tv_exchange_hint.text = "最多可换${maxExchangeNum}个"
        updateSkuData()
        iv_close.setOnClickListener { dismiss() }

        scroll_sku_list.setListener(object : OnExchangeSkuListener {
            override fun onSkuSelected(sku: ExchangeProduct.SkuListBean) {
                selectedSku = sku
                Glide.with(context).load(selectedSku!!.sku.skuImg)
                    .into(iv_product)
                val attrValueMapList: List<ExchangeProduct.SkuListBean.AttrValueMapListBean> =
                    selectedSku!!.attr_valueMapList
                val sb = StringBuilder()
                num.enable()
                for (i in attrValueMapList.indices) {
                    if (i != 0) sb.append("　")
                    sb.append("\"" + attrValueMapList[i].value.attrValueName + "\"")
                }
                tv_sku_info.text = "已选：$sb"
                tv_sku_selling_price.text = "￥${sku.sku.skuPrice}"
                if (sku.sku.skuType != null) {
                    tv_unit.text = "/" + sku.sku.skuType.toString()
                }
                tv_sku_quantity.text =
                    String.format(stockQuantityFormat!!, selectedSku!!.sku.skuStock.toString())
                num.numText
                // Re-applies the exchange cap after each new SKU selection.
                num.setMaxValue(maxExchangeNum)
            }

            override fun onSelect(selectAttribute: SelectSkuAttr) {
                // A partial selection prompts for the first attribute the picker still reports as
                // unselected.
                var result = scroll_sku_list.firstUnelectedAttributeName
                tv_sku_info.text = "请选择：${result}"
            }

            override fun onUnselected(unselectedAttribute: SelectSkuAttr) {
                // Clearing the SKU makes the exchange button show its "choose" toast instead of
                // calling back.
                selectedSku = null
                var result = scroll_sku_list.firstUnelectedAttributeName
                tv_sku_info.text = "请选择：${result}"
                num.disable()
            }
        })

        btn_exchange.setOnClickListener {
            if (selectedSku != null) {
                // A stock of 0 or below blocks the exchange with a sold-out toast.
                if (1 > selectedSku!!.sku.skuStock) {
                    Toast.makeText(context, "此商品已经售罄啦", Toast.LENGTH_SHORT).show()
                } else {
                    // The callback fires only when the picker's first unselected attribute name is
                    // empty; otherwise the click does nothing.
                    if ("" == scroll_sku_list.firstUnelectedAttributeName) {
                        callback.selectSku(
                            selectedSku?.sku!!.skuId,
                            num.num,
                            scroll_sku_list.selectedSku,
                            scroll_sku_list.allUnelectedAttributeName
                        )
                        dismiss()
                    }
                }
            } else {
                Toast.makeText(context, "请选择" + scroll_sku_list.firstUnelectedAttributeName, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateSkuData() {
        scroll_sku_list.setAttrList(product.attrList, product.skuList)
        // Requires a non-empty skuList, since index 0 is read unconditionally.
        var sku = product.skuList[0]
        // With exactly one child in the picker's container and exactly one SKU, that SKU is
        // auto-selected and fully shown. With more SKUs, the first SKU's image and stock are
        // previewed and the user is asked for its first attribute.
        if (scroll_sku_list.skuContainerLayout.childCount == 1) {
            if (product.skuList.size == 1) {
                selectedSku = sku
                num.enable()
                if (selectedSku?.sku?.skuType != null) {
                    tv_unit.text = "/" + selectedSku?.sku?.skuType
                }
                // Pushes the auto-selection into the picker so its selectedSku, later passed to
                // the callback, matches this dialog's.
                scroll_sku_list.selectedSku = selectedSku

                Glide.with(context).load(selectedSku!!.sku.skuImg)
                    .into(iv_product)

                val stringBuilder = StringBuilder()
                tv_sku_selling_price.text = "￥" + selectedSku?.sku?.skuPrice
                tv_sku_quantity.text =
                    String.format(stockQuantityFormat!!, selectedSku!!.sku.skuStock.toString())
                for (i in selectedSku!!.attr_valueMapList.indices) {
                    if (i != 0) {
                        stringBuilder.append("　")
                    }
                    stringBuilder.append("\"" + selectedSku!!.attr_valueMapList[i].value.attrValueName + "\"")
                }
                num.enable()
                tv_sku_info.text = "已选：" + stringBuilder
            } else {
                Glide.with(context).load(sku.sku.skuImg)
                    .into(iv_product)

                tv_sku_quantity.text =
                    String.format(stockQuantityFormat!!, sku.sku.skuStock.toString())
                tv_sku_info.text = "请选择：" + sku.attr_valueMapList[0].attr.attrName
            }
        } else {
            // With several children in the picker's container, only the first SKU's unit is shown,
            // quantity stays disabled, and the user is prompted for the first attribute.
            if (skuList[0].sku.skuType != null) {
                tv_unit.text = "/" + skuList[0].sku.skuType
            }
            num.disable()
            tv_sku_info.text = "请选择：" + skuList[0].attr_valueMapList[0].attr.attrName

        }
    }

    // Receives the SKU id, the quantity from num, the picker's selected SKU and its
    // all-unselected-attribute text.
    interface OnExchangeListener {
        fun selectSku(
            skuId: Int,
            exchangeNum: Int,
            selectSku: ExchangeProduct.SkuListBean,
            unselectSku: String
        )
    }

}
