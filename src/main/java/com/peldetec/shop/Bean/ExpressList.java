/*
 * Wraps a list of Express objects so the whole list can travel in a Parcel.
 */
package com.peldetec.shop.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExpressList implements Parcelable {
    private ArrayList<Express> resultList;

    public ArrayList<Express> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<Express> resultList) {
        this.resultList = resultList;
    }

    protected ExpressList(Parcel in) {
        // Reads what writeTypedList wrote, rebuilding each element through Express.CREATOR, so
        // each copied Express also lacks its list; a null resultList comes back null.
        resultList = in.createTypedArrayList(Express.CREATOR);
    }

    public static final Creator<ExpressList> CREATOR = new Creator<ExpressList>() {
        @Override
        public ExpressList createFromParcel(Parcel in) {
            return new ExpressList(in);
        }

        @Override
        public ExpressList[] newArray(int size) {
            return new ExpressList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the count, then each element through Express.writeToParcel.
        parcel.writeTypedList(resultList);
    }
}
