/*
 * Takes the new password twice, checks its length and that both entries match, then sends it with
 * the old password and the verification code that startAction put into the intent. The request
 * goes to amendPassword with the saved token, and the screen closes on success.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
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

/**
 * 修改密码：旧密码和验证码已在VerifyCodeAndPwdActivity验证，这里设置新密码
 */
public class AmendPasswordActivity extends BaseActivity {

    /**
     * Intent extra keys; startAction and amendPassword must use the same keys, or the extras read
     * back as null.
     */
    private static final String BUNDLE_VERIFY_CODE = "verifyCode";
    private static final String BUNDLE_OLD_PWD = "oldPwd";

    private EditText etPassword;
    private EditText etPasswordAgain;

    public static void startAction(Activity activity, String verifyCode, String oldPwd) {
        activity.startActivity(new Intent(activity, AmendPasswordActivity.class)
                .putExtra(BUNDLE_VERIFY_CODE, verifyCode)
                .putExtra(BUNDLE_OLD_PWD, oldPwd));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        initBackFinish();
        findViewById(R.id.btn_commit).setOnClickListener(v -> amendPassword());
    }

    @Override
    protected void initData() {
    }

    private void amendPassword() {
        String password = etPassword.getText().toString().trim();
        // Length is counted after trimming, so "  abc12 " has five characters and is rejected.
        if (password.length() < 6) {
            ToastUtils.showToast(this, "密码长度至少6位");
            return;
        }
        // The confirmation is trimmed too, so leading or trailing spaces on either field do not
        // cause a mismatch.
        if (!password.equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtils.showToast(this, "两次输入的密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The old and new passwords both pass through SecurityUtils.getCString; the verification
        // code is sent as received.
        map.put("oldPassword", SecurityUtils.getCString(getIntent().getStringExtra(BUNDLE_OLD_PWD)));
        map.put("newPassword", SecurityUtils.getCString(password));
        // rePassword repeats the new password, because the two inputs were already compared above.
        map.put("rePassword", SecurityUtils.getCString(password));
        map.put("verCode", getIntent().getStringExtra(BUNDLE_VERIFY_CODE));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        GlobalLication.getlication().getApi().amendPassword(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // The screen finishes only here, so it stays open unless the request
                        // succeeds.
                        ToastUtils.showToast(AmendPasswordActivity.this, "修改成功");
                        finish();
                    }
                });
    }
}
