// Stands in for the Kotlin Android Extensions accessors of the layout activity_device_manager (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.activity_device_manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import game.lbtb.org.cn.R

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.llContainer: ViewGroup get() = findViewById(R.id.llContainer)
