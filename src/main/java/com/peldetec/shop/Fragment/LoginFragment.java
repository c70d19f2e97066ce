/*
 * Runs the password login page inside LoginAcitivity. login() checks the two fields and posts the
 * account with the SecurityUtils-processed password. On the reply it stores the session through
 * loginSuccess, opens the verification code screen, or shows the server message. getLoginParams
 * and loginSuccess are public and static, so they can be called without a fragment instance.
 * String events on EventBus drive the WeChat binding and the page switch; the subscription runs
 * from initView to onDestroyView.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.shop.AccountSecurity.CommonVerificationCodeActivity;
import com.peldetec.shop.AccountSecurity.VerifyFactory;
import com.peldetec.shop.AccountSecurity.bean.LoginInfoBean;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.BindMobileActivity;
import com.peldetec.shop.ForgetActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.LoginAcitivity;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ActivityManager;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.common.utils.SecurityUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录：账号密码登录（新设备需验证码）、微信登录、忘记密码
 */
public class LoginFragment extends BaseFragment {

    /**
     * Set in initView; initData and login() dereference them, so both need initView to have run
     * first.
     */
    EditText etPhone;
    EditText etPassword;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        etPhone = requireView().findViewById(R.id.et_phone);
        etPassword = requireView().findViewById(R.id.et_password);
        requireView().findViewById(R.id.bt_login).setOnClickListener(v -> login());
        requireView().findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(getActivity(), ForgetActivity.class)));
        requireView().findViewById(R.id.tv_wechat_login).setOnClickListener(v -> {
            // WXEntryActivity binds WeChat to the logged-in account only while this flag is "isLogin".
            PrefTool.putString("login_bind_wechat", "");
            new WeChatHelper(getActivity()).createLoginReq();
        });
    }

    /**
     * Casts the host to LoginAcitivity, so this fragment works only inside that activity. An empty
     * or null id leaves the field as it is.
     */
    @Override
    protected void initData() {
        // An account to switch to (PayWayForAtoshiActivity) is filled in.
        String accountId = ((LoginAcitivity) requireActivity()).getAccountId();
        if (!TextUtils.isEmpty(accountId)) {
            etPhone.setText(accountId);
        }
    }

    private void login() {
        // The account is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        String account = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(getActivity(), "请输入手机号或邮箱");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getActivity(), "请输入密码");
            return;
        }
        // Read before the request so the callback needs nothing from the activity, which may be
        // gone by the time the reply arrives.
        boolean isReturn = ((LoginAcitivity) requireActivity()).isReturn();
        showDialog();
        // The verify code is empty on this first attempt; the password is sent only after
        // SecurityUtils.getCString.
        GlobalLication.getlication().getApi().login(getLoginParams(account, SecurityUtils.getCString(password), ""))
                .enqueue(new Callback<BaseBean<UserInfo>>() {
                    @Override
                    public void onResponse(Call<BaseBean<UserInfo>> call, Response<BaseBean<UserInfo>> response) {
                        dismissDialog();
                        // A reply that arrives after the fragment has left its activity is dropped
                        // once the dialog is closed, since every branch below needs a context.
                        if (getActivity() == null) return;
                        // Retrofit gives a null body for a non-2xx HTTP status, and that case
                        // shows the same network error as a transport failure.
                        if (response.body() == null) {
                            ToastUtils.showToast(getActivity(), "网络异常，请稍后再试");
                        } else if (response.body().getCode() == 100) {
                            loginSuccess(getActivity(), response.body().getData(), isReturn);
                        } else if (response.body().getCode() == CommonVerificationCodeActivity.RESULT_CODE_VERIFY) {
                            // 新设备登录：验证码页面由LoginVerify带验证码重新登录
                            LoginInfoBean info = new LoginInfoBean();
                            // The typed password, not the processed one, goes into the bundle
                            // together with the account and isReturn.
                            info.account = account;
                            info.password = password;
                            info.isReturn = isReturn;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(LoginInfoBean.BUNDLE_LOGIN, info);
                            CommonVerificationCodeActivity.startAction(getActivity(), VerifyFactory.VERIFY_FROM_LOGIN, account, bundle);
                        } else {
                            // Any other code shows the server's message unchanged.
                            ToastUtils.showToast(getActivity(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<UserInfo>> call, Throwable t) {
                        // Covers transport errors such as no connection or a timeout.
                        dismissDialog();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * @param password 已经过SecurityUtils.getCString处理的密码
     * @param verifyCode 新设备登录的验证码，没有时为空
     */
    public static RequestBody getLoginParams(String account, String password, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_mobile", account);
        map.put("user_password", password);
        map.put("code", verifyCode);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    /**
     * Stores the session as the WeChat login paths do, then goes back to the screen that asked for
     * the login (isReturn) or to the main screen.
     */
    public static void loginSuccess(Activity activity, UserInfo userInfo, boolean isReturn) {
        // Expects a non-null user. The four values go to PrefTool under fixed keys;
        // MyInfoActivity, for one, reads "token" back from there.
        UserInfo.UserBean user = userInfo.getUser();
        PrefTool.putString("token", user.getAccessToken());
        PrefTool.putString("headImage", user.getUserHead());
        PrefTool.putString("userid", user.getUserId());
        PrefTool.putString("nickname", user.getUserName());
        // When isReturn is true, every LoginAcitivity in the stack is finished, which uncovers the
        // screen below them.
        if (isReturn) {
            // The verification code screen sits above the login screen: both close.
            for (Activity a : ActivityManager.INSTANCE.getActivityStack()) {
                if (a instanceof LoginAcitivity) {
                    a.finish();
                }
            }
        } else {
            // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back from MainActivity does
            // not lead to login.
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Finishes the passed activity in both branches, whichever screen it is.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy lets a recreated view register again in
        // initView without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Every string posted on EventBus reaches this method while the view exists. Strings not
        // listed, such as "MallFragment", fall through.
        switch (event) {
            case "WECHAT_BIND":
                // 微信未绑定账号：先绑定手机号
                startActivity(new Intent(getActivity(), BindMobileActivity.class));
                break;
            case "SUCCEED":
                // 注册成功（或已注册）：切换到登录页
                ((ViewPager) requireActivity().findViewById(R.id.vp)).setCurrentItem(0);
                break;
        }
    }
}
