/*
 * Shows an about screen with the installed version name on a SettingBar. It routes taps on the
 * back button, the agreements bar, the version bar and the license text through a single click
 * handler.
 */
package com.peldetec.shop

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Utils.ToastUtils
import com.peldetec.shop.Widget.SettingBar

import kotlin.jvm.JvmField

class AboutActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.sb_version)
    var sbVersion: SettingBar? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        val packageManager = packageManager
        var packageInfo: PackageInfo? = null
        try {
            // Reads this app's own package info with no flags. If the package is not found, the
            // exception is only printed and the version text keeps its layout value.
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            sbVersion?.getRightTextView()?.setText("当前版本" + packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun initView() {}
    /**
     * ButterKnife binds all four ids to this method, which compares view.id to pick the action.
     * Tapping the version bar only shows a fixed toast.
     */
    @OnClick(R.id.iv_back, R.id.sb_agreements, R.id.sb_version, R.id.tv_shop_license)
    fun onViewClicked(view: View?) {
        if (view?.id == game.lbtb.org.cn.R.id.iv_back) {
            finish()
        } else if (view?.id == game.lbtb.org.cn.R.id.sb_agreements) {
            startActivity(Intent(this, PoliciesAgreementsActivity::class.java))
        } else if (view?.id == R.id.sb_version) {
            ToastUtils.showToast(applicationContext, "当前已经是最新版本！")
        } else if (view?.id == R.id.tv_shop_license) {
            startActivity(Intent(this, ShopLicenseHWJActivity::class.java))
        }
    }
}
