/*
 * Attribute-name and value pair that can be passed between Android components through a Parcel.
 * writeToParcel writes attr and then value, and the Parcel constructor reads them back in the same
 * order, so swapping either side would put each string into the other field. CREATOR rebuilds
 * instances through that constructor.
 */
package com.peldetec.shop.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectSkuAttr implements Parcelable {

    public SelectSkuAttr() {
    }

    public SelectSkuAttr(String attr, String value) {
        this.attr = attr;
        this.value = value;
    }

    public String getAttr() {
        return attr;
    }

    public String getValue() {
        return value;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String attr;
    private String value;

    @Override
    public String toString() {
        return "SkuAttribute{" +
                ",attr='" + attr + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Returns 0 because the pair carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attr);
        dest.writeString(this.value);
    }

    /**
     * Reads fields in write order; a null string written by writeToParcel comes back as null.
     */
    protected SelectSkuAttr(Parcel in) {
        this.attr = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<SelectSkuAttr> CREATOR = new Parcelable.Creator<SelectSkuAttr>() {
        @Override
        public SelectSkuAttr createFromParcel(Parcel source) {
            return new SelectSkuAttr(source);
        }

        @Override
        public SelectSkuAttr[] newArray(int size) {
            return new SelectSkuAttr[size];
        }
    };
}
