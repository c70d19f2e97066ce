/*
 * Holds a paged product listing: the public field list wraps a PageInfo, which carries a page
 * count and a list of ListBean entries. ListBean is a flat summary of one product with price,
 * image and label fields. Of its fields, only buyNum, pictureUrl and productLabelUrl can be
 * changed through setters.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProductByClass {

    /**
     * This field is public and assigned directly, and it stays null until set, so callers must
     * check it before reading pages or entries.
     */
    public PageInfo list;

    public static class PageInfo {
        private int pages;
        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String skuPrice;
        private String yuanli;
        private String yuanzibi;
        private int mall;
        private String product_name;
        private String imgUrl;
        private int product_id;
        private String skuType;
        /**
         * buyNum starts at 0 and is the only numeric ListBean field with a setter.
         */
        private int buyNum;
        private String pictureUrl;
        private String productLabelUrl;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMall() {
            return mall;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getYuanzibi() {
            return yuanzibi;
        }

        public String getSkuType() {
            return skuType;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getYuanli() {
            return yuanli;
        }

        public ListBean() {
        }
    }


}
