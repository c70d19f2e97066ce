package com.peldetec.shop.Bean;

/**
 * The account a WeChat login was bound to, logged in (loginStatus 1) when done.
 */
public class WeChatBindMobile {
    private UserInfo.UserBean user;

    public UserInfo.UserBean getUser() {
        return user;
    }
}
