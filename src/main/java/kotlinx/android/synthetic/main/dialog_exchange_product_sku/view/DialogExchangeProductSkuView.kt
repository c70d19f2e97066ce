// Stands in for the Kotlin Android Extensions accessors of the layout dialog_exchange_product_sku (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in a View.
package kotlinx.android.synthetic.main.dialog_exchange_product_sku.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peldetec.shop.View.ExchangeSkuScrollView
import com.peldetec.shop.Widget.Num
import game.lbtb.org.cn.R

val View.num: Num get() = findViewById(R.id.num)
val View.tv_exchange_hint: TextView get() = findViewById(R.id.tv_exchange_hint)
val View.iv_close: View get() = findViewById(R.id.iv_close)
val View.scroll_sku_list: ExchangeSkuScrollView get() = findViewById(R.id.scroll_sku_list)
val View.iv_product: ImageView get() = findViewById(R.id.iv_product)
val View.tv_sku_info: TextView get() = findViewById(R.id.tv_sku_info)
val View.tv_sku_selling_price: TextView get() = findViewById(R.id.tv_sku_selling_price)
val View.tv_unit: TextView get() = findViewById(R.id.tv_unit)
val View.tv_sku_quantity: TextView get() = findViewById(R.id.tv_sku_quantity)
val View.btn_exchange: View get() = findViewById(R.id.btn_exchange)
