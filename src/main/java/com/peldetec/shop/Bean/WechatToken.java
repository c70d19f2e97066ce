/*
 * Keeps only access_token and openid from the token reply, each null when missing.
 */
package com.peldetec.shop.Bean;

/**
 * WeChat's OAuth token reply.
 */
public class WechatToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
