/*
 * Plain holder pairing a charge id string with a data string; both stay null until set.
 */
package com.peldetec.shop.Bean;

public class AliPay {
    private String chargeId;
    private String data;

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
