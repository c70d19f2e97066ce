// Stands in for the Kotlin Android Extensions accessors of the layout activity_h5_pay (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.activity_h5_pay

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.tencent.smtt.sdk.WebView
import game.lbtb.org.cn.R

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.web_view: WebView get() = findViewById(R.id.web_view)
