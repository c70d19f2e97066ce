package com.peldetec.shop.Utils;

import android.text.TextUtils;

/**
 * An account is a mainland mobile number or an e-mail address.
 */
public class AccountCheckUtils {

    /** "OK" for a valid account, else the message to show. */
    public static String checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "请输入手机号或邮箱";
        }
        if (account.contains("@")) {
            return account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+") ? "OK" : "请输入正确的邮箱";
        }
        return account.matches("1\\d{10}") ? "OK" : "请输入正确的手机号";
    }
}
