/*
 * Holds a nested WechatInfoBean with a bind flag, a nickname and a head-image string, matching the
 * sample in the comment below. The outer wechatInfo reference is null until set, so callers must
 * check it before reading ifBind.
 */
package com.peldetec.shop.Bean;

public class IsBindWechat {

    /**
     * wechatInfo : {"ifBind":0,"wechatNickName":"匿名用户","wechatHead":""}
     */

    private WechatInfoBean wechatInfo;

    public WechatInfoBean getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatInfoBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public static class WechatInfoBean {
        /**
         * ifBind : 0
         * wechatNickName : 匿名用户
         * wechatHead :
         */

        private int ifBind;
        private String wechatNickName;
        private String wechatHead;

        /**
         * Returns 0 both for the unbound value shown in the sample and when the field was never
         * set, so the two cases cannot be told apart here.
         */
        public int getIfBind() {
            return ifBind;
        }

        public void setIfBind(int ifBind) {
            this.ifBind = ifBind;
        }

        public String getWechatNickName() {
            return wechatNickName;
        }

        public void setWechatNickName(String wechatNickName) {
            this.wechatNickName = wechatNickName;
        }

        public String getWechatHead() {
            return wechatHead;
        }

        public void setWechatHead(String wechatHead) {
            this.wechatHead = wechatHead;
        }
    }
}
