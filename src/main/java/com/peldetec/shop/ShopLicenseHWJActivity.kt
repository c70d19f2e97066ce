/*
 * Lists three fixed licenses whose pictures are bundled mipmap resources, so nothing is fetched
 * from the network. Each button opens ShopLicenseHWJPicActivity with a title under "name" and a
 * resource id under "drawableId".
 */
package com.peldetec.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.peldetec.shop.Base.BaseActivity

class ShopLicenseHWJActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_license_hwj
    }

    override fun initView() {
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "证照信息"
    }

    @OnClick(R.id.iv_back, R.id.business_license_first, R.id.business_license_second, R.id.business_license_third)
    fun onViewClicked(v: View?) {
        when (v?.id) {
            game.lbtb.org.cn.R.id.iv_back -> finish()
            // These two extra keys must match exactly what ShopLicenseHWJPicActivity.initData
            // reads, or the viewer gets no title and a resource id of 0.
            R.id.business_license_first -> startActivity(Intent(this, ShopLicenseHWJPicActivity::class.java).putExtra("name", "电信许可").putExtra("drawableId", R.mipmap.business_license_first))
            R.id.business_license_second -> startActivity(Intent(this, ShopLicenseHWJPicActivity::class.java).putExtra("name", "营业执照").putExtra("drawableId", R.mipmap.business_license_second))
            R.id.business_license_third -> startActivity(Intent(this, ShopLicenseHWJPicActivity::class.java).putExtra("name", "食品许可证").putExtra("drawableId", R.mipmap.business_license_third))
        }
    }
}
