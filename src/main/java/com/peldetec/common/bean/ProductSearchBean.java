/*
 * Holds a nested product search result as plain data with no logic of its own. The outer object
 * keeps a list of entries. Each entry pairs one product record with a list of its images and a
 * list of wrappers, and each wrapper holds one SKU record. Every getter returns the stored value
 * as is. Every setter stores the given value without copying or checking it, so a list passed in
 * can still be changed by the caller afterwards. Object fields that are never set stay null, and
 * numeric fields that are never set stay zero.
 */
package com.peldetec.common.bean;

import java.util.List;

public class ProductSearchBean {
    /**
     * This list is null until setProductMapList is called, so callers that iterate it must handle
     * null as well as an empty list.
     */
    private List<ProductMapListBean> productMapList;

    public List<ProductMapListBean> getProductMapList() {
        return productMapList;
    }

    public void setProductMapList(List<ProductMapListBean> productMapList) {
        this.productMapList = productMapList;
    }

    /**
     * One search hit: a product, its images and its SKUs, each reached through its own getter.
     * This class fills in none of the three itself.
     */
    public static class ProductMapListBean {
        private ProductBean product;
        private List<ProductImgsBean> productImgs;
        /**
         * No method in this class assigns skuList, so through these methods it stays null.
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
         * A flat product record whose fields mix strings, ints, doubles and untyped Object values.
         * Several of its fields have a getter but no setter.
         */
        public static class ProductBean {
            private String pictureUrl;
            private int productId;
            private String productName;
            private String productType;
            private String productAd;
            private String productLabelUrl;
            /**
             * Typed as Object, so it holds whatever value was assigned, and readers must check its
             * runtime type before casting. The same holds for productActivityPrice, productSortId
             * and the image record's productImgUrl.
             */
            private Object productImg;
            private String productDescription;
            private String productDescriptionUrl;
            /**
             * Stored as a binary double, so decimal prices are approximate. For example, 0.1 + 0.2
             * evaluates to 0.30000000000000004, so compare or sum prices with rounding in mind.
             */
            private double productPrice;
            private Object productActivityPrice;
            /**
             * As ints, status, stock, buy count and sort default to 0 when never set. A zero value
             * therefore cannot be told apart from a missing one.
             */
            private int status;
            private int productStock;
            private int buyNum;
            private int sort;
            private Object productSortId;
            private String atoshiGiftRatio;
            /**
             * Kept as text. This givenCalculatePower is a String, while the SKU record's field of
             * the same name is a double, so moving a value between them needs parsing or
             * formatting.
             */
            private String givenCalculatePower;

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
         * One image row for a product. Its productId is a plain int, and nothing here ties it to
         * the enclosing product's productId.
         */
        public static class ProductImgsBean {
            private int productImgId;
            private int productId;
            /**
             * Kept as the raw string it was given; nothing here parses it or checks its format.
             */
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
         * Wrapper that holds a single SKU record. Its only field is null until setSku is called.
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
             * One variant of a product. Its price, cost, stock and reward figures are separate
             * fields that no method here relates to one another.
             */
            public static class SkuBean {
                private int skuId;
                /**
                 * skuPrice, skuCost and the other double figures share the binary rounding noted
                 * for the product price. No method here checks that price exceeds cost or that
                 * either is non-negative.
                 */
                private double skuPrice;
                private String editTime;
                private double givenAtoshi;
                private double givenCalculatePower;
                private int productId;
                private String skuImg;
                private String skuType;
                private double skuCost;
                /**
                 * No lower bound is enforced, so a negative value passed to setSkuStock is stored
                 * as is.
                 */
                private int skuStock;
                private double teamAwardRatio;
                /**
                 * Held as a String while the other reward figures are doubles, so any arithmetic
                 * on it needs parsing first.
                 */
                private String yuanzibi;

                public String getYuanzibi() {
                    return yuanzibi;
                }

                public void setYuanzibi(String yuanzibi) {
                    this.yuanzibi = yuanzibi;
                }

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

                /**
                 * Stored exactly as passed; for example, 0.05 stays 0.05. Nothing here interprets
                 * the value as a fraction or a percentage.
                 */
                public void setTeamAwardRatio(double teamAwardRatio) {
                    this.teamAwardRatio = teamAwardRatio;
                }
            }
        }
    }
}
