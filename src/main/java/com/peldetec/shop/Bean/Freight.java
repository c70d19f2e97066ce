/*
 * Holds one double, calculateFreight, which can be read through a getter but has no setter.
 */
package com.peldetec.shop.Bean;

public class Freight {

    /**
     * calculateFreight : 0.0
     */

    private double calculateFreight;

    public double getCalculateFreight() {
        return calculateFreight;
    }

}
