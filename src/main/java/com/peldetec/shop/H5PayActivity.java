package com.peldetec.shop;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 微信H5支付
 */
public class H5PayActivity extends BaseActivity {
    public static final String TAG = "H5PayActivity";
    @BindView(game.lbtb.org.cn.R.id.web_view)
    WebView mWebView;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(game.lbtb.org.cn.R.id.iv_back)
    ImageView ivBack;
    /**
     * Pay page URL from the "INTENT_WX_H5_PAY_URL" extra; a missing or empty value ends the
     * activity before anything loads.
     */
    private String wxH5PayUrl;
    /**
     * Set only by the "PAYED" event and never cleared in this class, so every onResume after that
     * sends the status request again.
     */
    private boolean isPayed = false;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_pay;
    }
    
    @Override
    protected void initView() {
        mWebView.setVisibility(View.INVISIBLE);
        // Registering before the WebView can post "PAYED" lets onMessageEvent receive it;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvTitle.setText("微信支付");
        orderId = getIntent().getStringExtra("orderId");
        Logger.i("orderidh5:" + orderId);
        wxH5PayUrl = getIntent().getStringExtra("INTENT_WX_H5_PAY_URL");
        // TextUtils.isEmpty covers both null and "", so a missing extra shows a toast and
        // finishes; the return skips all WebView setup below.
        if (TextUtils.isEmpty(wxH5PayUrl)) {
            ToastUtils.showToast(this, "获取支付参数失败");
            finish();
            return;
        }
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "https://share1.shop.example");
        mWebView.loadUrl(wxH5PayUrl, extraHeaders);
        
        WebSettings settings = mWebView.getSettings();
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        // Appends "android" straight onto the existing user agent with no separator, so the page
        // sees the stock agent with that suffix attached.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + "android");
        
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Hand the WeChat pay scheme over to the WeChat app
                if (s.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                    // Posted when the pay app is opened, not when payment completes; isPayed only
                    // means the user left for payment, and the server query on return decides the
                    // real result.
                    EventBus.getDefault().post("PAYED");
                    Log.i(TAG, "onMessageEvent post");
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }
    
    @Override
    protected void initData() {
    
    }
    
    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onViewClicked() {
        // Tears down the WebView before finishing; nulling the field makes onDestroy's null check
        // skip a second destroy.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        finish();
    }
    
    /**
     * ThreadMode.MAIN delivers on the main thread because dismissDialog touches UI; only the
     * strings "PAYED" and "DISMISS" act, and any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String action) {
        switch (action) {
            case "PAYED":
                Log.i(TAG, "onMessageEvent on");
                isPayed = true;
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }
    
    @Override
    protected void onRestart() {
        Log.i(TAG, "onRestart");
        super.onRestart();
    }
    
    @Override
    protected void onStart() {
        Log.i(TAG, "onStart");
        super.onStart();
    }
    
    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        // Checked before super.onResume, so the first resume after the pay app was launched
        // immediately shows the dialog and sends the status request.
        if (isPayed)
            getPayStatus();
        super.onResume();
    }
    /**
     * Read in initView from the "orderId" extra and sent unchanged in the status request.
     */
    private String orderId;
    
    /**
     * Posts the JSON object {"orderId": orderId, "mall": 2} together with the stored token, with a
     * progress dialog shown while it runs. On success, the result screen receives the award
     * number, order amount and calculate power as extras. The new-task and clear-task flags remove
     * this activity and the rest of the back stack.
     */
    private void getPayStatus() {
        Logger.i("orderidh5pay:" + orderId);
        showDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("mall", 2);
        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        GlobalLication.getlication().getApi()
                .payStatus(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PayStatus>>(this) {
            @Override
            protected void succeed(Response<BaseBean<PayStatus>> response) {
                // Dismissal is routed through EventBus to onMessageEvent, which runs dismissDialog
                // on the main thread.
                EventBus.getDefault().post("DISMISS");
                startActivity(new Intent(H5PayActivity.this, PayResultShopActivity.class).putExtra("number", response.body().getData().getAwardAtoshiNumber()).putExtra("money", response.body().getData()
                        .getOrderAmount()).putExtra("power", response.body().getData().getCalculatePower()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        // Pairs with the register in initView; the null check covers the back-button path that
        // already destroyed the WebView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
