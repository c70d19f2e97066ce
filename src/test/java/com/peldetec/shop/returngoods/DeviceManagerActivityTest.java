/*
 * Logs in from a new device through the second factor, then manages the trusted-device list. It
 * deletes another device after first cancelling the delete, and checks that the current device's
 * detail screen offers no delete.
 */
package com.peldetec.shop.returngoods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldetec.shop.AppTest;
import com.peldetec.shop.LoginAcitivity;

import org.junit.Test;

/** Trusted devices: list, detail, delete; the current one can't be deleted. */
public class DeviceManagerActivityTest extends AppTest {

    /** Runs the app until an Activity of the class is on top. */
    private void until(Class<?> cls) throws Exception {
        // Polls every 50 ms, up to 200 times, so it waits about ten seconds at most. It then
        // asserts, reporting whatever is on top if the wait failed.
        for (int i = 0; i < 200 && !cls.isInstance(device.top()); i++) device.waitMs(50);
        assertTrue("top: " + device.top(), cls.isInstance(device.top()));
    }

    @Test
    public void deleteAnotherDevice_butNotTheCurrentOne() throws Exception {
        agreePrivacy();
        open(LoginAcitivity.class);
        steps("type et_phone 13800000001", "type et_password shop1234", "tap bt_login");
        waitFor("确定");
        // The captcha is answered first, and the code then comes from the server's last sent code
        // for that phone.
        steps("type edit ok", "text 确定");
        waitFor("发送成功");
        steps("type verify_code " + server.lastCode("13800000001"));
        waitFor("我的");

        open(DeviceManagerActivity.class);
        waitFor("当前设备");
        steps("text HUAWEI Mate 30");
        waitFor("最近登录时间");
        steps("tap tvDeleteDevice", "dialog 取消", "back");
        waitFor("HUAWEI Mate 30");
        steps("text HUAWEI Mate 30", "tap tvDeleteDevice", "tap tv_commit");
        until(DeviceManagerActivity.class);
        String list = waitFor("iPad Air");
        assertFalse(list.contains("HUAWEI Mate 30"));

        steps("text 当前设备");
        until(DeviceManageDetailActivity.class);
        assertFalse(screen().contains("删除设备"));
    }
}
