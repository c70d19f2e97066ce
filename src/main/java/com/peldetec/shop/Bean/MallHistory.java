/*
 * Holds a list of browsing-history entries, each a DateBrowsingHistoryListBean describing one
 * viewed product with its ids, name, image links, price and reward settings. The list reference is
 * null until set, and the class never creates or copies it, so a caller must check for null before
 * iterating. Times and prices are kept as Strings, so sorting by time or adding up prices means
 * parsing them first.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class MallHistory {


    private List<DateBrowsingHistoryListBean> dateBrowsingHistoryList;

    public List<DateBrowsingHistoryListBean> getDateBrowsingHistoryList() {
        return dateBrowsingHistoryList;
    }

    public void setDateBrowsingHistoryList(List<DateBrowsingHistoryListBean> dateBrowsingHistoryList) {
        this.dateBrowsingHistoryList = dateBrowsingHistoryList;
    }

    /**
     * One viewed product. Most fields have getter and setter pairs, but productId, productPrice,
     * atoshiGiftRatio and givenCalculatePower are read-only here.
     */
    public static class DateBrowsingHistoryListBean {

        /**
         * browsingTime : 1511749959000
         * browsingTimeMilliSecond : 1511749959000
         * browsingHistoryDate : 2017年11月27日
         * productPrice : 8.88000
         * atoshiGiftRatio : 0.2
         * checkStatus : 1
         * productLabelUrl :
         */

        private String browsingId;
        private String userId;
        private String productId;
        /**
         * Both time fields are Strings holding a millisecond count in the sample, such as
         * 1511749959000. To order entries, parse them with Long.parseLong, because comparing them
         * as text puts "999" after "1000".
         */
        private String browsingTime;
        private String browsingTimeMilliSecond;
        /**
         * A preformatted date label kept alongside the raw times; nothing here derives it from
         * them, so changing one does not update the other.
         */
        private String browsingHistoryDate;
        private String productImg;
        private String productName;
        /**
         * A String such as 8.88000 with trailing zeros, so showing it as 8.88 or summing it
         * requires parsing, for example with BigDecimal.
         */
        private String productPrice;
        /**
         * A double, unlike most of the numeric-looking fields here; the sample gives 0.2.
         */
        private double atoshiGiftRatio;
        private int checkStatus;
        private String productLabelUrl;
        private String pictureUrl;
        private String yuanzibi;
        /**
         * Like checkStatus and buyNum, an int that reads 0 when never set, which callers cannot
         * tell apart from an explicit 0.
         */
        private int type;
        /**
         * givenCalculatePower : 1    //	是否赠送算力：1赠送算力（商品配送的算力，不等于币值区间购买商品获得的算力）
         * atoshiGiftRatio : 0.2000000000    //	原子币赠送比例
         */

        private String givenCalculatePower;
        private String skuType;
        private int buyNum;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getProductLabelUrl() {
            return productLabelUrl;
        }

        public void setProductLabelUrl(String productLabelUrl) {
            this.productLabelUrl = productLabelUrl;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getYuanzibi() {
            return yuanzibi;
        }

        public void setYuanzibi(String yuanzibi) {
            this.yuanzibi = yuanzibi;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getProductId() {
            return productId;
        }

        public String getBrowsingId() {
            return browsingId;
        }

        public void setBrowsingId(String browsingId) {
            this.browsingId = browsingId;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getBrowsingHistoryDate() {
            return browsingHistoryDate;
        }

        public void setBrowsingHistoryDate(String browsingHistoryDate) {
            this.browsingHistoryDate = browsingHistoryDate;
        }

        public String getBrowsingTime() {
            return browsingTime;
        }

        public void setBrowsingTime(String browsingTime) {
            this.browsingTime = browsingTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBrowsingTimeMilliSecond() {
            return browsingTimeMilliSecond;
        }

        public void setBrowsingTimeMilliSecond(String browsingTimeMilliSecond) {
            this.browsingTimeMilliSecond = browsingTimeMilliSecond;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }



        public double getAtoshiGiftRatio() {
            return atoshiGiftRatio;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        /**
         * Returns the String as stored; although the sample value is 1, it is not an int, so a
         * test against 1 must compare strings or parse first.
         */
        public String getGivenCalculatePower() {
            return givenCalculatePower;
        }

    }
}
