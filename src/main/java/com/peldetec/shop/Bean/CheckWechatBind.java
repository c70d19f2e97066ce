package com.peldetec.shop.Bean;

/**
 * The account bound to a WeChat openid, logged in (loginStatus 1) when there is one.
 */
public class CheckWechatBind {
    private UserInfo.UserBean user;

    public UserInfo.UserBean getUser() {
        return user;
    }
}
