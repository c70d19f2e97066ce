/*
 * Shows a list of products fetched from the shop API, and fades in the toolbar as the app bar
 * collapses. The BaseLoadDataActivity overrides connect the steps: getNetworkMethod builds the
 * request, handleData stores the page result, and convertItemView binds each row. The row and
 * cover layouts come from getItemView, and the screen layout from getLayoutId. initView adds the
 * row click handler, the app bar offset listener and the back button. onOffsetChanged recomputes
 * the toolbar alpha on every scroll offset, and shows the title only when the toolbar is fully
 * opaque.
 */
package com.peldetec.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.peldetec.shop.Base.BaseLoadDataActivity
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.shop.Utils.XCRoundRectImageView
import com.peldetec.shop.helper.UrlManager
import com.peldetec.shop.net.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import kotlin.math.roundToInt

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

//赚币推荐
class AEarnCoins:BaseLoadDataActivity<ShopProductListBean,ShopProductListBean.ProductMapListBean>(),AppBarLayout.OnOffsetChangedListener {
    override fun getNetworkMethod(): Observable<BaseResponse<ShopProductListBean>> {
        // The request body is fixed, so only page 1 with up to 20 items and showType 3 is ever
        // requested.
        val map: MutableMap<String, Any?> = HashMap(2)
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["showType"] = 3
        val json = JSONObject(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        // Registers the "mall" domain name with the shop base URL before the call, so
        // RetrofitUrlManager can route requests that name that domain.
        RetrofitUrlManager.getInstance().putDomain("mall", UrlManager.shopBaseUrl);
        return  GlobalLication.getlication().api.getActivityProductList(body)
    }

    override fun handleData(bean: ShopProductListBean?) {
        // A null bean or product list throws here. An empty list shows the empty view and leaves
        // maxPage unchanged, but list is still assigned.
        if (bean!!.productMapList!!.size==0){
            loadEmptyView()
        }else{
            maxPage = bean.page.totalPages
        }
        list = bean.productMapList
    }

    override fun convertItemView(helper: BaseViewHolder?, item: ShopProductListBean.ProductMapListBean?) {
        // yuanzibi is turned into text with toString before formatting, while yuanli is passed to
        // String.format as it stands.
        helper!!.setText(game.lbtb.org.cn.R.id.tv_name,item!!.product_name )
            .setText(R.id.tv_price,item.skuPrice )
            .setText(R.id.tv_return_atoshi,String.format(getString(R.string.give_bi), item.yuanzibi.toString()) )
            .setText(R.id.tv_return_power,String.format(getString(R.string.give_yuanli), item.yuanli) )

        // The cover view is cast to XCRoundRectImageView, so the layout must declare that type or
        // the cast throws.
        Glide.with(applicationContext).load(item.imgUrl  ).into(helper.getView<View>(game.lbtb.org.cn.R.id.iv_cover) as XCRoundRectImageView)
    }

    override fun title(): String? {
        return getString(R.string.earn_coins_recommendation)
    }

    override fun getItemView(): Int {
        return R.layout.item_earn_coin
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_earn_coins
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Example: totalScrollRange 300 and verticalOffset -150 give alpha 150, then 150/300*255 =
        // 127.5, which rounds to 128 for a half-transparent toolbar. At -300 the result is 255.
        val alpha = Math.abs(verticalOffset*1.0f)//abs的作用是取绝对值
        var progress = (alpha/appBarLayout?.totalScrollRange!!*0xFF).roundToInt()
        val mToolbar =findViewById<Toolbar>(R.id.toolbar)
        mToolbar.setBackgroundColor(Color.argb(progress,0xF5,0x61,0x34))
        // The title appears only at exactly 255, meaning the app bar is fully collapsed. Any
        // partial offset hides it.
        if (progress == 0XFF){
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }
    }

    override fun initView() {
        super.initView()
        // setListener uses adapter, so it runs after super.initView.
        setListener()

    }

    private fun setListener() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // product_id is unwrapped with !!, so a null id throws instead of opening the
                // detail screen.
                var item = adapter.data[position] as ShopProductListBean.ProductMapListBean
                val id = item.product_id
                val intent = Intent(this@AEarnCoins, CommodityActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("id", id!!)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })

        // The activity itself is the offset listener, so onOffsetChanged runs on each app bar
        // scroll.
        findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(this)
        findViewById<ImageView>(R.id.iv_back_earn).setOnClickListener { finish() }
    }

}
