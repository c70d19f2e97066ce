/*
 * Holds the server's prepay reply; any field the reply omits stays null, or 0 for flag, so test
 * whatever the chosen way of paying needs.
 */
package com.peldetec.shop.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * A prepaid payment: yeePayUrl for YeePay; result for WeChat (flag 1 the app, 2 the mwebUrl page).
 */
public class WechatPrePay {
    private String yeePayUrl;
    private ResultBean result;

    public String getYeePayUrl() {
        return yeePayUrl;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * flag reads 0 when absent, which is neither 1 nor 2.
         */
        private int flag;
        private String mwebUrl;

        public int getFlag() {
            return flag;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }

        // Flag 1: the fields of WeChat's app payment request (WeChatHelper.createPayReqPre).
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * timestamp stays a string as received rather than a number.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
