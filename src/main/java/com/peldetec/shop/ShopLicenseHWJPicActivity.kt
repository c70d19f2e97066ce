/*
 * Shows a single bundled license image full screen. The title and the drawable resource id come
 * from the "name" and "drawableId" extras that ShopLicenseHWJActivity puts on the intent.
 */
package com.peldetec.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.OnClick
import com.peldetec.shop.Base.BaseActivity

class ShopLicenseHWJPicActivity : BaseActivity() {

    private var drawableId = 0
    private var name = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_license_hwj_pic
    }

    override fun initView() {
    }

    override fun initData() {
        drawableId = intent.getIntExtra("drawableId", 0)
        name = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_title).text = name
        setImg(drawableId)
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked(v: View?) {
        when (v?.id) {
            game.lbtb.org.cn.R.id.iv_back -> finish()
        }
    }

    /**
     * Despite the parameter name, this takes a drawable resource id, not a path.
     */
    private fun setImg(imgPath: Int) {
        findViewById<ImageView>(R.id.iv_license).setImageResource(imgPath)
    }
}
