package com.peldetec.shop.Bean;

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
        private int flag;
        private String mwebUrl;

        public int getFlag() {
            return flag;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }
    }
}
