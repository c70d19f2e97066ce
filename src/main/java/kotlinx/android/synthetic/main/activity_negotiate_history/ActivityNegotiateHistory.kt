// Stands in for the Kotlin Android Extensions accessors of the layout activity_negotiate_history (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.activity_negotiate_history

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import game.lbtb.org.cn.R

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
