/*
 * Runs the checkout for one order. showPayType fetches the payment methods the server offers for
 * orderInfo's order and shows them in a popup. The chosen code is routed to one of several flows:
 * a wallet SDK call on a background thread, a deep link into a wallet app, an in-app web page, or
 * a mini-program launch. Leaving for an external app sets isAliPay or isWeChatPay, so onResume
 * asks the server for the payment status when the user returns. The SDK flow reports through
 * MyHandler instead, and both paths end in getPayStatus opening the result screen.
 */
package com.peldetec.shop.Abstract;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldetec.common.bean.PayPreAdapay;
import com.peldetec.common.net.RetrofitClient;
import com.peldetec.common.net.observer.MyObserver;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.WePay;
import com.peldetec.shop.Bean.WechatPrePay;
import com.peldetec.shop.Dialog.DialogAlipay;
import com.peldetec.shop.Dialog.PayProductDialog;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.H5DownAliAcitvity;
import com.peldetec.shop.H5PayActivity;
import com.peldetec.shop.PayResultShopActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PayUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.shop.YeePayActivity;
import com.peldetec.shop.net.RxHelper;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BasePayActivity extends BaseActivity {

    /**
     * Subclasses must set this before showPayType, because every request reads the order id
     * through this chain with no null checks.
     */
    public OrderNew orderInfo;
    /**
     * Replaced by each successful pay-type response and handed to the popup as its list of
     * choices.
     */
    public List<PayTypeOrder.PayTypeBean> list;
    /**
     * Receives the SDK result map from the background payment thread in payAli, so the result is
     * handled on the thread that built the activity.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Created in showPayType; payWechat uses it, and payWechat is only reachable through the popup
     * that showPayType opens.
     */
    private WeChatHelper helper;
    /**
     * Holds the last payInfo from the aggregated pre-pay response, used for both the deep link and
     * the download page.
     */
    private String payInfo;
    /**
     * Once true, these flags are not cleared here, so every later onResume repeats the status
     * query.
     */
    private boolean isAliPay = false;
    private boolean isWeChatPay = false;

    /**
     * 显示支付方式
     */
    public void showPayType() {
        // The helper must exist before the popup appears, because choosing code 1 calls payWechat,
        // which uses it right away.
        helper = new WeChatHelper(this);
        // The loading dialog is dismissed in succeed and in onFailure(Call, Throwable).
        showDialog();
        Map<String, Object> map1 = new HashMap<>();
        // Appending "" sends the id as a JSON string, so an id of 42 goes out as "42";
        // getPreAdapay, payEbao and getPayStatus send the raw number 42.
        map1.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId() + "");
        JSONObject jsonObject = new JSONObject(map1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // onResponse is overridden below, so the routing of result codes for this call is decided
        // here rather than in DataCallBack.
        GlobalLication.getlication().getApi().getPayTypeOrder(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<PayTypeOrder>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PayTypeOrder>> response) {
                dismissDialog();
                list = response.body().getData().getPayType();

                showPayTypeDialog();
            }

            @Override
            public void onFailure(Call<BaseBean<PayTypeOrder>> call, Throwable t) {
                dismissDialog();
            }

            @Override
            public void onResponse(Call<BaseBean<PayTypeOrder>> call, Response<BaseBean<PayTypeOrder>> response) {
                // HTTP 200 is checked first, then the body code. Code 100 runs succeed, and 400
                // only shows the message. Any other code shows the message and calls
                // onFailure(String); for "token错误" the message is not shown. A non-200 reply shows
                // the code and message and calls onError.
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        // Posts the plain string "DISMISS" on the default EventBus for any
                        // subscriber, before succeed runs.
                        EventBus.getDefault().post("DISMISS");
                        succeed(response);
                    } else if (response.body().getCode() == 400) {
                        Log.i("cs", response.body().getMsg());
                        ToastUtils.showToast(BasePayActivity.this, response.body().getMsg());
                        EventBus.getDefault().post("DISMISS");
                    } else {
                        Log.i("cs", response.body().getMsg());
                        // token 错误时不弹提示
                        if (!"token错误".equals(response.body().getMsg())) {
                            ToastUtils.showToast(BasePayActivity.this, response.body().getMsg());
                        }
                        Log.i("cs", "data call back message" + response.body().getMsg());
                        // This is the onFailure(String) overload from DataCallBack, not the
                        // onFailure(Call, Throwable) override above.
                        onFailure(response.body().getMsg());
                    }
                } else {
                    ToastUtils.showToast(BasePayActivity.this, "连接异常：" + response.code() + "\n" + response.message());
                    Logger.i("DataCallBack连接异常：" + response.code() + response.raw());
                    onError(response.code(), response.message());
                }
            }
        });
    }

    private void showPayTypeDialog() {
        // moveUpToKeyboard(false) keeps the popup where it is when a keyboard opens. The order
        // amount is passed as text for display.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new PayProductDialog(this, String.valueOf(orderInfo.getOrderInfo().getTransactionOrder().getOrderAmount()), list, new PayProductDialog.OnDissmissListener() {
                    @Override
                    public void payWay(int way) {
                        // Codes the server may offer: 1 starts payWechat, 2 starts payAli, 8
                        // starts payEbao, 9 starts getPreAdapay, and 10 launches the mini-program.
                        // Any other code does nothing.
                        switch (way) {
                            case 1: {
                                payWechat();
                                break;
                            }
                            case 2: {
                                payAli();
                                break;
                            }
                            case 8: {
                                payEbao();
                                break;
                            }
                            case 9: {
                                getPreAdapay();
                            }

                            break;
                            case 10: {
                                if (PayUtils.isWeixinAvilible(getApplicationContext())) {
                                    // The flag is set before the ID request. Returning to the
                                    // activity therefore polls the status even if the request
                                    // failed or the mini-program never opened.
                                    isWeChatPay = true;
                                    setNetWechatID();
                                } else {
                                    ToastUtils.showToast("请安装微信客户端");
                                }
                            }
                            break;

                        }
                    }
                }))
                .show();
    }

    /**
     * Called only after the wallet app has been found installed. Setting isAliPay first makes
     * onResume query the status when the user comes back.
     */
    private void jumpAliPay(String qrcode) {
        isAliPay = true;
        String MYQRCODEID = qrcode;
        // The qrcode is appended to the URI as it is, with no encoding.
        final String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + MYQRCODEID;
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Offers a download page when the wallet app is missing. "Later" only closes the dialog, and
     * the flags stay untouched.
     */
    private void initDialog(final String payInfo) {
        DialogAlipay.Builder builder = new DialogAlipay.Builder(this);
        builder.setPositiveButton("立即下载",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(BasePayActivity.this, H5DownAliAcitvity.class);
                        // The extra key has the same name as the one payWechat uses for its web
                        // page, but here it carries payInfo.
                        intent.putExtra("INTENT_WX_H5_PAY_URL", payInfo);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("稍后再说",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * 聚合支付宝支付
     */
    private void getPreAdapay() {
        // Sends the raw order id with payChannel "alipay", asking the aggregated channel for
        // payInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
        map.put("payChannel", "alipay");
        JSONObject json = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitClient.INSTANCE.getApiService().getPreAdapay(PrefTool.getString("token"), requestBody).compose(RxHelper.observableIO2Main(BasePayActivity.this)).subscribe(new MyObserver<PayPreAdapay>(BasePayActivity.this) {
            @Override
            public void onSuccess(PayPreAdapay payPreAdapay) {
                // A null result is dropped with no message shown.
                if (payPreAdapay != null) {
                    payInfo = payPreAdapay.getPayInfo();
                    // Without the wallet app, the user gets a toast and the download dialog. With
                    // it, payInfo is opened as a deep link.
                    if (!PayUtils.checkAliPayInstalled(getApplicationContext())) {
                        ToastUtils.showToast("您还未安装支付宝");
                        initDialog(payInfo);
                    } else {
                        jumpAliPay(payInfo);
                    }
                }
            }
        });
    }

    /**
     * 获取 微信的 ID
     */
    private void setNetWechatID() {
        // onNext launches the mini-program only when data is present. A null data field is
        // ignored, and an error only shows a toast.
        GlobalLication.getlication().getApi().getWechatPayID(PrefTool.getString("token")).compose(RxHelper.observableIO2Main(this)).subscribe(new Observer<BaseBean<WePay>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean<WePay> wePayBaseBean) {
                if (wePayBaseBean.getData() != null) {
                    goWXProgram(wePayBaseBean.getData());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.showToast(BasePayActivity.this, "获取支付参数失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 跳转微信小程序支付
     */
    private void goWXProgram(WePay wePay) {
        if (wePay != null) {
            //微信支付
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            String userName = wePay.getOrginId();
            // For a pageUrl of "pages/pay" and an order id of 42, the path becomes
            // "pages/pay?orderId=42&appName=haowuju". The code assumes pageUrl has no query string
            // of its own.
            String path = wePay.getPageUrl()+"?orderId="+orderInfo.getOrderInfo().getTransactionOrder().getOrderId()+"&appName=haowuju";
            req.userName = userName;
            req.path = path;
            req.miniprogramType = 0;
            iwxapi.sendReq(req);
        }
    }


    /**
     * 易宝个人支付下单
     */
    private void payEbao() {
        // Sends the order id and mall 2, the same mall value that getPayStatus sends.
        Map<String, Object> params = new HashMap<>();
        //系统订单编号
        params.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
        params.put("mall", 2);
        JSONObject json = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        GlobalLication.getlication().getApi().yeePayAppOrH5Pay(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<WechatPrePay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPrePay>> response) {
                Log.e("BasePay","YeePayUrl ===" + response.body().getData().getYeePayUrl());
                // An empty or null URL stops the flow with a toast. Otherwise the web payment page
                // opens, and no flag is set, so onResume will not poll for this path.
                if (TextUtils.isEmpty(response.body().getData().getYeePayUrl())){
                    Toast.makeText(BasePayActivity.this, "获取支付参数失败", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(BasePayActivity.this, YeePayActivity.class);
                    // The order id goes into the extra as an int here, while payWechat's web page
                    // receives it as a String; receivers must read the matching type.
                    intent.putExtra("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
                    intent.putExtra("INTENT_YEE_H5_PAY_URL", response.body().getData().getYeePayUrl());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 调取 支付宝支付
     */
    private void payAli() {
        // The JSON is built by string concatenation, with the id quoted, so it matches the string
        // form sent in showPayType.
        String str = "{\"orderId\":\"" + orderInfo.getOrderInfo().getTransactionOrder().getOrderId() + "\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        GlobalLication.getlication().getApi().aliPay(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
            @Override
            protected void succeed(final Response<BaseBean<AliPay>> response) {
                // payV2 blocks until the wallet flow ends, so it runs on a new thread. Its second
                // argument asks the SDK to show its own loading UI.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(BasePayActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
                        Message msg = new Message();
                        msg.obj = result;
                        // The raw result map goes to MyHandler, which decides whether to query the
                        // server.
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

    }

    /**
     * 微信在线支付
     */
    private void payWechat() {
        String str = "{\"orderId\":\"" + orderInfo.getOrderInfo().getTransactionOrder().getOrderId() + "\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        GlobalLication.getlication().getApi().wechatPrePay(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<WechatPrePay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPrePay>> response) {
                // The checks run in order: the app is installed, then payment is supported, then
                // the flag is read. Flag 1 sends a native pay request, and flag 2 opens the mweb
                // URL in H5PayActivity. Any other flag does nothing.
                if (helper.isWXAppInstalled()) {//判断是否可以支付
                    if (helper.isPaySupported()) {
                        if (1 == response.body().getData().getResult().getFlag()) {
                            helper.sendReq(helper.createPayReqPre(response.body().getData()));
                        } else if (2 == response.body().getData().getResult().getFlag()) {
                            if (TextUtils.isEmpty(response.body().getData().getResult().getMwebUrl())) {
                                ToastUtils.showToast(BasePayActivity.this, "获取支付参数失败");
                            } else {
                                int orderNumber = orderInfo.getOrderInfo().getTransactionOrder().getOrderId();
                                Intent intent = new Intent(BasePayActivity.this, H5PayActivity.class);
                                // Sent as a String, unlike the int order id that payEbao puts in
                                // its extra.
                                intent.putExtra("orderId", String.valueOf(orderNumber));
                                intent.putExtra("INTENT_WX_H5_PAY_URL", response.body().getData().getResult().getMwebUrl());
                                startActivity(intent);
                            }
                        }
                    } else {
                        ToastUtils.showToast(BasePayActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(BasePayActivity.this, "您还未安装微信");
                }
            }
        });

    }

    /**
     * Queries the server for the order's payment state with mall 2. On success it opens the result
     * screen with the award number, amount and power.
     */
    protected void getPayStatus() {
        showDialog();
        final Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
        map.put("mall", 2);
        JSONObject json = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        GlobalLication.getlication().getApi().payStatus(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PayStatus>>(this) {
            @Override
            protected void succeed(Response<BaseBean<PayStatus>> response) {
                // NEW_TASK together with CLEAR_TASK clears the existing task. The result screen
                // becomes the only screen, so Back cannot return to checkout.
                startActivity(new Intent(BasePayActivity.this, PayResultShopActivity.class).putExtra("number", response.body().getData().getAwardAtoshiNumber()).putExtra("money", response.body().getData().getOrderAmount()).putExtra("power", response.body().getData().getCalculatePower()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }

    @Override
    protected void onResume() {
        // This runs before super.onResume and only after an external app flow set a flag, so a
        // normal first resume sends no status request.
        if (isAliPay || isWeChatPay) {
            getPayStatus();
        }
        super.onResume();
    }

    /**
     * As a static nested class it holds no implicit reference to the activity; the activity is
     * reached only through the WeakReference.
     */
    private static class MyHandler extends Handler {
        final WeakReference<BasePayActivity> outerClass;

        public MyHandler(BasePayActivity activity) {
            outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always the Map<String, String> that payAli posts, which is what makes
            // this unchecked cast hold.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();// 同步返回需要验证的信息
            // Only the status "9000" leads to a server status query. Every other status is dropped
            // without any message to the user.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                outerClass.get().getPayStatus();
            }
        }
    }
}
