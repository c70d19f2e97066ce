/*
 * Builds the settings screen. initView wires each SettingBar to the screen it opens and sets up
 * the log-out button. initData loads the user with the stored token and fills the nickname and
 * account rows. accountPhone is filled by that load and passed on to the account security screen.
 * A "NAME" string event reloads the data; the subscription lives from initView to onDestroy.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Widget.SettingBar;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：个人信息、账户与安全、收货地址等入口和退出登录
 */
public class MyInfoActivity extends BaseActivity {

    private SettingBar sbNickname;
    private SettingBar sbAccount;
    /**
     * 手机号，没有时为邮箱
     */
    private String accountPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        initBackFinish();
        sbNickname = findViewById(R.id.sb_nickname);
        sbAccount = findViewById(R.id.sb_account);
        // The row's current value, the nickname, goes to the edit screen as "name".
        sbNickname.setOnItemClickListener((value, secondaryValue) ->
                startActivity(new Intent(this, ModifyNicknameActivity.class).putExtra("name", value)));
        sbAccount.setOnItemClickListener((value, secondaryValue) -> navi(ChangeNumberActivity.class));
        ((SettingBar) findViewById(R.id.sb_account_safety)).setOnItemClickListener((value, secondaryValue) ->
                startActivity(new Intent(this, AccountAndSafetyActivity.class).putExtra("accountPhone", accountPhone)));
        ((SettingBar) findViewById(R.id.sb_address)).setOnItemClickListener((value, secondaryValue) -> navi(MyAddressActivity.class));
        ((SettingBar) findViewById(R.id.sb_feedback)).setOnItemClickListener((value, secondaryValue) -> navi(ProblemFeedbackActivity.class));
        ((SettingBar) findViewById(R.id.sb_buy_department)).setOnItemClickListener((value, secondaryValue) -> navi(BuyDepartmentActivity.class));
        ((SettingBar) findViewById(R.id.sb_about)).setOnItemClickListener((value, secondaryValue) -> navi(AboutActivity.class));
        findViewById(R.id.btn_logout).setOnClickListener(v -> logout());
    }

    @Override
    protected void initData() {
        // Sends the "token" that login stored; the result is applied in onSuccess.
        GlobalLication.getlication().getApi()
                .getInfo(PrefTool.getString("token"))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        UserInfo.UserBean user = userInfo.getUser();
                        accountPhone = TextUtils.isEmpty(user.getUserMobile()) ? user.getEmail() : user.getUserMobile();
                        sbNickname.setValue(user.getUserName());
                        sbAccount.setValue(accountPhone);
                    }
                });
    }

    private void navi(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Clears what login stored and goes back to the home tab, as the log-out on an expired token does.
     */
    private void logout() {
        // The privacy agreement is the device's, not the account's: it stays agreed.
        boolean agreed = PrefTool.getBoolean("Privacy_Agreement", false);
        // clear() removes every stored key, including the token, so the agreement flag is read
        // before it and written back after it.
        PrefTool.clear();
        PrefTool.putBoolean("Privacy_Agreement", agreed);
        // Subscribers of the "MallFragment" string handle the move to the home tab; this screen
        // only closes.
        EventBus.getDefault().post("MallFragment");
        finish();
    }

    /**
     * 昵称或账号修改后重新获取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Other strings posted across the app are ignored here.
        if ("NAME".equals(event)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
