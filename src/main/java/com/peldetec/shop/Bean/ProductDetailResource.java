/*
 * Wraps a list of description entries, each a flat record of image, video, video-cover and link
 * strings plus an int type and a text. The type is a plain int with no checks, so any value is
 * accepted and it reads 0 when never set. Which string fields apply to a given type is not decided
 * here.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProductDetailResource {

    /**
     * Null until setProductDescriptionList is called; the getter returns the same list reference,
     * so changes made through it are seen by every holder.
     */
    private List<ProductDescriptionListBean> productDescriptionList;

    public List<ProductDescriptionListBean> getProductDescriptionList() {
        return productDescriptionList;
    }

    public void setProductDescriptionList(List<ProductDescriptionListBean> productDescriptionList) {
        this.productDescriptionList = productDescriptionList;
    }

    public static class ProductDescriptionListBean {

        private String productImgUrl;
        private String productVideoUrl;
        private String productVideoImgUrl;
        private String productUrl;
        /**
         * Bare int with no named values or range check; 0 when never assigned, which cannot be
         * told apart from a real 0 type.
         */
        private int type;
        private String productDescription;

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public String getProductVideoUrl() {
            return productVideoUrl;
        }

        public void setProductVideoUrl(String productVideoUrl) {
            this.productVideoUrl = productVideoUrl;
        }

        public String getProductVideoImgUrl() {
            return productVideoImgUrl;
        }

        public void setProductVideoImgUrl(String productVideoImgUrl) {
            this.productVideoImgUrl = productVideoImgUrl;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }
    }
}
