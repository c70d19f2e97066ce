/*
 * Covers password login with a second factor, the trusted-device path and registration on the
 * login screen's pager. The tests share three helpers. login fills both account fields and taps
 * the button. captcha answers the popup and waits until the code is sent. pageTo switches tab by
 * its label and then runs the pager's scroll to rest, so page indices can be asserted.
 */
package com.peldetec.shop.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peldetec.shop.AccountSecurity.CommonVerificationCodeActivity;
import com.peldetec.shop.AppTest;
import com.peldetec.shop.LoginAcitivity;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.PrefTool;
import com.tencent.captchasdk.TCaptchaPopupActivity;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/** Log in with a password and the second factor; register. */
public class LoginFragmentTest extends AppTest {

    private void login(String account, String password) throws Exception {
        steps("type et_phone " + account, "type et_password " + password, "tap bt_login");
    }

    /** The captcha stand-in, answered; the code screen then asks the server for a code. */
    private void captcha() throws Exception {
        // Waiting for the send toast at the end makes sure the server has issued a code before a
        // test reads it with lastCode.
        waitFor("确定");
        steps("type edit ok", "text 确定");
        waitFor("发送成功");
    }

    private void pageTo(LoginAcitivity a, String tab) throws Exception {
        steps("text " + tab);
        scrolled(a);
    }

    /** The pager scrolls to a page as frames are drawn; here its scroll is run to the end. */
    private void scrolled(LoginAcitivity a) throws Exception {
        ViewPager pager = a.findViewById(R.id.vp);
        // Forty rounds of 20 ms give the scroll up to 800 ms of app time, and each computeScroll
        // call moves the pager to where that time puts it, as a drawn frame would.
        for (int i = 0; i < 40; i++) {
            device.waitMs(20);
            pager.computeScroll();
        }
    }

    @Test
    public void aNewDeviceLogsInWithTheSmsCode() throws Exception {
        agreePrivacy();
        open(LoginAcitivity.class);
        login("13800000001", "shop1234");
        captcha();
        assertTrue(device.top() instanceof CommonVerificationCodeActivity);
        steps("type verify_code 000000");
        waitFor("验证码错误");
        assertTrue(device.top() instanceof CommonVerificationCodeActivity);
        steps("type verify_code " + server.lastCode("13800000001"));
        waitFor("我的");
        assertTrue(device.top() instanceof MainActivity);
        // Both values belong to the server's seeded account 10001 and are stored only once the
        // second factor passes.
        assertEquals("tk10001seed", PrefTool.getString("token"));
        assertEquals("10001", PrefTool.getString("userid"));
    }

    @Test
    public void aTrustedDeviceLogsInWithoutACode_andReturnsToTheCaller() throws Exception {
        agreePrivacy();
        open(LoginAcitivity.class);
        login("13800000001", "shop1234");
        captcha();
        steps("type verify_code " + server.lastCode("13800000001"));
        waitFor("我的");
        // The main screen from the first login is kept, then the preferences are cleared and
        // consent is given again, so the next login runs on a logged-out app on a device that has
        // already passed the code check.
        Activity main = device.top();
        PrefTool.clear();
        agreePrivacy();

        // The extra return=true makes a successful login close the screen instead of opening a new
        // main screen, which the assertSame further down checks.
        open(LoginAcitivity.class, "return", true);
        // An empty account is refused with the prompt before any request is made.
        steps("tap bt_login");
        waitFor("请输入手机号或邮箱");
        login("13800000001", "wrong1");
        waitFor("账号或密码错误");
        login("13800000001", "shop1234");
        // it closes, back to the screen under it, without opening a new main screen
        for (int i = 0; i < 100 && device.top() instanceof LoginAcitivity; i++) device.waitMs(50);
        assertSame(main, device.top());
        assertEquals("tk10001seed", PrefTool.getString("token"));
    }

    @Test
    public void registerWithAnInviteCode_thenLogIn() throws Exception {
        agreePrivacy();
        LoginAcitivity a = (LoginAcitivity) open(LoginAcitivity.class);
        pageTo(a, "注册");
        steps("type et_phone 13912345678", "tap bt_get_sms");
        captcha();
        steps("type et_sms " + server.lastCode("13912345678"), "type et_password abc123", "type et_invite HWJ10001",
                "tap bt_register");
        // Registering without ticking the agreement box shows the reading prompt; ticking cb_read
        // lets it through.
        waitFor("请先阅读用户使用协议");
        steps("tap cb_read", "tap bt_register");
        waitFor("注册成功");
        scrolled(a);
        // After a successful registration the pager goes back to page 0, the login tab.
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());

        // The new account's login reaches the captcha, which shows the password was stored.
        login("13912345678", "abc123");
        waitFor("确定");
        assertTrue(device.top() instanceof TCaptchaPopupActivity);
    }

    @Test
    public void registeringTakenAccountsAndUnknownInviteCodesIsRefused() throws Exception {
        agreePrivacy();
        LoginAcitivity a = (LoginAcitivity) open(LoginAcitivity.class);
        ViewPager pager = a.findViewById(R.id.vp);
        pageTo(a, "注册");
        // A seven-digit number fails the phone check before any code is asked for.
        steps("type et_phone 1390000", "tap bt_get_sms");
        waitFor("请输入正确的手机号");
        steps("type et_phone 13800000002", "tap bt_get_sms");
        // An already registered number is refused and the pager returns to the login page, index
        // 0.
        waitFor("您已经注册，请直接登录");
        scrolled(a);
        assertEquals(0, pager.getCurrentItem());

        pageTo(a, "注册");
        steps("type et_phone mei2@shop.test", "tap bt_get_sms");
        captcha();
        steps("type et_sms " + server.lastCode("mei2@shop.test"), "type et_password abc123", "type et_invite NOPE",
                "tap cb_read", "tap bt_register");
        // An unknown invite code fails the registration and keeps the pager on the register page,
        // index 1; the failed login afterwards shows no account was created.
        waitFor("邀请码不存在");
        assertEquals(1, pager.getCurrentItem());
        pageTo(a, "登录");
        login("mei2@shop.test", "abc123");
        waitFor("账号或密码错误");
    }
}
