// Stands in for the Kotlin Android Extensions accessors of the layout activity_after_sale_select (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.activity_after_sale_select

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import game.lbtb.org.cn.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.iv_cover: ImageView get() = findViewById(R.id.iv_cover)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_attr: TextView get() = findViewById(R.id.tv_attr)
val Activity.iv_not: View get() = findViewById(R.id.iv_not)
val Activity.tv_hint: TextView get() = findViewById(R.id.tv_hint)
val Activity.cl_product: View get() = findViewById(R.id.cl_product)
