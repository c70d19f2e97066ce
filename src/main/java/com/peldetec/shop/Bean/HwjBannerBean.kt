/*
 * Holds pages of products for a banner and splits a flat product list into those pages. It
 * implements Parcelable, but writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a parceled instance arrives with an empty list.
 */
package com.peldetec.shop.Bean

import android.os.Parcel
import android.os.Parcelable

import com.peldetec.common.bean.ShopProductListBean.ProductMapListBean

class HwjBannerBean() : Parcelable {
    constructor(parcel: Parcel) : this() {

    }

    /**
     * Pages accumulate across calls because getInviteBannerData appends without clearing, and
     * every call returns this same list.
     */
    val list = ArrayList<ArrayList<ProductMapListBean>>()

    /** Splits [target] into consecutive pages of at most [count] items and appends them to [list]. */
    fun getInviteBannerData(target: ArrayList<ProductMapListBean>, count: Int) : ArrayList<ArrayList<ProductMapListBean>>?{
        if (target.size == 0) return list
        var index = 0
        while (index < target.size) {
            val tPageNum = index + count
            // For example, 5 items with count 2 give the ranges [0,2), [2,4) and [4,5), because
            // the last end is clamped to target.size.
            val subList = target.subList(index, if (tPageNum > target.size) target.size else tPageNum)
            val list2 = ArrayList<ProductMapListBean>()
            if (subList.isNotEmpty()) {
                list2.addAll(subList)
                list.add(list2)
            }
            index = tPageNum
        }
        return list
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HwjBannerBean> {
        override fun createFromParcel(parcel: Parcel): HwjBannerBean {
            return HwjBannerBean(parcel)
        }

        override fun newArray(size: Int): Array<HwjBannerBean?> {
            return arrayOfNulls(size)
        }
    }


}
