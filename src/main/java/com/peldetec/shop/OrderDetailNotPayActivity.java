/*
 * Shows and drives the detail screen for an order that is still unpaid. initHeaderView swaps in a
 * header with a countdown and the amount due and hides the base layout's other groups.
 * handleOrders then stores the order, wires the two bottom buttons and starts the countdown. The
 * right button loads the allowed pay types (showPayType), then PayProductDialog sends the user's
 * choice to one of five payment flows; the left button confirms and calls cancelOrder. The Alipay
 * SDK flow runs payV2 on a worker thread and hands its result to MyHandler, which on status "9000"
 * asks the server for the pay status and opens PayResultShopActivity in a cleared task.
 */
package com.peldetec.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pelsalin.lcsdialog.LcsDialog;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldetec.common.bean.PayPreAdapay;
import com.peldetec.common.net.RetrofitClient;
import com.peldetec.common.net.observer.MyObserver;
import com.peldetec.shop.Abstract.BaseOrderDetailActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.WePay;
import com.peldetec.shop.Bean.WechatPrePay;
import com.peldetec.shop.Dialog.DialogAlipay;
import com.peldetec.shop.Dialog.PayProductDialog;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.PayUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.shop.helper.ReplaceViewHelper;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * orderId, orderBean, list and timer are filled by handleOrders and showPayType, so the pay and
 * cancel flows only work once the order has been delivered to handleOrders.
 */
public class OrderDetailNotPayActivity extends BaseOrderDetailActivity implements View.OnClickListener {
    /**
     * These four views are found in the inflated header rather than in the activity layout, so
     * they stay null until initHeaderView has run.
     */
    TextView tvTime;
    TextView tvAtoshi;
    TextView tvPower;
    TextView tvNeedPay;
    private ImageView ivBack;
    /**
     * Read by showPayTypeDialog for the amount and by the cancel confirmation for the id; it is
     * null until handleOrders runs.
     */
    OrderDetail.OrderBean orderBean;
    private String orderId;
    private ReplaceViewHelper mReplaceViewHelper;
    private WeChatHelper helper;
    /**
     * Replaced by each successful showPayType response just before the dialog that lists it is
     * built.
     */
    private List<PayTypeOrder.PayTypeBean> list;
    /**
     * Holds the pay string from the last pre-payment response; it is passed on to either the app
     * jump or the download dialog.
     */
    private String payInfo;
    //标识是否点击支付宝支付
    private boolean isAliPay = false;
    //标识是否点击微信支付
    private boolean isWeChatPay = false;


    /**
     * Builds fragment_order_header_not_pay, puts it in place of the given header view through
     * ReplaceViewHelper, and keeps references to its countdown, coin, power and amount views.
     * tvTime and ivBack are looked up through the game.lbtb.org.cn R class, the others through
     * this package's R.
     */
    @Override
    protected void initHeaderView(View layout_nopay_head) {
        mReplaceViewHelper = new ReplaceViewHelper(this);
        View view = getLayoutInflater().inflate(R.layout.fragment_order_header_not_pay, null, false);
        //替换收货地址view
        mReplaceViewHelper.toReplaceView(layout_nopay_head, view, 0);
        tvTime =view.findViewById(game.lbtb.org.cn.R.id.tv_time);
        tvAtoshi = view.findViewById(R.id.tv_atoshi);
        tvPower = view.findViewById(R.id.tv_power);
        tvNeedPay = view.findViewById(R.id.tv_need_pay);
        ivBack = view.findViewById(game.lbtb.org.cn.R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        // payWechat relies on this helper, so a WeChat payment started before the header is set up
        // would fail.
        helper = new WeChatHelper(this);
        // Hides the pay, deliver and deal time rows, the real-pay and order-price groups and the
        // sum and total texts that the base layout provides; only the new header shows the amount
        // due.
        grpPayTime.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpRealPay.setVisibility(View.GONE);
        grpOrderPrice.setVisibility(View.GONE);
        tvSum.setVisibility(View.GONE);
        tvTotalPrice.setVisibility(View.GONE);

    }

    /**
     * Reports the constant 4 to BaseOrderDetailActivity as this screen's order status.
     */
    @Override
    public int orderStatus() {
        return 4;
    }

    @Override
    protected String showReturnButton() {
        return null;
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean ordersBean) {
        orderBean = ordersBean;
        this.orderId = ordersBean.getOrderId();
        tvNeedPay.setText("￥" + ordersBean.getOrderAmount());
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setText("取消订单");
        btnLeft.setBackground(getResources().getDrawable(R.drawable.btn_round_gray_empty));
        btnLeft.setTextColor(getResources().getColor(R.color.color_333333));
        btnLeft.setOnClickListener(this);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);
        // The duration is the order's countdown time minus the current time, read as milliseconds.
        // For example 1,700,000,600,000 minus 1,700,000,000,000 gives 600,000 ms, a ten-minute
        // countdown that ticks once per second. A zero or negative difference makes the timer
        // finish almost at once.
        timer = new CountDownTimer(ordersBean.getCountDownTime() - DateUtils.getTime(DateUtils.getTodayDateTime()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are narrowed to int before DateUtils formats them.
                tvTime.setText(DateUtils.stringForTime((int) millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When time runs out the label shows a bare "0" rather than a formatted time.
                tvTime.setText("0");
            }
        };
        timer.start();
    }


    /**
     * Shows the pay dialog with the order amount and the server's pay-type list. payType 1 is
     * WeChat app pay, 2 is Alipay SDK pay, 8 is payEbao, 9 is the Alipay pre-payment jump and 10
     * is the WeChat mini program. Any other value does nothing.
     */
    private void showPayTypeDialog() {
        new XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(new PayProductDialog(this, orderBean.getOrderAmount(),list,new PayProductDialog.OnDissmissListener() {
                    @Override
                    public void payWay(int payType) {
                        if (payType==1) {
                            payWechat();
                        } else if (payType==2) {
                            payAli();
                        }else if (payType==8) {
                            payEbao();
                        }else if (payType==9) {
                            getPreAdapay();
                        }else if(payType==10){
                            // The mini program flow only starts when PayUtils finds the WeChat
                            // client installed; otherwise only a toast is shown.
                            if (!PayUtils.isWeixinAvilible(getApplicationContext())){
                                ToastUtils.showToast("请安装微信客户端");
                            }else {
                                //标识微信支付
                                isWeChatPay = true;
                                setNetWechatID();
                            }
                        }
                    }
                }))
                .show();
    }

    /**
     * Posts orderId with payChannel "alipay" and reads payInfo from the reply. A null reply ends
     * the flow with no message. If Alipay is missing, a toast is shown along with a dialog
     * offering a download page; if it is present, the pay string goes straight into the app.
     */
    private void getPreAdapay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("payChannel", "alipay");
        JSONObject jsonObject = new JSONObject(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitClient.INSTANCE.getApiService()
                .getPreAdapay(PrefTool.getString("token"), requestBody)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<PayPreAdapay>(this) {
                    @Override
                    public void onSuccess(PayPreAdapay payPreAdapay) {
                        if (payPreAdapay == null) {
                            return;
                        }
                        payInfo = payPreAdapay.getPayInfo();
                        if (!PayUtils.checkAliPayInstalled(getApplicationContext())) {
                            ToastUtils.showToast("您还未安装支付宝");
                            initDialog(payInfo);
                        } else {
                            jumpAliPay(payInfo);
                        }
                    }
                });
    }

    //阿里支付
    private void jumpAliPay(String payInfo) {
        // Marks that an Alipay jump was made; payInfo is appended to the alipays URI as the qrcode
        // parameter without further encoding. It is only called after checkAliPayInstalled reports
        // the app present, so an app exists to handle the scheme.
        isAliPay = true;
        String alipays = "alipays://platformapi/startapp?saId=10000007&qrcode=" + payInfo;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(alipays));
        startActivity(intent);
    }

    /**
     * 提示用户安装支付宝客户端
     */
    private void initDialog(String payInfo) {
        DialogAlipay.Builder builder = new DialogAlipay.Builder(this);
        builder.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(OrderDetailNotPayActivity.this, H5DownAliAcitvity.class);
                intent.putExtra("INTENT_WX_H5_PAY_URL", payInfo);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * 跳转微信小程序 -- 微信
     */
    private void setNetWechatID() {
        GlobalLication.getlication().getApi().getWechatPayID(PrefTool.getString("token"))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new Observer<BaseBean<WePay>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<WePay> wePayBaseBean) {
                        // A null data field ends the flow silently with no message.
                        if (wePayBaseBean.getData() != null) {
                            goWXProgram(wePayBaseBean.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast("获取支付参数失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the mini program whose original id the server sent. The page path gets the order id
     * and a fixed appName appended. For example pageUrl "pages/pay/index" and orderId "123" give
     * "pages/pay/index?orderId=123&appName=haowuju". A null WePay does nothing.
     */
    private void goWXProgram(WePay data) {
        if (data != null) {
            String appID = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(this, appID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            String originId = data.getOrginId();
            String pageUrl = data.getPageUrl();
            String appName = "haowuju";
            req.userName = originId;  //填小程序原始id
            req.path = pageUrl + "?orderId=" + orderId + "&appName=" + appName;
            // A miniprogramType of 0 selects the release edition in the WeChat SDK.
            req.miniprogramType = 0;
            api.sendReq(req);
        }
    }

    /**
     * Posts orderId with mall 2 and, if the reply holds a non-empty payment URL, opens
     * YeePayActivity with that URL; an empty URL only shows a toast.
     */
    private void payEbao() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("mall", 2);
        JSONObject jsonObject = new JSONObject(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().yeePayAppOrH5Pay(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<WechatPrePay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPrePay>> response) {
                if (TextUtils.isEmpty(response.body().getData().getYeePayUrl())) {
                    Toast.makeText(OrderDetailNotPayActivity.this, "获取支付参数失败", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(OrderDetailNotPayActivity.this, YeePayActivity.class);
                    // The order id is sent here as an int, so it must be a decimal int string or
                    // parseInt throws; payWechat passes it to H5PayActivity as a String instead.
                    intent.putExtra("orderId",Integer.parseInt(orderId));
                    intent.putExtra("INTENT_YEE_H5_PAY_URL", response.body().getData().getYeePayUrl());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the progress dialog, posts orderId and, on success, stores the returned pay types and
     * opens the choice dialog. onResponse is overridden so that this code, and not DataCallBack,
     * decides when succeed runs.
     */
    private void showPayType() {
        showDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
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
                // Body code 100 posts "DISMISS" and continues to succeed. Code 400 shows the
                // server message and posts "DISMISS". Any other code shows the message unless it
                // is "token错误", then calls onFailure with it. A non-200 HTTP status shows the code
                // and message and calls onError.
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("DISMISS");
                        succeed(response);
                    } else if (response.body().getCode() == 400) {
                        Log.i("cs", response.body().getMsg());
                        ToastUtils.showToast(OrderDetailNotPayActivity.this, response.body().getMsg());
                        EventBus.getDefault().post("DISMISS");
                    } else {
                        Log.i("cs", response.body().getMsg());
                        if (!"token错误".equals(response.body().getMsg())) {
                            ToastUtils.showToast(OrderDetailNotPayActivity.this, response.body().getMsg());
                        }
                        Log.i("cs", "data call back message" + response.body().getMsg());
                        onFailure(response.body().getMsg());
                    }
                } else {
                    ToastUtils.showToast(OrderDetailNotPayActivity.this, "连接异常：" + response.code() + "\n" + response.message());
                    Logger.i("DataCallBack连接异常：" + response.code() + response.raw());
                    onError(response.code(), response.message());
                }
            }
        });
    }

    /**
     * Runs after the Alipay SDK reports success. It posts orderId with mall 2 to confirm the
     * status with the server, then opens the result screen with the awarded coin number, the
     * amount and the power.
     */
    private void getPayStatus() {
        showDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("mall", 2);
        JSONObject jsonObject = new JSONObject(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().payStatus(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<PayStatus>>(this) {
            @Override
            protected void succeed(Response<BaseBean<PayStatus>> response) {
                startActivity(new Intent(OrderDetailNotPayActivity.this, PayResultShopActivity.class)
                        .putExtra("number", response.body().getData().getAwardAtoshiNumber())
                        .putExtra("money", response.body().getData().getOrderAmount())
                        .putExtra("power", response.body().getData().getCalculatePower())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }


    //微信app支付
    private void payWechat() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().wechatPrePay(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<WechatPrePay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPrePay>> response) {
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        // Flag 1 sends a native pay request built from the server data. Flag 2
                        // opens the H5 pay URL in H5PayActivity, or shows a toast if it is empty.
                        // Any other flag does nothing.
                        if (1 == response.body().getData().getResult().getFlag()) {
                            helper.sendReq(helper.createPayReqPre(response.body().getData()));
                        } else if (2 == response.body().getData().getResult().getFlag()) {
                            //h5支付
                            if (TextUtils.isEmpty(response.body().getData().getResult().getMwebUrl())) {
                                ToastUtils.showToast(OrderDetailNotPayActivity.this, "获取支付参数失败");
                            } else {
                                Intent intent = new Intent(OrderDetailNotPayActivity.this, H5PayActivity.class);
                                intent.putExtra("orderId",orderId);
                                intent.putExtra("INTENT_WX_H5_PAY_URL", response.body().getData().getResult().getMwebUrl());
                                startActivity(intent);
                            }
                        }
                    } else {
                        ToastUtils.showToast(OrderDetailNotPayActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(OrderDetailNotPayActivity.this, "您还未安装微信");
                }
            }
        });
    }

    /**
     * Gets the signed order string from the server and passes it to the Alipay SDK. payV2 blocks
     * until the user finishes, so it runs on a new thread, and its result map goes back through
     * handler to the main thread.
     */
    private void payAli() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().aliPay(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<AliPay>>(this) {

            @Override
            protected void succeed(Response<BaseBean<AliPay>> response) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(OrderDetailNotPayActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
                        Message msg = new Message();
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        });
    }

    /**
     * Keeps only a weak reference to the activity, so a pending pay result does not keep a closed
     * screen in memory. If the activity has been collected, the result is dropped.
     */
    private static class MyHandler extends Handler {
        final WeakReference<OrderDetailNotPayActivity> outerClass;

        public MyHandler(OrderDetailNotPayActivity activity) {
            outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always the Map that payRunnable sent, so the unchecked cast holds for
            // messages from payAli.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // Only "9000" leads anywhere; every other status, such as a cancelled or failed
            // payment, ends here with no message to the user.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                OrderDetailNotPayActivity activity = outerClass.get();
                if (activity != null) {
                    activity.getPayStatus();
                }
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage runs on the UI thread.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    public void onClick(View v) {
        // The left button asks for confirmation before cancelling, the right button starts the pay
        // flow and btn_service opens customer service.
        int id = v.getId();
        if (id == R.id.btn_left) {
            new LcsDialog(this).setTitle("亲，您确定要取消订单吗？")
                    .setPositive("确认")
                    .setNegative("取消")
                    .withStyle(R.style.Dialog_Orange)
                    .setListener(new LcsDialog.LcsSimpleListener() {
                        @Override
                        public void sure() {
                            // Uses the id from orderBean, which handleOrders also copied into
                            // orderId, so both hold the same value.
                            cancelOrder(orderBean.getOrderId());
                        }
                    })
                    .show();
        } else if (id == R.id.btn_right) {
            showPayType();
        } else if (id == game.lbtb.org.cn.R.id.btn_service) {
            contactService();
        }
    }

    /**
     * Assigned in handleOrders; cancelling it in onDestroy stops ticks from writing to tvTime
     * after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    protected void cancelOrder(String orderId) {
        // The body is built by the same string concatenation as the payment requests.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        // On HTTP 200 with body code 100 an "ORDER_CANCEL" event is posted and the screen closes.
        // Otherwise, or on a network failure, a toast is shown and the screen stays as it is.
        GlobalLication.getlication().getApi().cancelOrder(PrefTool.getString("token"), requestBody).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 100) {
                    EventBus.getDefault().post("ORDER_CANCEL");
                    finish();
                } else {
                    // A missing body falls back to the HTTP code, for example an HTTP 500 with no
                    // body shows "连接异常：500".
                    ToastUtils.showToast(OrderDetailNotPayActivity.this, response.body() != null ? response.body().getMsg() : "连接异常：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtils.showToast(OrderDetailNotPayActivity.this, "连接异常");
            }
        });
    }
}
