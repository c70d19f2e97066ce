/*
 * Carries one boolean result read through isRight(); it has no setter and defaults to false.
 */
package com.peldetec.shop.Bean;

public class TradePsdCheck {

    private boolean isRight;

    public boolean isRight() {
        return isRight;
    }
}
