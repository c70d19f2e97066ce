/*
 * Shows one shop's business license image fetched from the server. initData reads the shop id and
 * name from the launching intent, puts the name in both title views, then calls getLicense.
 * getLicense posts {"shopId": id} as a JSON body to selectAptitudes through
 * RxHelper.observableIO2Main(this). On success it hands the license URL to Glide. addTextWatermark
 * is a separate helper that stamps text onto a bitmap on a worker thread and keeps the result only
 * in srcBitmap and waterMarkBitMap.
 */
package com.peldetec.shop

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.vondear.rxtool.RxImageTool
import com.peldetec.common.bean.ShopManagerAptitudeBean
import com.peldetec.common.net.RetrofitClient
import com.peldetec.shop.net.RxHelper
import com.peldetec.common.net.observer.MyObserver
import com.peldetec.shop.Base.BaseActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class ShopLicenseActivity : BaseActivity() {
    private var srcBitmap: Bitmap? = null
    private var waterMarkBitMap: Bitmap? = null
    private var waterMarkColor = R.color.color_f93b01
    private var mShopName = ""
    private var mShopId = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_license
    }

    override fun initView() {
    }

    override fun initData() {
        // A missing extra yields 0, which replaces the -1 initial value, so the request is always
        // sent with some id.
        mShopId = intent.getIntExtra("shopId", 0)
        mShopName = intent.getStringExtra("shopName")
        findViewById<TextView>(R.id.tv_title).text = mShopName
        findViewById<TextView>(R.id.tv_shop_name).text = mShopName
        getLicense()
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked(v: View?) {
        when (v?.id) {
            game.lbtb.org.cn.R.id.iv_back -> finish()
        }
    }


    private fun getLicense() {
        val map = HashMap<String, Any>(2)
        map["shopId"] = mShopId
        val jsonObject = JSONObject(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitClient.apiService.selectAptitudes(body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<ShopManagerAptitudeBean>(this) {
                    override fun onSuccess(result: ShopManagerAptitudeBean) {
                        // The image loads only when both the aptitude object and its
                        // businessLicense are non-null; otherwise the ImageView keeps whatever the
                        // layout gives it.
                        if (result.shopManagerAptitudes != null && result.shopManagerAptitudes.businessLicense != null) {
                            setImg(result.shopManagerAptitudes.businessLicense)
                        }
                    }
                })
    }

    fun addTextWatermark(imgPath: String) {
        // Loading and stamping run on a plain new thread, so both bitmap fields are written from
        // that thread and not from the UI thread.
        Thread {
            srcBitmap = RxImageTool.GetLocalOrNetBitmap(imgPath)
            // stamp the watermark three times, each 100px lower than the previous one
            var topMagin = 100f
            for (i in 1..3) {
                waterMarkBitMap = RxImageTool.addTextWatermark(srcBitmap, getString(R.string.water_mark), 20, resources.getColor(waterMarkColor), 0, 0f, topMagin)
                // Feeding the stamped bitmap back in as the source makes the three stamps pile up
                // on one image; without this only the last stamp would remain.
                srcBitmap = waterMarkBitMap
                topMagin += 100f
            }
        }.start()
    }

    private fun setImg(imgPath: String) {
        Glide.with(this).load(imgPath).into(findViewById<ImageView>(R.id.iv_license))
    }
}
