/*
 * Keeps openid, nickname and head image URL from the user-info reply, each null when missing.
 */
package com.peldetec.shop.Bean;

/**
 * WeChat's user-info reply.
 */
public class WechatUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
