/*
 * Lets a signed-in user replace the account's phone number. Tapping the get-code button checks the
 * entered account and opens a captcha popup. onActivityResult then reads the captcha reply and
 * requests a code by email (if the entry contains "@") or by SMS, using the device IP read in
 * initData. Tapping finish checks that both fields are filled and verifies the typed code through
 * VerifyCodeNet. Only the verification callback sends the change request with the stored token;
 * success posts "NAME" on EventBus and closes the screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.AccountSecurity.VerifyCodeNet;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.common.utils.SecurityUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ChangeNumberActivity extends BaseActivity {

    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(game.lbtb.org.cn.R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改个人账号");
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Read once here and kept in ip; both code requests send whatever value this leaves in the
        // field.
        ip = IPUtils.getIPAddress(getApplicationContext());
    }

    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.bt_get_sms, R.id.bt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                changePhone();
                break;
            case R.id.bt_get_sms:
                // checkAccount answers the string "OK" when the entry passes; any other return is
                // shown as the toast text, and the captcha is not opened.
                String checkAccount = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (checkAccount.equals("OK")) {
                    showTCaptchaDialog();
                } else {
                    ToastUtils.showToast(getApplicationContext(), checkAccount);
                }
                break;
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void changePhone() {
        // Only emptiness is checked here; the account format is checked by AccountCheckUtils on
        // the get-code path, not before the change.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入短信验证码");
        } else {
            checkSmsCode();
        }
    }

    private void checkSmsCode() {
        // The untrimmed code text is sent for verification; change() is called only from the
        // callback passed here, so the change request waits on VerifyCodeNet.
        VerifyCodeNet.INSTANCE.setNetVerifyCode(etSms.getText().toString(), ChangeNumberActivity.this, () -> {
            change();
        });
    }

    private void change() {
        // The JSON is built by hand with a single user_mobile key, whose value is the trimmed
        // number passed through SecurityUtils.getCString.
        String s = "{\"user_mobile\":\"" + SecurityUtils.getCString(etPhone.getText().toString().trim()) + "\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        GlobalLication.getlication().getApi().changePhone(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // The plain string "NAME" is posted on the default EventBus before the
                        // toast and finish, so it reaches subscribers registered for String
                        // events.
                        EventBus.getDefault().post("NAME");
                        ToastUtils.showToast(ChangeNumberActivity.this, "修改成功");
                        finish();
                    }
                });
    }

    private void showTCaptchaDialog() {
        Intent captcha = new Intent(this, TCaptchaPopupActivity.class);
        captcha.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        // Request code 100 is the value onActivityResult tests before it reads the captcha reply.
        startActivityForResult(captcha, 100);
    }

    //获取邮箱验证码
    private void getEmailCode(String ticket, String randstr, String ipAddress) {
        // On this email path the countdown starts before the request is sent and runs 2 * 60 *
        // 1000 = 120000 ms, whereas getSmsCode starts a 60000 ms countdown only after success.
        SMSTimerUtils smsTimerUtils = new SMSTimerUtils(btGetSms, 2 * 60 * 1000, 100);
        smsTimerUtils.start();

        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randstr);
        map.put("ip", ipAddress);
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getEmailCode(requestBody)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(getApplicationContext(), "发送成功");
                    }
                });
    }

    //获取短信验证码
    private void getSmsCode(String ticket, String randstr, String ipAddress) {
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randstr);
        map.put("ip", ipAddress);
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(), "发送成功");
                SMSTimerUtils smsTimerUtils = new SMSTimerUtils(btGetSms, 60 * 1000, 100);
                smsTimerUtils.start();
            }
        });
    }

    String ip;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handle a successful result from the captcha popup
        if (requestCode != 100 || data == null || resultCode != RESULT_OK) {
            return;
        }
        JSONObject captchaResult = null;
        try {
            // Parse failures, including those caught as NullPointerException, leave captchaResult
            // null, which ends handling.
            captchaResult = new JSONObject(data.getStringExtra("retJson"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        if (captchaResult == null) {
            return;
        }
        // Defaults to 0, so a reply without "ret" is handled like a successful captcha; for
        // example, {"ticket":"t","randstr":"r"} goes on to request a code.
        int result = 0;
        try {
            result = captchaResult.getInt("ret");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (result == 0) {
            // A missing "ticket" or "randstr" throws inside this try and is swallowed, so nothing
            // is requested and no message is shown.
            try {
                // An entry containing "@" is treated as an email address; both branches send the
                // captcha ticket and randstr together with ip.
                if (etPhone.getText().toString().trim().contains("@")){
                    getEmailCode(captchaResult.getString("ticket"),
                            captchaResult.getString("randstr"), ip);
                }else {
                    getSmsCode(captchaResult.getString("ticket"),
                            captchaResult.getString("randstr"), ip);
                }
            } catch (Exception e) {

            }
        } else if (result == -1001) {
            // Only ret -1001 gets a failure toast; any other nonzero ret returns without a
            // message.
            ToastUtils.showToast(getApplicationContext(), "获取验证码失败");
        }
    }
}
