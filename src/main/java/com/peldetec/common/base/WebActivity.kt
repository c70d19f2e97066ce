/*
 * Activity hosting an X5WebView from activity_base. The back key steps through page history before
 * closing, and onDestroy stops loading and destroys the web view.
 */
package com.peldetec.common.base

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import com.peldetec.common.R
import com.peldetec.common.widget.X5WebView

class WebActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_base

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back pops web history when there is any, consuming the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<X5WebView>(R.id.web).canGoBack()) {
            findViewById<X5WebView>(R.id.web).goBack()
            return true
        }
        // With no history left, back finishes the activity and still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish()
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 跳转
     */
    private fun openSystemBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE restricts resolution to activities that declare the browsable
        // category.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<X5WebView>(R.id.web) != null) {
            findViewById<X5WebView>(R.id.web).stopLoading()
            findViewById<X5WebView>(R.id.web).destroy()
        }
    }
}
