/*
 * Wraps one page of after-sale cases: mapPageInfo gives size and pages with the list of cases,
 * each naming the return, its order and item, the product and three int status codes. Nothing here
 * assigns a field, so every value comes from the reply, 0 or null where it is missing.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * A page of the user's after-sale cases.
 */
public class OrderAfterSale {
    private MapPageInfoBean mapPageInfo;

    public MapPageInfoBean getMapPageInfo() {
        return mapPageInfo;
    }

    public static class MapPageInfoBean {
        /**
         * size and pages are separate numbers; both read 0 when absent, so an empty reply looks
         * like zero pages.
         */
        private int size;
        private int pages;
        /**
         * Null, not empty, when the reply omits it.
         */
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String returnApplyId;
            private String newOrderItemId;
            private String orderId;
            /**
             * orderStatus, returnServiceType and verifyStatus are bare ints from the reply; 0 also
             * stands for a missing value, so a real 0 can't be told from an absent one.
             */
            private int orderStatus;
            private int productId;
            private int returnServiceType;
            private int verifyStatus;
            /**
             * img_Url, product_attr_value and return_type keep the reply's key spelling; renaming
             * one of these fields stops it being filled.
             */
            private String img_Url;
            private String productName;
            private String product_attr_value;
            private String skuPrice;
            private String productNum;
            private String return_type;

            public String getReturnApplyId() {
                return returnApplyId;
            }

            public String getNewOrderItemId() {
                return newOrderItemId;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getProductId() {
                return productId;
            }

            public int getReturnServiceType() {
                return returnServiceType;
            }

            public int getVerifyStatus() {
                return verifyStatus;
            }

            public String getImg_Url() {
                return img_Url;
            }

            public String getProductName() {
                return productName;
            }

            public String getProduct_attr_value() {
                return product_attr_value;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public String getProductNum() {
                return productNum;
            }

            public String getReturn_type() {
                return return_type;
            }
        }
    }
}
