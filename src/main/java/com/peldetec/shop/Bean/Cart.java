/*
 * Models a shopping cart as a list of entries, each grouping a cart row, its product, its images,
 * its SKU, a limit flag, a SKU value string and a buy count. Every class in the tree implements
 * Serializable, so a whole Cart can be written with Java serialization, and the nested types are
 * distinct from the same-named ones in Fav and ExchangeProduct. No class computes anything: values
 * come in through setters or reflective filling and go out through getters, and setting one field
 * never updates another.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it and makes older serialized carts fail to deserialize with
 * InvalidClassException.
 */
public class Cart implements Serializable {

    /**
     * Null until set; callers iterating it must handle that case.
     */
    private List<ShoppingCartListBean> shoppingCartList;

    /**
     * Returns the stored list itself, so changes made through it show up in this Cart.
     */
    public List<ShoppingCartListBean> getShoppingCartList() {
        return shoppingCartList;
    }

    public void setShoppingCartList(List<ShoppingCartListBean> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }

    /**
     * One cart line; it holds its own buyNum, separate from ProductBean's buyNum and
     * ShoppingCartBean's productNum, and changing one leaves the others as they were.
     */
    public static class ShoppingCartListBean implements Serializable {
        private ShoppingCartBean shoppingCart;
        private ProductBean product;
        /**
         * May be null or empty; nothing here guarantees at least one image.
         */
        private List<ProductImgsBean> productImgs;
        /**
         * An int flag rather than a boolean; this class attaches no meaning to its values.
         */
        private int isLimit;
        private SkuBean sku;
        /**
         * Holds a ready-made string; nothing here builds it from sku or the product.
         */
        private String skuValueString;
        /**
         * Per-line count with getter and setter, 0 until set.
         */
        private int buyNum;

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }

        public SkuBean getSku() {
            return sku;
        }

        public void setSku(SkuBean sku) {
            this.sku = sku;
        }

        public String getSkuValueString() {
            return skuValueString;
        }

        public void setSkuValueString(String skuValueString) {
            this.skuValueString = skuValueString;
        }

        public ShoppingCartBean getShoppingCart() {
            return shoppingCart;
        }

        public void setShoppingCart(ShoppingCartBean shoppingCart) {
            this.shoppingCart = shoppingCart;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        public void setProductImgs(List<ProductImgsBean> productImgs) {
            this.productImgs = productImgs;
        }

        /**
         * Cart row record; userId is a long while the other ids are ints.
         */
        public static class ShoppingCartBean implements Serializable {
            private int shoppingCartId;
            private long userId;
            private int productId;
            private int productNum;
            /**
             * Kept as a raw string; no date parsing happens here.
             */
            private String addTime;
            private int skuId;
            /**
             * The accessors are isSelect and setSelect, so bean-style tools see a property named
             * select, not isSelect; renaming the field alone would not change that.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getShoppingCartId() {
                return shoppingCartId;
            }

            public void setShoppingCartId(int shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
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

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }
        }

        /**
         * Product snapshot inside a cart line; only pictureUrl, productLabelUrl, buyNum and
         * customNumber have setters, so every other field can be filled only by deserialization or
         * reflection, and code that builds a ProductBean by hand cannot set them.
         */
        public static class ProductBean implements Serializable {
            private int productId;
            private String productName;
            private String productType;
            private String productAd;
            /**
             * Typed Object; Java serialization of the cart then needs the runtime value to be
             * Serializable, or writing throws NotSerializableException.
             */
            private Object productImg;
            private String productDescription;
            private int productStock;
            /**
             * Prices, the gift ratio and the given power are strings, so arithmetic needs explicit
             * parsing, for example new BigDecimal(productPrice).
             */
            private String productPrice;
            private String productActivityPrice;
            private String atoshiGiftRatio;
            private String givenCalculatePower;
            private int status;
            private int sort;
            private int productSortId;
            private int customNumber;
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

            public void setCustomNumber(int customNumber) {
                this.customNumber = customNumber;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public String getProductAd() {
                return productAd;
            }

            public Object getProductImg() {
                return productImg;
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

            public int getSort() {
                return sort;
            }

            public int getProductSortId() {
                return productSortId;
            }

            public int getCustomNumber() {
                return customNumber;
            }
        }

        /**
         * Image record for a cart line; productImg is a String while productImgUrl is untyped and
         * has the same Serializable requirement as ProductBean.productImg.
         */
        public static class ProductImgsBean implements Serializable {
            private int productImgId;
            private int productId;
            private String addTime;
            private String productImg;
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

        /**
         * SKU details for a cart line; the field declarations are split around the yuanzibi
         * accessors, but declaration order has no effect on behavior here.
         */
        public static class SkuBean implements Serializable {
            private int skuId;
            private String yuanzibi;

            public String getYuanzibi() {
                return yuanzibi;
            }

            public void setYuanzibi(String yuanzibi) {
                this.yuanzibi = yuanzibi;
            }

            /**
             * Price, given Atoshi and given calculate power are strings here, while
             * ExchangeProduct's SkuBean stores the last two as doubles, so values copied between
             * them need conversion.
             */
            private String skuPrice;
            private String givenAtoshi;
            private String givenCalculatePower;
            private int productId;
            private String skuImg;
            /**
             * Readable through getSkuStock but has no setter, so only deserialization or
             * reflection fills it.
             */
            private int skuStock;
            private String editTime;

            public int getSkuStock() {
                return skuStock;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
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

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }
        }
    }
}
