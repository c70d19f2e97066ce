package com.peldetec.shop;

import static org.junit.Assert.assertTrue;

import com.tencent.captchasdk.TCaptchaPopupActivity;

import org.junit.Test;

/** Change the password, change the phone number, change the nickname (from the settings screen). */
public class AccountSettingsTest extends AppTest {

    /** Runs the app until an Activity of the class is on top. */
    private void until(Class<?> cls) throws Exception {
        // Polls at most 200 times at 50 ms, about 10 s, like waitFor; on timeout the assert names
        // the screen on top.
        for (int i = 0; i < 200 && !cls.isInstance(device.top()); i++) device.waitMs(50);
        assertTrue("top: " + device.top(), cls.isInstance(device.top()));
    }

    private void captcha() throws Exception {
        until(TCaptchaPopupActivity.class);
        // Typing into the captcha popup and pressing 确定 lets the code request go through.
        steps("type edit ok", "text 确定");
        waitFor("发送成功");
    }

    @Test
    public void changePassword_afterTheOldOneAndACode() throws Exception {
        login();
        open(MyInfoActivity.class);
        waitFor("13800000001");
        steps("tap sb_account_safety");
        waitFor("小林的微信");
        steps("tap sb_change_psd", "type et_old_pwd wrong99", "tap btn_get_code");
        waitFor("密码错误");
        // A wrong old password keeps the user on the verify screen.
        assertTrue(device.top() instanceof VerifyCodeAndPwdActivity);
        steps("type et_old_pwd shop1234", "tap btn_get_code");
        captcha();
        steps("type et_verify_code 999999", "tap btn_commit");
        waitFor("验证码错误");
        steps("type et_verify_code " + server.lastCode("13800000001"), "tap btn_commit");
        until(AmendPasswordActivity.class);
        steps("type et_password newpass1", "type et_password_again newpass2", "tap btn_commit");
        waitFor("两次输入的密码不一致");
        steps("type et_password_again newpass1", "tap btn_commit");
        waitFor("修改成功");
        until(AccountAndSafetyActivity.class);

        // Once the change is saved, the old password is refused and the new one reaches the
        // captcha, so the server stored it.
        steps("tap sb_change_psd", "type et_old_pwd shop1234", "tap btn_get_code");
        waitFor("密码错误");
        steps("type et_old_pwd newpass1", "tap btn_get_code");
        until(TCaptchaPopupActivity.class);
    }

    @Test
    public void changePhoneNumber_withACodeToTheNewOne() throws Exception {
        login();
        open(MyInfoActivity.class);
        waitFor("13800000001");
        steps("tap sb_account", "tap bt_finish");
        waitFor("请输入正确的手机号");
        steps("type et_phone 13700000009", "tap bt_get_sms");
        captcha();
        steps("type et_sms 000001", "tap bt_finish");
        waitFor("验证码错误");
        steps("type et_sms " + server.lastCode("13700000009"), "tap bt_finish");
        waitFor("修改成功");
        assertTrue(device.top() instanceof MyInfoActivity);
        waitFor("13700000009");
    }

    @Test
    public void changeNickname_withinItsLength() throws Exception {
        login();
        open(MyInfoActivity.class);
        waitFor("小林");
        steps("tap sb_nickname", "type et_name 1", "tap tv_right");
        waitFor("昵称至少需要4个字符");
        steps("type et_name 林林林林林林林林林林林", "tap tv_right");
        waitFor("昵称最多20个字符");
        // Eleven Chinese characters were refused as over 20 while these 20 ASCII digits pass, so
        // the length check counts each Chinese character as more than one; 11 single units would
        // have fit.
        steps("type et_name 12345678901234567890", "tap tv_right");
        waitFor("修改成功");
        waitFor("tv_value: 12345678901234567890");
        steps("tap sb_nickname", "type et_name 林小_2024", "tap tv_right");
        waitFor("修改成功");
        assertTrue(device.top() instanceof MyInfoActivity);
        waitFor("tv_value: 林小_2024");
    }
}
