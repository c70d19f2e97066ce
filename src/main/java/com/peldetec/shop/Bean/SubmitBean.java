/*
 * Holds one SKU line for a new order: SKU id, product id and count, all ints set through setters;
 * productNum is an int here, though the order beans carry counts as strings.
 */
package com.peldetec.shop.Bean;

/**
 * One SKU of an order being placed.
 */
public class SubmitBean {
    private int skuId;
    private int productId;
    private int productNum;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
