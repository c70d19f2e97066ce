/*
 * Holds the account, password and return flag handed to a login screen.
 */
package com.peldetec.shop.AccountSecurity.bean;

/**
 * 登录传入的信息
 */
public class LoginInfoBean implements Info{

    /**
     * Bundle key under which this bean is passed.
     */
    public static String BUNDLE_LOGIN = "bundle_login";

    public String account;
    public String password;
    public boolean isReturn;

}
