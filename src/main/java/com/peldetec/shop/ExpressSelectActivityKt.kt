/*
 * Lists the items of one order and opens an express screen for the tapped item. initView reads the
 * "orderId" extra and sets up the adapter. initData then calls getOrderItem, which posts that id
 * with the stored token. The async reply fills list and the adapter. The click handler reads from
 * that same list field, so taps before the reply arrives, or after an empty reply, do nothing.
 */
package com.peldetec.shop

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.peldetec.shop.Adapter.ExpressSelectAdapter
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Base.BaseBean
import com.peldetec.shop.Bean.OrderItem
import com.peldetec.shop.Utils.DataCallBack
import com.peldetec.shop.Utils.PrefTool

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

class ExpressSelectActivityKt : BaseActivity() {
    @BindView(game.lbtb.org.cn.R.id.rv)
    lateinit var rv: RecyclerView
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    lateinit var tvTitle: TextView
    private lateinit var adapter: ExpressSelectAdapter
    private var list: List<OrderItem.ListBean>? = null
    private var orderId :String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_recyclerview
    }

    override fun initView() {
        tvTitle.setText("物流")
        rv.layoutManager = LinearLayoutManager(applicationContext)
        adapter = ExpressSelectAdapter(applicationContext)
        rv.adapter = adapter
        // orderId is null when the intent has no extras or no "orderId" entry.
        orderId  = intent.extras?.getString("orderId")
        adapter.setOnExpressClickListener(object:ExpressSelectAdapter.OnExpressClick{
            override fun onExpressClick(position: Int) {
                if (list != null){
                    // A null newOrderItemId skips navigation. The position must be inside list, or
                    // get throws.
                    list?.get(position)?.newOrderItemId?.let { Intent(this@ExpressSelectActivityKt,ExpressActivity::class.java).putExtra("orderItemId",it).let { startActivity( it) } }
                }
            }

        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        getOrderItem()
    }

    private fun getOrderItem() {
        val map: MutableMap<String, Any?> = HashMap(1)
        map["orderId"] = (this.orderId)
        val json = JSONObject(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString())
        // The token is read from PrefTool under "token". The call is enqueued, so succeed runs
        // later with the response.
        GlobalLication.getlication().api.getOrderItem(PrefTool.getString("token"), body).enqueue(object : DataCallBack<BaseBean<OrderItem>>(applicationContext) {
            override fun succeed(response: Response<BaseBean<OrderItem>>) {
                // A missing body or data leaves list null, which disables item clicks.
                list= response.body()?.data?.list
                adapter?.upData(list)
            }
        })
    }
}
