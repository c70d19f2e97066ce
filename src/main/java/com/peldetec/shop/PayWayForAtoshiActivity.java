/*
 * Lets a user pay for a shop order through WeChat or Alipay, listing only the pay type passed in
 * as the payType extra. initView copies the order extras into fields. initData then does one of
 * three things: it asks for login, it offers an account switch when the stored user id differs
 * from the userId extra, or it builds the pay-type list and fetches it from the server. The pay
 * button sends the order to shopPayByWechat or shopPayByAli according to the adapter's check type.
 * Alipay's result comes back through MyHandler, and WeChat's through a "PAYED" EventBus string
 * that onResume acts on; both lead to checkShopPayStatus, which opens the result screen and clears
 * the task.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelsalin.lcsdialog.LcsDialog;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.PayWayOrderAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.WechatPrePay;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 支付方式确认页
 */
public class PayWayForAtoshiActivity extends BaseActivity {

    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Created only in the logged-in, same-user branch of initData and null until then, which is
     * what the pay button's null checks rely on.
     */
    private PayWayOrderAdapter payWayOrderAdapter;
    /**
     * price is only displayed; accountId is shown in the switch dialog and handed to the login
     * screen.
     */
    private String price, accountId;
    /**
     * payType picks which server pay type is listed (default 1); mall is sent with Alipay and
     * status requests, where 0 is replaced by 2.
     */
    private int payType, mall;
    private String type;
    private String userId;
    /**
     * Not used here beyond being passed unchanged to the result screen.
     */
    private double deductAtosCount;
    /**
     * orderId starts from the intent and is re-read from it on each pay click, so the status query
     * targets the same order.
     */
    private String orderId, wishId;
    /**
     * Set true by a "PAYED" event and read in onResume; nothing shown resets it.
     */
    private boolean isWechatPayed = false;

    /**
     * Built on the first mismatched-user initData call and reused on later calls.
     */
    private LcsDialog mLcsDialog;
    /**
     * Created in the same branch as the adapter, so it is non-null whenever the pay button reaches
     * the WeChat path.
     */
    private WeChatHelper helper;
    /**
     * Built while the activity is constructed, so it uses that thread's looper; the Alipay worker
     * thread posts its result here.
     */
    private MyHandler handler = new MyHandler(PayWayForAtoshiActivity.this);

    @Override
    protected void initView() {
        // Subscribes onMessageEvent to the "PAYED" and "DISMISS" strings posted in this class and
        // elsewhere.
        EventBus.getDefault().register(this);
        tvTitle.setText("支付方式");
        accountId = getIntent().getStringExtra("accountId");
        Bundle bundle = getIntent().getExtras();
        // With the extra missing the default is "", so the label shows only the currency sign.
        price = getIntent().getExtras().getString("price", "");
        tvPrice.setText("￥" + price);
        userId = bundle.getString("userId");
        type = getIntent().getExtras().getString("type", "");
        // Defaults to 1, the value onResume checks before running the WeChat status query.
        payType = getIntent().getIntExtra("payType", 1);
        mall = getIntent().getIntExtra("mall", 0);
        deductAtosCount = getIntent().getDoubleExtra("deductAtosCount", 0);
        orderId = getIntent().getExtras().getString("orderId", "");
        Logger.i("orderidpayway:" + orderId);
    }

    @Override
    protected void initData() {
        if (!CheckLogin.isLogined()) {
            ToastUtils.showToast(getApplicationContext(), "您还没有登录，请登录后操作");
            btnPay.setText("去登录");
        } else if (!PrefTool.getString("userid").equals(userId)) {
            if (mLcsDialog == null) {
                mLcsDialog = new LcsDialog(this);
                mLcsDialog.setPositive("切换")
                        .setNegative("取消")
                        .setTitle("您当前登录的账号不是\n" + accountId + "\n是否退出当前账号并切换到\n" + accountId)
                        .withStyle(R.style.Dialog_Orange)
                        .setListener(new LcsDialog.LcsSimpleListener() {
                            @Override
                            public void sure() {
                                // This activity is not finished, so coming back from login resumes
                                // it and onResume runs initData again.
                                startActivity(new Intent(PayWayForAtoshiActivity.this, LoginAcitivity.class).putExtra("return", true).putExtra("accountId", accountId));
                            }

                            @Override
                            public void cancel() {
                                // Drops this screen and everything under it, leaving only
                                // MainActivity.
                                startActivity(new Intent(PayWayForAtoshiActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                PayWayForAtoshiActivity.this.finish();
                            }
                        })
                        .show();
            } else if (mLcsDialog != null && !mLcsDialog.isShowing()) {
                mLcsDialog.show();
            }
        } else {
            btnPay.setText("立即支付");
            // Runs on every initData call that reaches this branch, including each resume, so the
            // list, helper and fetch are rebuilt every time.
            payWayOrderAdapter = new PayWayOrderAdapter(getApplicationContext());
            rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rv.setAdapter(payWayOrderAdapter);
            // A tap only moves the check mark; the check type used for payment is set from server
            // data in getPayWayOrder.
            payWayOrderAdapter.setOnItemClick((view, position) -> payWayOrderAdapter.setCheckPosition(position));
            helper = new WeChatHelper(PayWayForAtoshiActivity.this);
            getPayWayOrder();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way_for_atoshi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_pay, game.lbtb.org.cn.R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Login is checked again at click time; a logged-out user is sent to login with
                // the return flag.
                if (CheckLogin.isLogined()) {
                    Logger.d("orderId_pay:" + getIntent().getExtras().getString("orderId", ""));
                    // Check type 1 leads to WeChat and 2 to Alipay, and only when type is "shop";
                    // any other type, check type or a null adapter does nothing.
                    if (payWayOrderAdapter != null && payWayOrderAdapter.getCheckType() == 1) {
                        if (type.equals("shop")) {
                            //现金支付
                            orderId = getIntent().getExtras().getString("orderId", "");
                            shopPayByWechat(orderId);
                        }
                    } else if (payWayOrderAdapter != null && payWayOrderAdapter.getCheckType() == 2) {
                        if (type.equals("shop")) {
                            //现金支付
                            orderId = getIntent().getExtras().getString("orderId", "");
                            shopPayByAli(orderId);
                        }
                    }
                } else {
                    startActivity(new Intent(PayWayForAtoshiActivity.this, LoginAcitivity.class).putExtra("return", true));
                }

                break;
            case game.lbtb.org.cn.R.id.iv_back:
                // Same exit as onBackPressed: MainActivity in a cleared task.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }

    private void shopPayByWechat(String orderId) {
        Logger.i("orderidatoshi:" + orderId);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // WeChat requests always send mall 3, unlike the Alipay and status requests, which use the
        // mall field.
        map.put("mall", 3);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().wechatPrePay(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<WechatPrePay>>(PayWayForAtoshiActivity.this) {
            @Override
            protected void succeed(retrofit2.Response<BaseBean<WechatPrePay>> response) {
                // Installation and pay support are checked before the response flag is read;
                // failing either shows a toast and stops.
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        // Flag 1 sends an in-app pay request built from the prepay data; flag 2
                        // opens H5PayActivity with the mweb URL, or shows a toast when the URL is
                        // empty; any other flag does nothing.
                        if (1 == response.body().getData().getResult().getFlag()) {
                            helper.sendReq(helper.createPayReqPre(response.body().getData()));
                        } else if (2 == response.body().getData().getResult().getFlag()) {
                            if (TextUtils.isEmpty(response.body().getData().getResult().getMwebUrl())) {
                                ToastUtils.showToast(PayWayForAtoshiActivity.this, "获取支付参数失败");
                            } else {
                                Intent intent = new Intent(PayWayForAtoshiActivity.this, H5PayActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("INTENT_WX_H5_PAY_URL", response.body().getData().getResult().getMwebUrl());
                                startActivity(intent);
                            }
                        }
                    } else {
                        ToastUtils.showToast(PayWayForAtoshiActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(PayWayForAtoshiActivity.this, "您还未安装微信");
                }

            }
        });
    }

    private void shopPayByAli(String orderId) {
        Logger.d("orderId_ali:" + orderId);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // A missing mall extra (0) sends 2, while for example mall 3 sends 3.
        map.put("mall", mall == 0 ? 2 : mall);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().aliPay(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<AliPay>>(PayWayForAtoshiActivity.this) {
            @Override
            protected void succeed(retrofit2.Response<BaseBean<AliPay>> response) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //调支付接口获取支付结果
                        Map<String, String> result = new PayTask(PayWayForAtoshiActivity.this).payV2(response.body().getData().getData(), true);
                        Message message = new Message();
                        message.obj = result;
                        // Hands the map to MyHandler on its looper thread, away from this worker
                        // thread.
                        handler.sendMessage(message);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private void checkShopPayStatus() {
        // The dialog stays up until a "DISMISS" event reaches onMessageEvent.
        showDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("mall", mall == 0 ? 2 : mall);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().payStatus(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PayStatus>>(PayWayForAtoshiActivity.this) {
            @Override
            protected void succeed(retrofit2.Response<BaseBean<PayStatus>> response) {
                // Because this activity is registered, the event comes back to onMessageEvent and
                // closes the status dialog.
                EventBus.getDefault().post("DISMISS");
                // Award number, amount and power come from the response and deductAtosCount from
                // the intent; the new-task and clear-task flags plus finish remove this screen.
                startActivity(new Intent(PayWayForAtoshiActivity.this, PayResultShopActivity.class).putExtra("number", response.body().getData().getAwardAtoshiNumber()).
                        putExtra("money", response.body().getData().getOrderAmount()).putExtra("power", response.body().getData().getCalculatePower()).putExtra("deductAtosCount", deductAtosCount).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }

    private void getPayWayOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // Uses the application context, so the callback does not hold this activity through its
        // context.
        GlobalLication.getlication().getApi().getPayTypeOrder(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PayTypeOrder>>(getApplicationContext()) {
            @Override
            public void onResponse(Call<BaseBean<PayTypeOrder>> call, Response<BaseBean<PayTypeOrder>> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("DISMISS");
                        succeed(response);
                    } else if (response.body().getCode() == 400) {
                        Log.i("cs", response.body().getMsg());
                        ToastUtils.showToast(PayWayForAtoshiActivity.this, response.body().getMsg());
                        EventBus.getDefault().post("DISMISS");
                    } else {
                        Log.i("cs", response.body().getMsg());
                        if (!"token错误".equals(response.body().getMsg())) {
                            ToastUtils.showToast(PayWayForAtoshiActivity.this, response.body().getMsg());
                        }
                        Log.i("cs", "data call back message" + response.body().getMsg());
                        onFailure(response.body().getMsg());
                    }
                } else {
                    ToastUtils.showToast(PayWayForAtoshiActivity.this, "连接异常：" + response.code() + "\n" + response.message());
                    Logger.i("DataCallBack" + "连接异常：" + response.code() + response.raw());

                    onError(response.code(), response.message());

                }
            }

            @Override
            protected void succeed(retrofit2.Response<BaseBean<PayTypeOrder>> response) {
                // The list stays null when the body is null, and then nothing is shown.
                List<PayTypeOrder.PayTypeBean> list = null;
                if (response.body() != null) {
                    list = response.body().getData().getPayType();
                }
                if (list != null && list.size() > 0) {
                    for (PayTypeOrder.PayTypeBean payTypeBean : list) {
                        // For example, the server returns types 1 and 2 and payType is 2: the
                        // adapter gets a one-item list with type 2 and check type 2, so the pay
                        // button goes to Alipay. If no type matches, the adapter gets nothing.
                        if (payTypeBean.getPayType() == payType) {
                            ArrayList<PayTypeOrder.PayTypeBean> beanArrayList = new ArrayList<>();
                            beanArrayList.add(payTypeBean);
                            payWayOrderAdapter.updata(beanArrayList);
                            payWayOrderAdapter.setCheckType(payType);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from WeChat after a "PAYED" event, this queries the order status before
        // initData runs again.
        if (payType == 1 && isWechatPayed && type.equals("shop")) {
            checkShopPayStatus();
        }
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "PAYED":
                isWechatPayed = true;
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    /**
     * Static, with a weak reference, so a pending message does not keep the activity alive; if the
     * activity is gone, the result is dropped.
     */
    private static class MyHandler extends Handler {
        final WeakReference<PayWayForAtoshiActivity> outerClass;

        public MyHandler(PayWayForAtoshiActivity activity) {
            this.outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                PayWayForAtoshiActivity activity = outerClass.get();
                // Only status "9000" leads to the server status query; any other status ends here
                // with no message.
                if (activity != null) {
                    activity.checkShopPayStatus();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; back always replaces the task with MainActivity.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
