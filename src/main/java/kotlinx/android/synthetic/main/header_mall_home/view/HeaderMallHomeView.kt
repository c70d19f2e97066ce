// Stands in for the Kotlin Android Extensions accessors of the layout header_mall_home (the plugin
// can't run in this build): the ids that the Kotlin code uses, looked up in a View.
package kotlinx.android.synthetic.main.header_mall_home.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldetec.common.bean.BannerBean
import com.peldetec.common.bean.ShopProductListBean
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import game.lbtb.org.cn.R

val View.banner: BannerViewPager<BannerBean.DataBean, BaseViewHolder<BannerBean.DataBean>> get() = findViewById(R.id.banner)
val View.product_banner: BannerViewPager<ArrayList<ShopProductListBean.ProductMapListBean>, BaseViewHolder<ArrayList<ShopProductListBean.ProductMapListBean>>> get() = findViewById(R.id.product_banner)
val View.rv_coin: RecyclerView get() = findViewById(R.id.rv_coin)
