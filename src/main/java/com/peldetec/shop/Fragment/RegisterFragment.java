/*
 * Drives the sign-up screen: the user enters a phone number or email, gets a verification code
 * behind a captcha, then submits the account. Getting a code is a chain: a format check, then
 * verifyRegister asks the server whether the account is free, a free account opens the captcha
 * activity, and onActivityResult passes its ticket and random string to getSmsCode or
 * getEmailCode, depending on whether the input contains "@". Submitting runs the local checks in
 * registerUser, an optional invite-code check, then register, which reads the form fields again at
 * send time. Both a finished sign-up and an already-registered account post the string "SUCCEED"
 * on EventBus.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.AccountSecurity.VerifyCodeNet;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.common.utils.SecurityUtils;
import com.peldetec.shop.WebActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(game.lbtb.org.cn.R.id.et_phone)
    EditText etPhone;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which clears
     * the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.et_wxnumber)
    EditText etWxnumber;
    @BindView(game.lbtb.org.cn.R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Filled once in initData and passed as the "ip" field to both code requests.
     */
    String ip;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handlers to the inflated view; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(RegisterFragment.this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Dereferences getActivity(), so this relies on the fragment being attached; the address
        // is read once, not per request.
        ip = IPUtils.getIPAddress(getActivity().getApplicationContext());

    }


    @OnClick({R.id.bt_get_sms, game.lbtb.org.cn.R.id.tv_agreement, R.id.bt_register})
    public void onViewClicked(View view) {
        // One handler serves three views; the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.bt_get_sms:
                // AccountCheckUtils returns the literal "OK" for an acceptable account and
                // otherwise a message, which is shown as the toast text unchanged.
                String s = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (s.equals("OK")) {
                    verifyRegister();
                } else {
                    ToastUtils.showToast(getContext(), s);
                }
                break;
            case game.lbtb.org.cn.R.id.tv_agreement:
                // Opens the user agreement in WebActivity, passing the page title and address as
                // the "title" and "url" extras.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://agreement.example/#/usersagreement");
                startActivity(intent);
                break;
            case R.id.bt_register:
                // Validation and sending both happen in registerUser; nothing is sent from here
                // directly.
                registerUser();
                break;

        }
    }

    /**
     * The body is {"user_mobile": <phone>}, trimmed. A server code of 100 means the account
     * is free and leads to the captcha. Any other code is treated as already registered.
     */
    private void verifyRegister(){
        // singletonMap keeps the JSON body to exactly one key.
        RequestBody rb = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(Collections.singletonMap("user_mobile", etPhone.getText().toString().trim())).toString());
        GlobalLication.getlication().getApi().verifyRegister(rb).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Only HTTP 200 is inspected further, since Retrofit gives a null body for non-2xx
                // responses.
                if (response.code()==200){
                   if (response.body().getCode() == 100) {
                       showTCaptchaDialog();
                   }else{
                       ToastUtils.showToast(getActivity(),"您已经注册，请直接登录");
                       // Posts the same "SUCCEED" string that register posts after a new account
                       // is created.
                       EventBus.getDefault().post("SUCCEED");
                   }
                }else{
                    ToastUtils.showToast(getActivity(),"连接异常");
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network or conversion failures get the same connection-error toast as a non-200
                // status.
                ToastUtils.showToast(getActivity(),"连接异常");

            }
        });
    }


    /**
     * Checks run in order and stop at the first failure with a toast: non-empty phone, non-empty
     * code, a password of at least 6 characters after trimming (for example "  abc12  " trims to 5
     * characters and is rejected), then the agreement checkbox.
     */
    private void registerUser() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请输入正确的手机号");
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请输入短信验证码");
            return;
        }

        if ((etPassword.getText().toString().trim().length()) < 6) {
            ToastUtils.showToast(getActivity(), "密码长度至少6位");
            return;
        }
        if (!cbRead.isChecked()) {
            ToastUtils.showToast(getActivity(), "请先阅读用户使用协议");
            return;
        }
        // An empty invite goes straight to register; a filled one must first pass checkInviteCode,
        // whose success callback calls register.
        if (TextUtils.isEmpty(etInvite.getText().toString().trim())) {
            register();
        } else {
            checkInviteCode();
        }

    }

    private void showTCaptchaDialog(){
        String appId = "YOUR_CAPTCHA_APP_ID";
        Intent captchaIntent = new Intent(getActivity(), TCaptchaPopupActivity.class);
        captchaIntent.putExtra("appid", appId);
        // Request code 100 is the one onActivityResult matches to read the captcha result.
        startActivityForResult(captchaIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; null data, a result other than RESULT_OK, or
        // unparsable "retJson" all end here without any code being requested.
        switch (requestCode){
            case  100:
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        JSONObject jsonInfo = null;
                        try {
                            jsonInfo = new JSONObject(data.getStringExtra("retJson"));
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                        if (jsonInfo == null) {
                            return;
                        }
                        // ret starts at 0, so a payload without a readable "ret" is handled as a
                        // pass.
                        int ret = 0;
                        try {
                            ret = jsonInfo.getInt("ret");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (ret == 0) {
                            Logger.i("activity 验证码成功");
                            if (etPhone.getText().toString().trim().contains("@")){
                                try {
                                    // A missing "ticket" or "randstr" throws before the call, so
                                    // no code is requested.
                                    getEmailCode(jsonInfo.getString("ticket"), jsonInfo.getString("randstr"), ip);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                try {
                                    getSmsCode(jsonInfo.getString("ticket"), jsonInfo.getString("randstr"), ip);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
                break;
        }}



    /**
     * The body carries the account, the captcha ticket and random string, the device IP and
     * "oldOrNew" set to "1"; the countdown starts only after DataCallBack reports success.
     */
    private void getSmsCode(String ticket, String randomStr, String ip) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");

        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getSMSCode(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "发送成功");
                // 1000 * 60 is 60,000 ms; a new SMSTimerUtils is created on btGetSms for each
                // successful send.
                SMSTimerUtils timerUtils = new SMSTimerUtils(btGetSms, 1000 * 60, 100);
                timerUtils.start();
            }

        });
    }

    private void getEmailCode(String ticket, String randomStr, String ip) {
        // Unlike the SMS path, the timer starts before the request, whatever its outcome, and gets
        // 1000 * 60 * 2 = 120,000 ms.
        SMSTimerUtils timerUtils = new SMSTimerUtils(btGetSms, 1000 * 60 * 2, 100);
        timerUtils.start();
        Map<String, Object> map = new HashMap<>();
        // Same keys as the SMS request; here "user_mobile" carries the email address.
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getEmailCode(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "发送成功");
            }

        });

    }

    private void checkEmailCode() {
        VerifyCodeNet.INSTANCE.setNetVerifyCode(etSms.getText().toString().trim(), getActivity(),this::register);
    }

    private void checkInviteCode() {
        // The invite code is sent untrimmed, although registerUser tested the trimmed text for
        // emptiness.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(Collections.singletonMap("inviteCode", etInvite.getText().toString())).toString());
        GlobalLication.getlication().getApi().checkInviteCode(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // Only a successful check leads to register; failures are left to DataCallBack.
                register();
            }
        });
    }

    /**
     * Builds the sign-up body from the current field values: the password is passed through
     * SecurityUtils.getCString, invite, WeChat id and code go untrimmed, and phoneType is the
     * integer 1.
     */
    private void register() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("user_password", SecurityUtils.getCString(etPassword.getText().toString()));
        map.put("invite_code", etInvite.getText().toString());
        map.put("wechat_id", etWxnumber.getText().toString());
        map.put("code", etSms.getText().toString());
        map.put("phoneType", 1);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        GlobalLication.getlication().getApi().register(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "注册成功");
                // Same "SUCCEED" event as the already-registered branch of verifyRegister.
                EventBus.getDefault().post("SUCCEED");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view; the binding's unbind throws IllegalStateException on a second call.
        unbinder.unbind();
    }

    /**
     * A second handler bound to tv_agreement; the binding calls it right after
     * onViewClicked(View), and it does nothing.
     */
    @OnClick(game.lbtb.org.cn.R.id.tv_agreement)
    public void onViewClicked() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String st) {
        switch (st) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }
}
