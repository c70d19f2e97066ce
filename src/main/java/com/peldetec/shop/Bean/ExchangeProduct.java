/*
 * Describes a product's purchasable variants in two views: attrList gives each attribute with its
 * list of values, and skuList gives each SKU with the attribute and value pairs attached to it.
 * The top-level lists have only getters, so they are filled by deserialization or reflection, and
 * callers get the stored lists themselves. Nothing here cross-checks the two views; matching
 * chosen values to a SKU is left to the caller.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ExchangeProduct {
    /**
     * Both lists stay null until filled, so callers must check before iterating.
     */
    private List<AttrListBean> attrList;
    /**
     * Null until filled.
     */
    private List<SkuListBean> skuList;

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    /**
     * One SKU plus the attribute and value pairs attached to it.
     */
    public static class SkuListBean {

        private SkuBean sku;
        /**
         * Null until filled; each entry holds one AttrBean and one ValueBean.
         */
        private List<AttrValueMapListBean> attr_valueMapList;

        public SkuBean getSku() {
            return sku;
        }

        public List<AttrValueMapListBean> getAttr_valueMapList() {
            return attr_valueMapList;
        }

        /**
         * SKU record; unlike the SKU classes in Cart and Fav, givenAtoshi, givenCalculatePower and
         * teamAwardRatio are doubles, while skuPrice and skuCost stay strings that callers must
         * parse.
         */
        public static class SkuBean {

            private int skuId;
            private String skuPrice;
            /**
             * Has a getter but no setter, unlike givenCalculatePower below.
             */
            private double givenAtoshi;
            private double givenCalculatePower;
            private int productId;
            private String skuImg;
            /**
             * Has both getter and setter here, so code can adjust the stock after loading.
             */
            private int skuStock;
            private double teamAwardRatio;
            private String skuType;
            private String skuCost;
            private String editTime;

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public double getGivenAtoshi() {
                return givenAtoshi;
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

            public String getSkuCost() {
                return skuCost;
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

        /**
         * Pairs one attribute with one chosen value for the enclosing SKU.
         */
        public static class AttrValueMapListBean {


            private AttrBean attr;
            private ValueBean value;

            public AttrBean getAttr() {
                return attr;
            }

            public void setAttr(AttrBean attr) {
                this.attr = attr;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }


            /**
             * Attribute record sharing the productAttrId field name with ValueBean, AttrBeanX and
             * AttrValueListBean; nothing here checks that paired entries agree on it.
             */
            public static class AttrBean {
                private int productAttrId;
                private int productId;
                private String attrName;
                private String editTime;

                public int getProductAttrId() {
                    return productAttrId;
                }

                public void setProductAttrId(int productAttrId) {
                    this.productAttrId = productAttrId;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getAttrName() {
                    return attrName;
                }

                public void setAttrName(String attrName) {
                    this.attrName = attrName;
                }
            }


            /**
             * Value record; attrValueName has a getter but no setter, so only deserialization or
             * reflection fills it.
             */
            public static class ValueBean {


                private int attrValueId;
                private int productAttrId;
                private String attrValueName;
                private String editTime;

                public int getAttrValueId() {
                    return attrValueId;
                }

                public void setAttrValueId(int attrValueId) {
                    this.attrValueId = attrValueId;
                }

                public int getProductAttrId() {
                    return productAttrId;
                }

                public void setProductAttrId(int productAttrId) {
                    this.productAttrId = productAttrId;
                }

                public String getAttrValueName() {
                    return attrValueName;
                }

            }


        }

    }

    /**
     * One attribute with its list of values, a per-attribute view alongside the per-SKU pairs in
     * SkuListBean.
     */
    public static class AttrListBean {


        private AttrBeanX attr;
        private List<AttrValueListBean> attrValueList;

        public AttrBeanX getAttr() {
            return attr;
        }

        public List<AttrValueListBean> getAttrValueList() {
            return attrValueList;
        }

        /**
         * A separate type from AttrBean with the same three leading fields but no editTime and no
         * setters, so an AttrBean cannot be passed where an AttrBeanX is expected.
         */
        public static class AttrBeanX {

            private int productAttrId;
            private int productId;
            private String attrName;

            public int getProductAttrId() {
                return productAttrId;
            }

            public int getProductId() {
                return productId;
            }

            public String getAttrName() {
                return attrName;
            }
        }


        /**
         * Read-only value record matching ValueBean's first three fields; values must be copied
         * field by field to move between the two types.
         */
        public static class AttrValueListBean {


            private int attrValueId;
            private int productAttrId;
            private String attrValueName;

            public int getAttrValueId() {
                return attrValueId;
            }

            public int getProductAttrId() {
                return productAttrId;
            }

            public String getAttrValueName() {
                return attrValueName;
            }
        }


    }
}
