/*
 * Models a list of collected products, each entry grouping a collect record, a product snapshot,
 * its SKU list and its image list. The nested classes are separate types from the same-named ones
 * in Cart and do not implement Serializable, so values move between the two models only by copying
 * fields. Nothing computes values: data comes in through setters or reflective filling and goes
 * out through getters, and setting one field never updates another.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class Fav {
    /**
     * Null until set; the getter returns this same list, so edits through it change this Fav.
     */
    private List<CollectShopListBean> collectShopList;

    public List<CollectShopListBean> getCollectShopList() {
        return collectShopList;
    }

    public void setCollectShopList(List<CollectShopListBean> collectShopList) {
        this.collectShopList = collectShopList;
    }

    /**
     * One collected product; skuList and productImgs may be null or empty, and nothing here ties
     * their productId fields to the product's.
     */
    public static class CollectShopListBean {
        private CollectShopBean collectShop;
        private ProductBean product;
        /**
         * Each SKU here is a Fav.SkuListBean, not the ExchangeProduct or Cart SKU type.
         */
        private List<SkuListBean> skuList;
        /**
         * Images are kept apart from product.productImg, which is untyped.
         */
        private List<ProductImgsBean> productImgs;

        public CollectShopBean getCollectShop() {
            return collectShop;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        /**
         * Collect record; userId is a long while the other ids are ints.
         */
        public static class CollectShopBean {
            private int collectShopId;
            private long userId;
            private int productId;
            /**
             * Raw string; no date parsing happens here.
             */
            private String addTime;
            /**
             * An int with getter and setter; this class gives its values no meaning and it
             * defaults to 0.
             */
            private int checkStatus;

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public int getCollectShopId() {
                return collectShopId;
            }

            public void setCollectShopId(int collectShopId) {
                this.collectShopId = collectShopId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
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
        }

        /**
         * Product snapshot that differs from Cart's ProductBean: productSortId is an untyped
         * Object rather than an int, there is no customNumber, and more fields have setters;
         * prices, gift ratio and given power remain strings.
         */
        public static class ProductBean {
            private int productId;
            private String productName;
            private String productType;
            private String productAd;
            /**
             * Untyped, so whatever value was filled is kept as is and callers must check its type
             * before casting.
             */
            private Object productImg;
            /**
             * productDescription through givenCalculatePower have getters only, so only
             * deserialization or reflection fills them.
             */
            private String productDescription;
            private int productStock;
            private String productPrice;
            private String productActivityPrice;
            private String atoshiGiftRatio;
            private String givenCalculatePower;
            private int status;
            private int sort;
            /**
             * Object here but int in Cart's ProductBean, so copying between them needs an explicit
             * conversion.
             */
            private Object productSortId;
            /**
             * A per-product count with its own setter; nothing here relates it to the product
             * stock.
             */
            private int buyNum;
            /**
             * pictureUrl, productLabelUrl and buyNum have setters here, as in Cart's ProductBean.
             */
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

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductAd() {
                return productAd;
            }

            public void setProductAd(String productAd) {
                this.productAd = productAd;
            }

            public Object getProductImg() {
                return productImg;
            }

            public void setProductImg(Object productImg) {
                this.productImg = productImg;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public int getProductStock() {
                return productStock;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductActivityPrice() {
                return productActivityPrice;
            }

            public String getAtoshiGiftRatio() {
                return atoshiGiftRatio;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getProductSortId() {
                return productSortId;
            }

            public void setProductSortId(Object productSortId) {
                this.productSortId = productSortId;
            }
        }

        /**
         * SKU record for a collected product; like Cart's SkuBean it keeps yuanzibi and the money
         * amounts as strings, and it adds skuCost.
         */
        public static class SkuListBean {
            private int skuId;
            private String yuanzibi;

            public String getYuanzibi() {
                return yuanzibi;
            }

            public void setYuanzibi(String yuanzibi) {
                this.yuanzibi = yuanzibi;
            }

            /**
             * Strings, so callers parse them before any arithmetic; a malformed value fails only
             * at that parse.
             */
            private String skuPrice;
            private String givenAtoshi;
            private String givenCalculatePower;
            private String skuImg;
            private int productId;
            private String skuCost;
            /**
             * Unlike Cart's SkuBean, stock here has a setter, so it can be changed after loading.
             */
            private int skuStock;
            private String editTime;

            public int getSkuId() {
                return skuId;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public String getEditTime() {
                return editTime;
            }

            public String getGivenAtoshi() {
                return givenAtoshi;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public int getProductId() {
                return productId;
            }

            public String getSkuCost() {
                return skuCost;
            }

            public int getSkuStock() {
                return skuStock;
            }

            public void setSkuStock(int skuStock) {
                this.skuStock = skuStock;
            }
        }

        /**
         * Image record with the same shape as Cart's ProductImgsBean but not Serializable;
         * productImgUrl is untyped.
         */
        public static class ProductImgsBean {
            private int productImgId;
            private int productId;
            private String addTime;
            private String productImg;
            /**
             * Typed Object, so callers check the runtime type before use.
             */
            private Object productImgUrl;

            public int getProductImgId() {
                return productImgId;
            }

            public void setProductImgId(int productImgId) {
                this.productImgId = productImgId;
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

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public Object getProductImgUrl() {
                return productImgUrl;
            }

            public void setProductImgUrl(Object productImgUrl) {
                this.productImgUrl = productImgUrl;
            }
        }
    }
}
