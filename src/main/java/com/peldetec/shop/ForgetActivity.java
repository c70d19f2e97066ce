/*
 * Password-reset screen: the user enters a phone number or email, passes a captcha popup, requests
 * a verification code, and then submits a new password with that code. Tapping bt_get_sms checks
 * the account and opens TCaptchaPopupActivity with request code 100. onActivityResult reads ret,
 * ticket and randstr from the returned JSON and picks the email or SMS request depending on
 * whether the account contains "@". bt_finish runs the form checks in amendPassword, and amend
 * then posts the encoded passwords. The ip field is filled in initData and sent with each code
 * request.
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

import com.orhanobut.logger.Logger;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.common.utils.SecurityUtils;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ForgetActivity extends BaseActivity {
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(game.lbtb.org.cn.R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    /**
     * Device IP address, set in initData and passed unchanged to getEmailCode and getSmsCode.
     */
    String ip;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initView() {

        tvTitle.setText(getString(R.string.forget_password));
    }
    @Override
    protected void initData() {
        ip = IPUtils.getIPAddress(getApplicationContext());

    }
    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.bt_finish, R.id.bt_get_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            case R.id.bt_finish:
                amendPassword();
                break;
            case R.id.bt_get_sms:
                // The captcha opens only when checkAccount returns exactly "OK"; any other return
                // value is itself the message shown in the toast.
                String res = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (res.equals("OK")) {
                    showTCaptchaDialog();
                } else {
                    ToastUtils.showToast(getApplicationContext(), res);
                }

                break;
        }
    }

    private void showTCaptchaDialog() {
        Intent captchaIntent = new Intent(this, TCaptchaPopupActivity.class);
        captchaIntent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        // The request code 100 is what onActivityResult matches to recognise this popup's result.
        startActivityForResult(captchaIntent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled popup or a null result intent falls through silently, so no code request is
        // sent.
        if (requestCode == 100 && data != null) {
            if (resultCode == RESULT_OK) {
                //获取json数据
                String jsonStr = data.getStringExtra("retJson");
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                int ret = 0;
                try {
                    ret = jsonObj.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A ret of 0 means the captcha passed; the ticket and randstr from the same JSON
                // are forwarded to the server with the account and IP.
                if (ret == 0) {
                    Logger.i("activity 验证码成功");
                    // Any trimmed input containing "@" takes the email route; every other input,
                    // such as a plain digit string, is treated as a phone number.
                    if (etPhone.getText().toString().trim().contains("@")) {
                        try {
                            getEmailCode(jsonObj.getString("ticket"), jsonObj.getString("randstr"), ip);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            getSmsCode(jsonObj.getString("ticket"), jsonObj.getString("randstr"), ip);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    private void getEmailCode(String ticket, String randomStr, String ip) {
        // This timer on btGetSms starts before the request is sent, so it runs even when sending
        // fails; getSmsCode starts its timer only in the success callback.
        new SMSTimerUtils(btGetSms, 120 * 1000, 100).start();
        Map<String, String> params = new HashMap<>();
        params.put("user_mobile", etPhone.getText().toString().trim());//邮箱
        params.put("ticket", ticket);//验证码标记
        params.put("randomStr", randomStr);//随机字符串
        params.put("ip", ip);//ip地址
        params.put("oldOrNew", "1");
        JSONObject json = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Retrofit's enqueue delivers the response asynchronously, and only the success case is
        // handled here.
        GlobalLication.getlication().getApi().getEmailCode(body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> t) {
                ToastUtils.showToast(getApplicationContext(), "发送成功");
            }
        });
    }


    private void amendPassword() {
        // Checks run in this order and only the first failing one is shown: trimmed password
        // shorter than 6, mismatch with the repeat, empty account, empty code. For example, "abc"
        // with an empty phone shows only the length message.
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(this, "密码长度至少6位");
        } else if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtils.showToast(this, "输入的两次密码不一致");
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入短信验证码");
        } else {
            amend();
        }
    }

    private void amend() {
        Map<String, String> params = new HashMap<>();
        params.put("user_mobile", etPhone.getText().toString().trim());//手机号/邮箱
        params.put("code", etSms.getText().toString().trim());//验证码
        // Both passwords pass through SecurityUtils.getCString before they go into the map, so the
        // typed text is not placed in the request body directly.
        params.put("newPassword", SecurityUtils.getCString(etPassword.getText().toString().trim()));//新密码
        params.put("rePassword", SecurityUtils.getCString(etPasswordAgain.getText().toString().trim()));//确认密码
        JSONObject json = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        // The call is composed through RxHelper with this activity; onSuccess toasts and closes
        // the screen, so finish runs only after the server accepts the change.
        GlobalLication.getlication().getApi().amend(body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Empty>(this) {
                    @Override
                    public void onSuccess(Empty result) {
                        toast("修改成功");
                        finish();
                    }
                });
    }


    /**
     * 手机 发送验证码
     */
    private void getSmsCode(String ticket, String randomStr, String ip) {

        Map<String, String> params = new HashMap<>();
        params.put("user_mobile", etPhone.getText().toString().trim());//手机号码
        params.put("ticket", ticket);//验证码标记
        params.put("randomStr", randomStr);//随机字符串
        params.put("ip", ip);//ip地址
        params.put("oldOrNew", "1");
        JSONObject json = new JSONObject(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        GlobalLication.getlication().getApi().getSMSCode(body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(), "发送成功");
                // Unlike the email route, this countdown starts only after a successful send, and
                // with 60 * 1000 where the email route uses 120 * 1000.
                new SMSTimerUtils(btGetSms, 60 * 1000, 100).start();
            }
        });
    }
}
