/*
 * Account and security settings screen. It shows the phone number passed in the intent, opens
 * password change and device management, hides detail switches when the master switch is off, and
 * binds or unbinds WeChat. checkBindWechat asks the server for the current bind state and stores
 * it in isBindWechat. That flag decides whether tapping the WeChat row offers to unbind or starts
 * a WeChat login. A string event received through EventBus then triggers bindWechat, which sends
 * the stored WeChat details to the server. The bus registration opened in onCreate is closed in
 * onDestroy.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalin.lcsdialog.LcsDialog;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.IsBindWechat;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.shop.Widget.SettingBar;
import com.peldetec.shop.returngoods.DeviceManagerActivity;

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
 * 账户与安全
 */
public class AccountAndSafetyActivity extends BaseActivity {
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sw_hide)
    Switch hide;
    @BindView(R.id.sw_hide_name)
    Switch hideName;
    @BindView(R.id.sw_hide_phone)
    Switch hidePhone;
    @BindView(R.id.sw_hide_wechat)
    Switch hideWechat;
    @BindView(R.id.sw_hide_all)
    Switch hideAll;
    @BindView(R.id.group_hides)
    Group groupHides;
    @BindView(R.id.sb_bind_wechat)
    SettingBar sbBindWechat;
    @BindView(R.id.sb_account)
    SettingBar sbAccount;
    @BindView(R.id.sb_change_psd)
    SettingBar sbChangePsd;
    @BindView(R.id.sb_device_manage)
    SettingBar sbDeviceManage;

    /**
     * Read from the "accountPhone" intent extra, so it is null if the caller left it out; it is
     * shown on the account row and passed on to the password change screen.
     */
    private String accountPhone;
    private int record = 0;
    /**
     * Stays false until a server response sets it, so a tap on the WeChat row before
     * checkBindWechat returns starts a bind.
     */
    private boolean isBindWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so string events that arrive while this screen is in
        // the background still reach onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("账户与安全");
        accountPhone = getIntent().getStringExtra("accountPhone");
        Logger.i("accountPhone2:" + accountPhone);
        sbAccount.setValue(accountPhone);

        setListener();

        sbChangePsd.setOnItemClickListener((name, value) -> {
            VerifyCodeAndPwdActivity.startAction(this, accountPhone);
        });
        sbDeviceManage.setOnItemClickListener((name, value) -> {
            startActivity(new Intent(this, DeviceManagerActivity.class));
        });
    }

    @Override
    protected void initData() {
        checkBindWechat();
        // Turning the master switch off clears the name, WeChat and phone switches before hiding
        // their group, so no hidden option is left on; turning it on only reveals them, and
        // hideAll is never touched here.
        hide.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                groupHides.setVisibility(View.VISIBLE);
            } else {
                hideName.setChecked(false);
                hideWechat.setChecked(false);
                hidePhone.setChecked(false);
                groupHides.setVisibility(View.GONE);
            }
        });
    }

    private void checkBindWechat() {
        GlobalLication.getlication().getApi().isBindWechat(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<IsBindWechat>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<IsBindWechat>> response) {
                        // An ifBind of 1 counts as bound and any other value as unbound; the
                        // nickname is written to preferences, and the row shows that stored copy.
                        if (response.body().getData().getWechatInfo().getIfBind() == 1) {
                            PrefTool.putString("wechat_nickname", response.body().getData().getWechatInfo().getWechatNickName());
                            sbBindWechat.setValue(PrefTool.getString("wechat_nickname"));
                            isBindWechat = true;
                        } else {
                            sbBindWechat.setValue("去绑定");
                            isBindWechat = false;
                        }
                    }
                });
    }

    private void setListener() {
        sbBindWechat.setOnItemClickListener(new SettingBar.OnItemClickListener() {
            @Override
            public void onItemClick(String name, String value) {
                // Bound: a confirmation dialog runs before unBindWechat. Unbound: a
                // "login_bind_wechat" marker is saved and a WeChat login request is launched.
                if (isBindWechat) {

                    new LcsDialog(AccountAndSafetyActivity.this)
                            .setTitle("确定要解绑微信账号")
                            .setPositive("确认")
                            .setNegative("取消")
                            .withStyle(R.style.Dialog_Orange)
                            .setListener(new LcsDialog.LcsSimpleListener() {
                                @Override
                                public void sure() {
                                    unBindWechat();
                                }
                            })
                            .show();
                } else {
                    PrefTool.putString("login_bind_wechat", "isLogin");
                    new WeChatHelper(getApplicationContext()).createLoginReq();
                }
            }
        });
    }

    private void bindWechat() {

        // The map becomes a JSON object with the keys openId, wechatNickName and wechatHead,
        // filled from preferences and sent with the stored token.
        Map<String, String> params = new HashMap<>();
        params.put("openId", PrefTool.getString("openId"));
        params.put("wechatNickName", PrefTool.getString("wechat_nickname"));
        params.put("wechatHead", PrefTool.getString("wechat_head"));
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication()
                .getApi()
                .bindWechat(PrefTool.getString("token"),
                        body)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Only a success callback updates the row and the flag; failures go to
                        // DataCallBack's own handling, which is not overridden here.
                        ToastUtils.showToast(getApplicationContext(), "绑定成功！");
                        sbBindWechat.setValue(PrefTool.getString("wechat_nickname"));
                        isBindWechat = true;
                    }
                });
    }

    private void unBindWechat() {
        GlobalLication.getlication()
                .getApi()
                .unBindWechat(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(getApplicationContext(), "解绑成功！");
                        // Shows the same "去绑定" label that checkBindWechat uses for an unbound
                        // account, and clears the flag so the next tap starts a bind.
                        sbBindWechat.setValue("去绑定");
                        isBindWechat = false;
                    }
                });
    }

    /**
     * Both views are routed here, but only the back button has a case, and it finishes the screen.
     */
    @OnClick({R.id.rl_pay_psd, game.lbtb.org.cn.R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Either event name leads to the same server bind; any other string is ignored.
        switch (event) {
            case "LOGIN_BIND_WECHAT":
            case "WECHAT_BIND":
                bindWechat();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so the bus no longer refers to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
