/*
 * Holds two double Atoshi prices, one against RMB and one against dollars; both read 0.0 until
 * set.
 */
package com.peldetec.shop.Bean;

public class Exchange {

    private double atoshiToRmbPrice;
    private double atoshiToDollarPrice;

    public double getAtoshiToRmbPrice() {
        return atoshiToRmbPrice;
    }

    public void setAtoshiToRmbPrice(double atoshiToRmbPrice) {
        this.atoshiToRmbPrice = atoshiToRmbPrice;
    }

    public double getAtoshiToDollarPrice() {
        return atoshiToDollarPrice;
    }

    public void setAtoshiToDollarPrice(double atoshiToDollarPrice) {
        this.atoshiToDollarPrice = atoshiToDollarPrice;
    }
}
