/*
 * Drives the password reset from the login screen. Each input check is failed once before the
 * right value is given, then the e-mail code the server last issued completes the reset. Two
 * logins then show that only the new password is accepted.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertTrue;

import com.tencent.captchasdk.TCaptchaPopupActivity;

import org.junit.Test;

/** The forgotten password, reset with an e-mail code. */
public class ForgetActivityTest extends AppTest {

    @Test
    public void resetByEmailCode_thenOnlyTheNewPasswordLogsIn() throws Exception {
        agreePrivacy();
        open(LoginAcitivity.class);
        steps("tap tv_forget", "type et_phone lin@shop", "tap bt_get_sms");
        waitFor("请输入正确的邮箱");
        steps("type et_phone lin@shop.test", "tap bt_get_sms");
        waitFor("确定");
        steps("type edit ok", "text 确定");
        waitFor("发送成功");
        steps("type et_password new123", "type et_password_again new124", "tap bt_finish");
        waitFor("输入的两次密码不一致");
        steps("type et_password_again new123", "type et_sms 000000", "tap bt_finish");
        waitFor("验证码错误");
        // The code is read from the server's record for that address, so the test never fixes its
        // value.
        steps("type et_sms " + server.lastCode("lin@shop.test"), "tap bt_finish");
        waitFor("修改成功");
        assertTrue(device.top() instanceof LoginAcitivity);

        // The old password is refused; the new one gets as far as the captcha popup.
        steps("type et_phone 13800000001", "type et_password shop1234", "tap bt_login");
        waitFor("账号或密码错误");
        steps("type et_password new123", "tap bt_login");
        waitFor("确定");
        assertTrue(device.top() instanceof TCaptchaPopupActivity);
    }
}
