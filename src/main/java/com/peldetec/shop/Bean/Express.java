/*
 * Carries one shipment's tracking number, phone, company, product image and name, status and a
 * list of time and text entries, and can be written to and read from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the five strings and the int in the same
 * order, because Parcel values are read back by position. list is not written, so a copy made
 * through CREATOR has list null.
 */
package com.peldetec.shop.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Express implements Parcelable {
    private String expressNumber;
    private String expressPhone;
    private String expressCompany;
    private String productImg;
    private String productName;
    private int status;
    private List<ListBean> list;

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The only declared constructor, so the class has no no-argument constructor; the reads here
     * mirror writeToParcel field for field.
     */
    protected Express(Parcel in) {
        expressNumber = in.readString();
        expressPhone = in.readString();
        expressCompany = in.readString();
        productImg = in.readString();
        productName = in.readString();
        status = in.readInt();
    }

    public static final Creator<Express> CREATOR = new Creator<Express>() {
        @Override
        public Express createFromParcel(Parcel in) {
            return new Express(in);
        }

        @Override
        public Express[] newArray(int size) {
            return new Express[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(expressNumber);
        parcel.writeString(expressPhone);
        parcel.writeString(expressCompany);
        parcel.writeString(productImg);
        parcel.writeString(productName);
        parcel.writeInt(status);
    }

    /**
     * Time and text entry with getters only; it is not Parcelable.
     */
    public static class ListBean {
        private String time;
        private String text;

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }
    }
}
