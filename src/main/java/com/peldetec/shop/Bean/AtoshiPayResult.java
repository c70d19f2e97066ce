/*
 * Read-only payment result holding a double award and two string amounts; with no setters, the
 * fields keep Java defaults unless filled reflectively.
 */
package com.peldetec.shop.Bean;

public class AtoshiPayResult {
    private double totalAtoshiAward;
    private String totalCalculatePower;
    private String orderAmount;

    public double getTotalAtoshiAward() {
        return totalAtoshiAward;
    }

    public String getTotalCalculatePower() {
        return totalCalculatePower;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
