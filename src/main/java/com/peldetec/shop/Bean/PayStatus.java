/*
 * Holds three payment-result values: calculatePower and orderAmount as Strings, and
 * awardAtoshiNumber as a double, each with a getter and setter. Because the first two are text, a
 * value such as 65.12 arrives as a String, and any arithmetic on it needs parsing first.
 */
package com.peldetec.shop.Bean;

public class PayStatus {

    /**
     * calculatePower : 65
     * orderAmount : 65.12
     * awardAtoshiNumber : 6.5
     */

    private String calculatePower;
    private String orderAmount;
    private double awardAtoshiNumber;

    public String getCalculatePower() {
        return calculatePower;
    }

    public void setCalculatePower(String calculatePower) {
        this.calculatePower = calculatePower;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getAwardAtoshiNumber() {
        return awardAtoshiNumber;
    }

    public void setAwardAtoshiNumber(double awardAtoshiNumber) {
        this.awardAtoshiNumber = awardAtoshiNumber;
    }
}
