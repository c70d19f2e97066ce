/*
 * Parcelable SKU in which the id, price, time and amount fields are all strings, plus an int stock
 * and a list of selected attribute pairs. getId/setId and getSkuId/setSkuId read and write the
 * same skuId field, so either pair can be used. Parceling writes the six strings, then the stock,
 * then the typed attribute list, and the Parcel constructor reads them in exactly that order.
 * CREATOR reuses that constructor, and the attribute list is rebuilt through
 * SelectSkuAttr.CREATOR.
 */
package com.peldetec.shop.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Sku implements Parcelable {

    private String skuId;
    /**
     * Price kept as a String, so arithmetic needs parsing first; new BigDecimal("19.90") keeps the
     * value exact.
     */
    private String skuPrice;
    private String editTime;
    private String givenAtoshi;
    private String givenCalculatePower;
    private String productId;
    private int stockQuantity;
    private List<SelectSkuAttr> selectAttrs;

    public String getId() {
        return skuId;
    }
    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public void setId(String id) {
        this.skuId = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getGivenAtoshi() {
        return givenAtoshi;
    }

    public void setGivenAtoshi(String givenAtoshi) {
        this.givenAtoshi = givenAtoshi;
    }

    public String getGivenCalculatePower() {
        return givenCalculatePower;
    }

    public void setGivenCalculatePower(String givenCalculatePower) {
        this.givenCalculatePower = givenCalculatePower;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<SelectSkuAttr> getSelectAttrs() {
        return selectAttrs;
    }

    public void setSelectAttrs(List<SelectSkuAttr> selectAttrs) {
        this.selectAttrs = selectAttrs;
    }


    @Override
    public String toString() {
        // Prints selectAttrs through the List's own toString, which calls each SelectSkuAttr's
        // toString.
        return "Sku{" +
                "id='" + skuId + '\'' +
                ", skuPrice='" + skuPrice + '\'' +
                ", editTime=" + editTime +
                ", givenAtoshi=" + givenAtoshi +
                ", givenCalculatePower=" + givenCalculatePower +
                ", productID=" + productId +
                ", selectAttrs=" + selectAttrs +
                ", stock=" + stockQuantity +
                '}';
    }
    public Sku() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuId);
        dest.writeString(this.skuPrice);
        dest.writeString(this.editTime);
        dest.writeString(this.givenAtoshi);
        dest.writeString(this.givenCalculatePower);
        dest.writeString(this.productId);
        dest.writeInt(this.stockQuantity);
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList turns
        // that back into null, so a null selectAttrs comes back as null rather than as an empty
        // list.
        dest.writeTypedList(this.selectAttrs);
    }

    /**
     * Read order must mirror writeToParcel. A field added to only one side, or at a different
     * position, shifts every later value into the wrong slot.
     */
    protected Sku(Parcel in) {
        this.skuId = in.readString();
        this.skuPrice = in.readString();
        this.editTime = in.readString();
        this.givenAtoshi = in.readString();
        this.givenCalculatePower = in.readString();
        this.productId = in.readString();
        this.stockQuantity = in.readInt();
        this.selectAttrs = in.createTypedArrayList(SelectSkuAttr.CREATOR);
    }

    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
