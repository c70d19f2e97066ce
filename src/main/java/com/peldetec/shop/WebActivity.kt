/*
 * Shows one web page inside the app under a title bar, with a loading indicator and a back button
 * that closes the screen. initView reads the address and title from the launching intent, starts
 * the load, and installs a view client. That client keeps http(s) links in the same view, sends
 * other schemes to whatever app handles them, and hides the indicator when a page finishes.
 * onDestroy tears the view down.
 */
package com.peldetec.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.peldetec.common.base.BaseActivity
import com.peldetec.common.manager.StatusManager
import kotlinx.android.synthetic.main.activity_h5_pay.*

class WebActivity : BaseActivity() {

    private var mUrl = ""
    private  var mTitle = ""
    override fun setStatusBar() {
        StatusManager.transparentStatusBar(this, true)
    }

    override fun initData() {
        initHardwareAccelerate()
    }

    override fun initView() {
        showLoading()

        // The !! throws when the intent carries no extras bundle at all; a missing key only yields
        // an empty string.
        mUrl = intent.extras!!.getString("url","")
        mTitle = intent.extras!!.getString("title","")
        tv_title.text = mTitle
        web_view.loadUrl(mUrl)

        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = object : WebViewClient() {
            // Web links are loaded back into this same view; any other scheme (a phone number, a
            // payment app) goes to the app that handles it. Returning true stops the default
            // handling of the link.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                if (!url.startsWith("http")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
                webView.loadUrl(url)
                Log.e("WebActivity", "url == $url")
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every finished page, including pages reached through later
                // links, not only the first one.
                hideLoading()
            }
        }
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun initHardwareAccelerate() {
        try {
            // Any failure here, such as an unparsable version string, is swallowed, and the window
            // keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (web_view != null) {
            web_view.removeAllViews()
            web_view.destroy()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_h5_pay
    }
}
