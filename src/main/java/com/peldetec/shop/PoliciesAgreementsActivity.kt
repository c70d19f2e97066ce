/*
 * Shows the policies screen with a transparent status bar. Its two setting bars open WebActivity
 * with a title extra and a url extra.
 */
package com.peldetec.shop

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.peldetec.common.base.BaseActivity
import com.peldetec.common.manager.StatusManager
import com.peldetec.shop.Widget.SettingBar

class PoliciesAgreementsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
       return R.layout.activity_policies_agreements
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.policies_and_agreements)
    }

    override fun setStatusBar() {
        StatusManager.transparentStatusBar(this@PoliciesAgreementsActivity, true)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Both click handlers share one Intent. Each click overwrites both extras before starting,
        // so the started screen always gets the values of the bar that was tapped.
        val intent = Intent(this, WebActivity::class.java)
        findViewById<SettingBar>(R.id.sb_policies).setOnClickListener {
            intent.putExtra("title", getString(R.string.privacy_policy))
            intent.putExtra("url", "https://share.example/#/privacyagreement")
            startActivity(intent)
        }
        findViewById<SettingBar>(R.id.sb_agreements).setOnClickListener {
            intent.putExtra("title", getString(R.string.user_agreements))
            intent.putExtra("url", "https://share.example/#/usersagreement")
            startActivity(intent)
        }
    }
}
