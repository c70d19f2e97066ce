/*
 * Holds one product's description data: a text description, a video value typed as Object, a list
 * of description image records and a list of untyped entries. Each getter returns the stored
 * reference as is, and each setter replaces it. Lists passed in are therefore shared with the
 * caller rather than held separately, and every field stays null until its setter runs. The nested
 * image record holds two ids, a time string and two image strings for a single picture.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProductDescription {

    private String productDescription;
    /**
     * Typed as Object, so a caller must check the runtime type before casting; null until set.
     */
    private Object productVideoUrlByProductId;
    private List<ProductDescriptionImgsBean> productDescriptionImgs;
    /**
     * Has a wildcard element type, so entries can only be read as Object, and nothing except null
     * can be added through this reference.
     */
    private List<?> productUrlList;

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Object getProductVideoUrlByProductId() {
        return productVideoUrlByProductId;
    }

    public void setProductVideoUrlByProductId(Object productVideoUrlByProductId) {
        this.productVideoUrlByProductId = productVideoUrlByProductId;
    }

    public List<ProductDescriptionImgsBean> getProductDescriptionImgs() {
        return productDescriptionImgs;
    }

    public void setProductDescriptionImgs(List<ProductDescriptionImgsBean> productDescriptionImgs) {
        this.productDescriptionImgs = productDescriptionImgs;
    }

    public List<?> getProductUrlList() {
        return productUrlList;
    }

    public void setProductUrlList(List<?> productUrlList) {
        this.productUrlList = productUrlList;
    }

    /**
     * One description image entry. productId links it to a product by number only, and both int
     * ids read 0 when they were never assigned.
     */
    public static class ProductDescriptionImgsBean {

        private int productDescriptionImgId;
        private int productId;
        private String addTime;
        private String productDescriptionImg;
        private String productImgUrl;

        public int getProductDescriptionImgId() {
            return productDescriptionImgId;
        }

        public void setProductDescriptionImgId(int productDescriptionImgId) {
            this.productDescriptionImgId = productDescriptionImgId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getProductDescriptionImg() {
            return productDescriptionImg;
        }

        public void setProductDescriptionImg(String productDescriptionImg) {
            this.productDescriptionImg = productDescriptionImg;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }
    }
}
