// Stands in for the Kotlin Android Extensions accessors of the layout activity_my_golden_bean (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.activity_my_golden_bean

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import game.lbtb.org.cn.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.tv_how_get_beans: View get() = findViewById(R.id.tv_how_get_beans)
val Activity.iv_question: View get() = findViewById(R.id.iv_question)
val Activity.tv_detail: View get() = findViewById(R.id.tv_detail)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.refresh: SmartRefreshLayout get() = findViewById(R.id.refresh)
val Activity.tv_beans_num: TextView get() = findViewById(R.id.tv_beans_num)
val Activity.tv_coming_soon_num: TextView get() = findViewById(R.id.tv_coming_soon_num)
val Activity.tv_no_data: View get() = findViewById(R.id.tv_no_data)
