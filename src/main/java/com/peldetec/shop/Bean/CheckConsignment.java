package com.peldetec.shop.Bean;

/**
 * Whether the chosen address can be delivered to; des says why not.
 */
public class CheckConsignment {
    private boolean unSend;
    private String des;

    public boolean isUnSend() {
        return unSend;
    }

    public String getDes() {
        return des;
    }
}
