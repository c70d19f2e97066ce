/*
 * Finishes linking a social login for an account that still needs a password. The user enters a
 * password and an invite code, and the invite code is checked with the server first. Only after
 * that check succeeds is the full login request sent. That request combines the openId, nickname,
 * head image and PREF_ACCOUNT phone that BindMobileActivity stored with the encoded password and
 * the invite code. On loginStatus 1 the returned token and profile are saved and the task is
 * replaced by MainActivity; otherwise a failure toast shows and the screen closes.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.common.utils.MMKVTool;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.WeChatBindMobile;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.common.utils.SecurityUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class BindWechatPsdActivity extends BaseActivity {
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat_psd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_ok,game.lbtb.org.cn.R.id.iv_back})
    public void onViewClicked(View view){
        if (R.id.btn_ok == view.getId()){
            checkInput();
        }else if (game.lbtb.org.cn.R.id.iv_back == view.getId()){
            finish();
        }
    }

    private void checkInput(){
        // The password is measured after trimming: " abc12 " becomes "abc12", length 5, and is
        // rejected. The invite code only has to be non-empty.
        if (etPsd.getText().toString().trim().length() < 6){
            ToastUtils.showToast(this,"密码长度至少6位");
        }else if (TextUtils.isEmpty(etInviteCode.getText().toString().trim())){
            ToastUtils.showToast(this,"请填写邀请码");
            etInviteCode.requestFocus();
        }else {
            checkInviteCode();
        }
    }
    /**
     * 校验邀请码
     */
    private void checkInviteCode(){
        // The body is built by hand, and JSONObject.quote escapes and wraps the raw code, so a
        // value containing a quote or backslash still gives valid JSON. This check sends the code
        // untrimmed, while completeSetPsd sends it trimmed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"inviteCode\":" + JSONObject.quote(etInviteCode.getText().toString()) + "}");
        GlobalLication.getlication().getApi()
                .checkInviteCode(body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                completeSetPsd();
            }
        });
    }

    /**
     * 完成密码设置
     */
    private void completeSetPsd(){
        Map<String, Object> params = new HashMap<>();
        params.put("openId", PrefTool.getString("openId"));
        params.put("userMobile", PrefTool.getString("PREF_ACCOUNT"));
        params.put("wechatNickName",PrefTool.getString("wechat_nickname"));
        params.put("wechatHead", PrefTool.getString("wechat_head"));
        // The trimmed password is passed through SecurityUtils.getCString before it is sent.
        // phoneType goes out as the number 5, not as a string.
        params.put("userPassword", SecurityUtils.getCString(etPsd.getText().toString().trim()));
        params.put("phoneType", 5);
        params.put("inviteCode", etInviteCode.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body =RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi()
                .getWechatLogin(body).enqueue(new DataCallBack<BaseBean<WeChatBindMobile>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WeChatBindMobile>> response) {
                // Unlike BindMobileActivity, credentials are stored only when loginStatus is 1.
                // Both branches close this screen.
                if (response.body().getData().getUser().getLoginStatus() == 1){
                    MMKVTool.INSTANCE.encode("token", response.body().getData().getUser().getAccessToken());
                    PrefTool.putString("token",response.body().getData().getUser().getAccessToken());
                    PrefTool.putString("headImage", response.body().getData().getUser().getUserHead());
                    PrefTool.putString("userid", response.body().getData().getUser().getUserId());
                    PrefTool.putString("nickname", response.body().getData().getUser().getUserName());
                    startActivity(new Intent(BindWechatPsdActivity.this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }else {
                    ToastUtils.showToast(BindWechatPsdActivity.this,"绑定失败");
                    finish();
                }
            }
        });
    }
}
