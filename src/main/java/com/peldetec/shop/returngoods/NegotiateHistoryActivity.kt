/*
 * Shows the negotiation history of one after-sale application. The application id arrives as the
 * "applyId" intent extra and is posted as a JSON body together with the stored token. The response
 * fills both a header view and the list. The header layout is inflated and attached to the adapter
 * during view setup. The success callback later writes the time and reason into that same lateinit
 * header, so it must be inflated before any response arrives.
 */
package com.peldetec.shop.returngoods

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper

import java.util.HashMap
import java.util.Locale

import kotlinx.android.synthetic.main.activity_negotiate_history.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 描述：协商记录界面
 */
class NegotiateHistoryActivity : BaseActivity() {
    private lateinit var view: View
    private var adapter = NegotiateAdapter()
    /**
     * Application id sent to the server; it stays empty until initData reads the intent.
     */
    private var id_2 = ""

    override fun initView() {
        tv_title.text = "协商历史"
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(applicationContext)
        view = layoutInflater.inflate(R.layout.activity_negotiate_history_header, null, false)
        adapter.addHeaderView(view)
    }

    override fun initData() {
        // A missing "applyId" key yields an empty string, which is then sent as the id.
        id_2 = intent?.extras!!.getString("applyId", "")
        getNegotiateHistory()
    }

    /**
     * 获取协商记录
     */
    private fun getNegotiateHistory() {
        val map = HashMap<String, String>()
        map["id"] = id_2
        // The single-entry map becomes a body of the form {"id":"<applyId>"}.
        val obj = JSONObject(map as Map<*, *>)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            obj.toString()
        )
        GlobalLication.getlication().api
            .getNegotiateHistory(PrefTool.getString("token"), body)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<NegotiateBean>(this) {

                override fun onSuccess(result: NegotiateBean) {
                    view.findViewById<TextView>(R.id.tv_time).text =
                        result.apply.cTime?.replace("T", " ", false)
                    view.findViewById<TextView>(R.id.tv_reason).text =
                        String.format(
                            Locale.CHINA,
                            getString(R.string.negotiate_dietial),
                            when (result.apply.returnServiceType) {
                                ReturnConst.SERVICE_REFUND -> "退款"
                                ReturnConst.SERVICE_EXCHANGE -> "换货"
                                ReturnConst.SERVICE_RETURN -> "退货"
                                else -> ""
                            }, result.apply.returnReason
                        )
                    view.findViewById<View>(R.id.tv_refund)
                    adapter.setNewData(result.appHistories)
                }

            })
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_negotiate_history
    }
}
