// Stands in for the Kotlin Android Extensions accessors of the layout fragment_main (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in a Fragment's view.
package kotlinx.android.synthetic.main.fragment_main

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import game.lbtb.org.cn.R

val Fragment.tv_search: View get() = requireView().findViewById(R.id.tv_search)
val Fragment.rv: RecyclerView get() = requireView().findViewById(R.id.rv)
val Fragment.iv_to_top: ImageView get() = requireView().findViewById(R.id.iv_to_top)
val Fragment.refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh)
