/*
 * Binds a phone number or email address to the account whose openId, nickname and head image are
 * already in preferences. The get-code button first checks the input, then opens a captcha popup.
 * onActivityResult takes the captcha's ticket and random string and sends them, with the device IP
 * read in initView, to the SMS or email endpoint depending on whether the input contains '@'. The
 * next button checks both fields and posts the binding. On success the returned token and profile
 * are saved, and the user goes to MainActivity or, when loginStatus is not 1, to
 * BindWechatPsdActivity, which reads back the PREF_ACCOUNT value stored here.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.common.utils.MMKVTool;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.WeChatBindMobile;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class BindMobileActivity extends BaseActivity {
    @BindView(game.lbtb.org.cn.R.id.et_phone)
    ExtendedEditText etPhone;
    @BindView(R.id.et_sms)
    ExtendedEditText etSms;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    @BindView(R.id.btn_next)
    Button btnext;
    /**
     * Device IP read once in initView and reused as the ip field of both the SMS and email code
     * requests.
     */
    private String ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        ip=IPUtils.getIPAddress(getApplicationContext());
    }

    @Override
    protected void initData() {

    }
    @OnClick({game.lbtb.org.cn.R.id.iv_back,R.id.btn_next,R.id.bt_get_sms})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_next:
               checkInput();
                break;
                case game.lbtb.org.cn.R.id.iv_back:
               finish();
               break;
            case R.id.bt_get_sms:
                String va = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                // The captcha opens only when checkAccount returns exactly "OK"; any other return
                // value is itself the message shown in the toast.
                if (va.equals("OK")) {
                    showTCaptchaDialog();
                } else {
                    ToastUtils.showToast(this,va);
                }
                break;
        }
    }

    /**
     * Checks the phone field first, then the code, and stops at the first empty one. With both
     * empty, only the phone message shows and the phone field takes focus. Values are trimmed
     * here, but bindMobile reads the fields again without trimming.
     */
    private void checkInput(){
       String phoneMumber=etPhone.getText().toString().trim();
        String smsCode=etSms.getText().toString().trim();
        if (TextUtils.isEmpty(phoneMumber)){
           ToastUtils.showToast(this,"请输入正确的手机号");
            etPhone.requestFocus();
        }else if(TextUtils.isEmpty(smsCode)){
            ToastUtils.showToast(this,"请输入短信验证码");
        }else {
            bindMobile();
        }
    }

    /**
     * 验证码弹窗
     */
    private void showTCaptchaDialog() {
        // Request code 100 must match the check in onActivityResult; results arriving under any
        // other code are ignored.
        Intent captcha = new Intent(this, TCaptchaPopupActivity.class);
        captcha.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        startActivityForResult(captcha, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && null != data) {
            // Any result other than RESULT_OK, such as the user closing the captcha, ends here and
            // sends nothing.
            if (resultCode != RESULT_OK) {
                return;
            }
            // A missing retJson extra or malformed JSON is caught here and leaves obj_ret null, so
            // the method returns without sending anything.
            JSONObject obj_ret = null;
            try {
                obj_ret = new JSONObject(data.getStringExtra("retJson"));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            if (obj_ret == null) {
                return;
            }
            // ret starts at 0, the success value tested below, so a result whose ret field cannot
            // be read is handled the same as a success.
            int ret = 0;
            try {
                ret = obj_ret.getInt("ret");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (ret == 0) {
                Logger.i("activity 验证码成功");
                if (etPhone.getText().toString().trim().contains("@")){
                    try {
                        getEmailCode(obj_ret.getString("ticket"), obj_ret.getString("randstr"), ip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        getSmsCode(obj_ret.getString("ticket"), obj_ret.getString("randstr"), ip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Posts the trimmed input as user_mobile, along with the captcha ticket, randstr sent as
     * randomStr, the IP and oldOrNew "1". The countdown on the get-code button starts only in
     * succeed, after the server accepts the request.
     */
    private void getSmsCode(String ticket,String randStr,String ip){
        // 获取短信验证码
        Map<String, Object> params = new HashMap<>();
        params.put("user_mobile",etPhone.getText().toString().trim());
        params.put("ticket",ticket);
        params.put("randomStr",randStr);
        params.put("ip",ip);
        params.put("oldOrNew","1");
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        GlobalLication.getlication().getApi()
                .getSMSCode(body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(BindMobileActivity.this,"发送成功");
                new SMSTimerUtils(btGetSms,60000L,100L).start();
            }
        });
    }

    /**
     * Sends the same body and fields as getSmsCode, but to the email endpoint. Here the countdown
     * starts before the request is sent and runs even if it fails, and it is given 120000L where
     * the SMS path passes 60000L.
     */
    private void getEmailCode(String ticket,String randStr,String ip){
        new SMSTimerUtils(btGetSms,120000L,100L).start();
        // 获取邮箱验证码
        Map<String, Object> params = new HashMap<>();
        params.put("user_mobile",etPhone.getText().toString().trim());
        params.put("ticket",ticket);
        params.put("randomStr",randStr);
        params.put("ip",ip);
        params.put("oldOrNew","1");
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        GlobalLication.getlication().getApi()
                .getEmailCode(body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(BindMobileActivity.this,"发送成功");

            }
        });
    }

    /**
     * 绑定手机号
     */
    private void bindMobile(){
        // Sends the openId, nickname and head image from preferences, together with the phone and
        // code exactly as typed, without trimming. succeed dereferences the body, its data and its
        // user with no null checks.
        Map<String, Object> params = new HashMap<>();
        params.put("openId", PrefTool.getString("openId"));
        params.put("userMobile", etPhone.getText().toString());
        params.put("verCode", etSms.getText().toString());
        params.put("wechatNickName",PrefTool.getString("wechat_nickname"));
        params.put("wechatHead",PrefTool.getString("wechat_head"));
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi()
                .checkAccountInfo(body).enqueue(new DataCallBack<BaseBean<WeChatBindMobile>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WeChatBindMobile>> response) {
                // The token is written to both MMKV and PrefTool. PREF_ACCOUNT keeps the phone for
                // BindWechatPsdActivity, which sends it as userMobile.
                MMKVTool.INSTANCE.encode("token", response.body().getData().getUser().getAccessToken());
                PrefTool.putString("token",response.body().getData().getUser().getAccessToken());
                PrefTool.putString("headImage", response.body().getData().getUser().getUserHead());
                PrefTool.putString("userid", response.body().getData().getUser().getUserId());
                PrefTool.putString("nickname", response.body().getData().getUser().getUserName());
                PrefTool.putString("PREF_ACCOUNT", etPhone.getText().toString());
                // loginStatus 1 clears the task, so Back cannot return to the binding screens. Any
                // other status moves on to password and invite-code setup.
                if (response.body().getData().getUser().getLoginStatus() == 1){
                    startActivity(new Intent(BindMobileActivity.this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }else {
                    startActivity(new Intent(BindMobileActivity.this,BindWechatPsdActivity.class));
                    finish();
                }
            }

            // Both overrides only call the DataCallBack versions and add no handling of their own.
            @Override
            public void onFailure(Call<BaseBean<WeChatBindMobile>> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<BaseBean<WeChatBindMobile>> call, Response<BaseBean<WeChatBindMobile>> response) {
                super.onResponse(call, response);
            }
        });
    }
}
