// Stands in for the Kotlin Android Extensions accessors of the layout layout_apply_return_refund (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.layout_apply_return_refund

import android.app.Activity
import android.widget.TextView
import com.peldetec.shop.Widget.SettingBar
import game.lbtb.org.cn.R

val Activity.sb_reason: SettingBar get() = findViewById(R.id.sb_reason)
val Activity.sb_good_status: SettingBar get() = findViewById(R.id.sb_good_status)
val Activity.sb_money: SettingBar get() = findViewById(R.id.sb_money)
val Activity.tv_express_fee: TextView get() = findViewById(R.id.tv_express_fee)
