/*
 * Opens a payment page from the intent extra INTENT_WX_H5_PAY_URL in an X5 WebView, sending a
 * fixed Referer header. When the extra is missing or empty it shows a toast and closes instead.
 * The WebView is torn down in onDestroy.
 */
package com.peldetec.shop;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class H5DownAliAcitvity extends BaseActivity {

    private String wxH5PayUrl;//支付的链接
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_pay;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(game.lbtb.org.cn.R.id.web_view);
        wxH5PayUrl = getIntent().getStringExtra("INTENT_WX_H5_PAY_URL");
        // The early return keeps the rest of initView from running on an activity that is already
        // finishing.
        if (TextUtils.isEmpty(wxH5PayUrl)) {
            ToastUtils.showToast(this, "获取支付参数失败");
            finish();
            return;
        }

        // These extra headers apply to this loadUrl call only; later navigations go through the
        // WebViewClient below.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "https://share.example");//设置 Referer
        mWebView.loadUrl(wxH5PayUrl, extraHeaders);

        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setTextZoom(100);//设置字体大小
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);//不保存表单数据
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setDomStorageEnabled(true);//设置是否开启本地DOM存储
        settings.setUseWideViewPort(true);//设置此属性,可任意比例缩放。
        settings.setLoadWithOverviewMode(true);//设置webview推荐使用的窗口
        settings.setLoadsImagesAutomatically(true); // 加载图片
        settings.setSupportZoom(false);//设置是否开启页面放大缩小功能
        // "android" is appended straight to the existing user agent with no separator.
        settings.setUserAgentString(settings.getUserAgentString() + "android");//加一段请求标识
        // Both overrides only call super, so link handling and page completion keep the default
        // behaviour.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the field is nulled so the destroyed WebView
        // is not used again.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
