/*
 * Tests WeChat sign-in and binding by sending WeChat's authorization answer to `WXEntryActivity`
 * after each app request. They cover a cancel, a bound account logging in, a new WeChat binding a
 * phone and setting a password, and unbinding and binding again in the settings. They also check
 * that a WeChat already bound to another account is refused.
 */
package com.peldetec.shop.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.peldetec.shop.AccountAndSafetyActivity;
import com.peldetec.shop.AppTest;
import com.peldetec.shop.BindMobileActivity;
import com.peldetec.shop.BindWechatPsdActivity;
import com.peldetec.shop.LoginAcitivity;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.Utils.PrefTool;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * WeChat login (and binding a phone), binding or unbinding WeChat in the settings. There is no WeChat app
 * here: after the app's request, WeChat's answer is sent as WeChat sends it, through the SDK's channel to
 * WXEntryActivity (the stand-in server's sns endpoints take the code; "demo" is the openid bound to user 10001).
 */
public class WXEntryActivityTest extends AppTest {

    /**
     * A zero `errCode` carries `code` as the authorization code. `ERR_USER_CANCEL` is sent with a
     * null code.
     */
    private void wechatAnswers(int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        // `send` returns whether the message was delivered. A false result fails the test here
        // rather than as a timeout later.
        assertTrue(MMessageActV2.send(app, args));
    }

    private void until(Class<?> cls) throws Exception {
        // Polls every 50 ms, up to 200 times, and reports the top Activity if the wait fails.
        for (int i = 0; i < 200 && !cls.isInstance(device.top()); i++) device.waitMs(50);
        assertTrue("top: " + device.top(), cls.isInstance(device.top()));
    }

    @Test
    public void aBoundWechatLogsIn_aCancelledOneDoesNot() throws Exception {
        agreePrivacy();
        open(LoginAcitivity.class);
        steps("tap tv_wechat_login");
        wechatAnswers(SendAuth.Resp.ErrCode.ERR_USER_CANCEL, null);
        waitFor("取消了微信登录");
        // A cancel leaves the user on the login screen.
        until(LoginAcitivity.class);
        steps("tap tv_wechat_login");
        wechatAnswers(0, "demo");
        until(MainActivity.class);
        // The token and openid are stored as soon as the main screen is up.
        assertEquals("tk10001seed", PrefTool.getString("token"));
        assertEquals("openid_demo", PrefTool.getString("openId"));
        // while the home page loads, a back closes its loading dialog first
        waitUntil("the home page has loaded", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        steps("back", "back");
        // Two backs leave nothing on top, so the login screen was finished when the main one
        // opened.
        assertNull("the login screen stays under the main one", device.top());
    }

    @Test
    public void aNewWechatBindsAPhone_thenSetsAPassword() throws Exception {
        agreePrivacy();
        open(LoginAcitivity.class);
        steps("tap tv_wechat_login");
        // `w1` is not bound to any account, so the app asks for a phone to bind.
        wechatAnswers(0, "w1");
        until(BindMobileActivity.class);
        steps("type et_phone 13912345678", "tap bt_get_sms");
        until(TCaptchaPopupActivity.class);
        steps("type edit ok", "text 确定");
        waitFor("发送成功");
        // A wrong code is tried first and refused. The server's real code is then used.
        steps("type et_sms 123", "tap btn_next");
        waitFor("验证码错误");
        steps("type et_sms " + server.lastCode("13912345678"), "tap btn_next");
        until(BindWechatPsdActivity.class);
        steps("type et_psd abc123", "tap btn_ok");
        // With a password set, the invite code is still required, and an unknown code is refused.
        waitFor("请填写邀请码");
        steps("type et_invite_code NOPE", "tap btn_ok");
        waitFor("邀请码不存在");
        steps("type et_invite_code HWJ10002", "tap btn_ok");
        until(MainActivity.class);
        assertEquals("10003", PrefTool.getString("userid"));

        // the account now logs in with the password too (from this new device: the second factor)
        PrefTool.clear();
        agreePrivacy();
        open(LoginAcitivity.class);
        steps("type et_phone 13912345678", "type et_password abc123", "tap bt_login");
        // Reaching the captcha shows the password is accepted and this device needs the second
        // factor.
        until(TCaptchaPopupActivity.class);
    }

    @Test
    public void unbindAndBindInTheSettings() throws Exception {
        login();
        open(AccountAndSafetyActivity.class, "accountPhone", "13800000001");
        waitFor("小林的微信");
        // Unbinding asks for confirmation. After it succeeds, the row offers to bind again.
        steps("tap sb_bind_wechat", "dialog 确认");
        waitFor("解绑成功！");
        waitFor("去绑定");
        steps("tap sb_bind_wechat");
        wechatAnswers(0, "w9");
        waitFor("绑定成功！");
        until(AccountAndSafetyActivity.class);
        // The row now shows the newly bound WeChat's name.
        waitFor("微信用户w9");
    }

    @Test
    public void aWechatBoundToAnotherAccountIsRefused() throws Exception {
        agreePrivacy();
        // Writing the token and user id directly signs in as user 10002 without the login screens.
        PrefTool.putString("token", "tk10002seed");
        PrefTool.putString("userid", "10002");
        open(AccountAndSafetyActivity.class, "accountPhone", "13800000002");
        waitFor("去绑定");
        steps("tap sb_bind_wechat");
        wechatAnswers(0, "demo");
        // The app refuses `demo` because it is bound to 10001, and the row still offers to bind.
        waitFor("该微信已绑定其他账号");
        waitFor("去绑定");
    }
}
