/*
 * Holds a boolean flag named b, read through isExist(), and an int collectShopId that has no
 * setter.
 */
package com.peldetec.shop.Bean;

public class IsExistInFav {

    /**
     * b : false
     * collectShopId : 0
     */

    private boolean b;
    private int collectShopId;

    public boolean isExist() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public int getCollectShopId() {
        return collectShopId;
    }

}
