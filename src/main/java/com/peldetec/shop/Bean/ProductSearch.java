/*
 * Models a search result as a list of entries, each grouping one product record, its image records
 * and its SKU list. SKU records sit one level deeper: each skuList element is a holder whose only
 * field is the SkuBean, so reaching a price takes getSkuList().get(i).getSku().getSkuPrice().
 * Access is plain get and set with no copying or validation, so numeric fields default to 0 and
 * reference fields to null until assigned. Several fields are typed as Object, so callers must
 * test their runtime type before use.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProductSearch {

    /**
     * Null until set; the getter hands back the same list, not a copy.
     */
    private List<ProductMapListBean> productMapList;

    public List<ProductMapListBean> getProductMapList() {
        return productMapList;
    }

    public void setProductMapList(List<ProductMapListBean> productMapList) {
        this.productMapList = productMapList;
    }

    /**
     * One search hit. product, productImgs and skuList are held side by side, and nothing here
     * checks that their productId values agree.
     */
    public static class ProductMapListBean {

        private ProductBean product;
        private List<ProductImgsBean> productImgs;
        /**
         * Has a getter but no setter. Because the field is private, no shown method fills it, and
         * it reads null unless written by direct field access such as reflection.
         */
        private List<SkuListBean> skuList;

        public List<SkuListBean> getSkuList() {
            return skuList;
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
         * Holder around a single SkuBean that adds no data of its own, so callers unwrap it with
         * getSku() and get null if the sku field was never set.
         */
        public static class SkuListBean {

            private SkuBean sku;

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            /**
             * Numeric SKU record: ids and stock are ints, money and ratio values are doubles, and
             * time, image and type are strings. Doubles store binary approximations, so adding
             * prices of 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3.
             */
            public static class SkuBean {

                private int skuId;
                private String editTime;
                private double givenAtoshi;
                private double givenCalculatePower;
                private int productId;
                private String skuImg;
                private String skuType;
                private double skuCost;
                private double skuPrice;
                /**
                 * Stock as an int that is 0 both when unset and when the count really is zero;
                 * this class cannot tell the two cases apart.
                 */
                private int skuStock;

                /**
                 * Stored as given with no range check, so values below 0 or above 1 are kept
                 * unchanged.
                 */
                private double teamAwardRatio;

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public double getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(double skuPrice) {
                    this.skuPrice = skuPrice;
                }

                public String getEditTime() {
                    return editTime;
                }

                public void setEditTime(String editTime) {
                    this.editTime = editTime;
                }

                public double getGivenAtoshi() {
                    return givenAtoshi;
                }

                public void setGivenAtoshi(double givenAtoshi) {
                    this.givenAtoshi = givenAtoshi;
                }

                public double getGivenCalculatePower() {
                    return givenCalculatePower;
                }

                public void setGivenCalculatePower(double givenCalculatePower) {
                    this.givenCalculatePower = givenCalculatePower;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getSkuImg() {
                    return skuImg;
                }

                public void setSkuImg(String skuImg) {
                    this.skuImg = skuImg;
                }

                public String getSkuType() {
                    return skuType;
                }

                public void setSkuType(String skuType) {
                    this.skuType = skuType;
                }

                public double getSkuCost() {
                    return skuCost;
                }

                public void setSkuCost(double skuCost) {
                    this.skuCost = skuCost;
                }

                public int getSkuStock() {
                    return skuStock;
                }

                public void setSkuStock(int skuStock) {
                    this.skuStock = skuStock;
                }

                public double getTeamAwardRatio() {
                    return teamAwardRatio;
                }

                public void setTeamAwardRatio(double teamAwardRatio) {
                    this.teamAwardRatio = teamAwardRatio;
                }
            }
        }

        /**
         * Product-level record with mixed types: id, stock, status and sort are ints and the price
         * is a double. The gift ratio, given power and description URL are strings, and the image,
         * activity price and sort id are plain Object.
         */
        public static class ProductBean {

            private int productId;
            private String productName;
            private String productType;
            private String productAd;
            private Object productImg;
            private String productDescription;
            private int productStock;
            private double productPrice;
            private Object productActivityPrice;
            /**
             * Kept as a String, so arithmetic needs parsing first; Double.parseDouble throws
             * NumberFormatException on text that is not a number.
             */
            private String atoshiGiftRatio;
            /**
             * A String here but a double in SkuBean, so product-level and SKU-level values must be
             * parsed before they can be compared.
             */
            private String givenCalculatePower;
            private int status;
            private String productDescriptionUrl;
            /**
             * Plain int ordering key that this class only stores; whoever sorts by it decides the
             * direction and how ties are broken.
             */
            private int sort;
            private Object productSortId;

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

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public int getProductStock() {
                return productStock;
            }

            public void setProductStock(int productStock) {
                this.productStock = productStock;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(int productPrice) {
                this.productPrice = productPrice;
            }

            public Object getProductActivityPrice() {
                return productActivityPrice;
            }

            public void setProductActivityPrice(Object productActivityPrice) {
                this.productActivityPrice = productActivityPrice;
            }

            /**
             * atoshiGiftRatio, givenCalculatePower and productDescriptionUrl have getters but no
             * setters. No shown method assigns these private fields, so they read null unless
             * filled by direct field access.
             */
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

            public Object getProductDescriptionUrl() {
                return productDescriptionUrl;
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
         * One product image row. productImg is a String while productImgUrl is an Object, so only
         * the former can be read as a String without a cast.
         */
        public static class ProductImgsBean {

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
    }
}
