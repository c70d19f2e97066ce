// Stands in for the Kotlin Android Extensions accessors of the layout activity_search_product (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in an Activity.
package kotlinx.android.synthetic.main.activity_search_product

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zhy.view.flowlayout.TagFlowLayout
import game.lbtb.org.cn.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.rv_search_result: RecyclerView get() = findViewById(R.id.rv_search_result)
val Activity.iv_to_top: ImageView get() = findViewById(R.id.iv_to_top)
val Activity.search_bar: EditText get() = findViewById(R.id.search_bar)
val Activity.fl_search_records: TagFlowLayout get() = findViewById(R.id.fl_search_records)
val Activity.iv_arrow: View get() = findViewById(R.id.iv_arrow)
val Activity.clear_all_records: View get() = findViewById(R.id.clear_all_records)
val Activity.ll_clean_all: View get() = findViewById(R.id.ll_clean_all)
val Activity.tv_clean_all: View get() = findViewById(R.id.tv_clean_all)
val Activity.tv_complete: View get() = findViewById(R.id.tv_complete)
val Activity.gp_not: View get() = findViewById(R.id.gp_not)
val Activity.layout_mall_search: View get() = findViewById(R.id.layout_mall_search)
