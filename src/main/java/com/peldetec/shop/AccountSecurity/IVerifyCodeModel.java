/*
 * Defines the verification-code contract: request a code by SMS or email, check a code, and get
 * results through a listener.
 */
package com.peldetec.shop.AccountSecurity;

public interface IVerifyCodeModel {

    void getSmsCode(String phone, String ticket, String randomStr, String ip, SendVerifyCodeListener listener);
    void getEmailCode(String phone, String ticket, String randomStr, String ip, SendVerifyCodeListener listener);
    void checkCode(String phone, String code, SendVerifyCodeListener listener);

    /**
     * Success-only callbacks; a caller sees nothing here when a request fails.
     */
    interface SendVerifyCodeListener {
        void sendSmsSuccess();
        void sendEmailSuccess();
        void checkCodePass();
    }

}
