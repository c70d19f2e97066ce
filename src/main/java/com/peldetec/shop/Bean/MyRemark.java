/*
 * Wraps one page of the user's reviews: evaluateList holds the entries and the page count. Each
 * entry carries the review text, its images, any follow-up review and the reviewed product, and is
 * Serializable, so one entry can be passed on whole. Nothing here assigns a field, so every value
 * comes from the reply.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's own reviews.
 */
public class MyRemark {
    /**
     * Null when the reply lacks the key, so check it before reaching list or pages.
     */
    private EvaluateListBean evaluateList;

    public EvaluateListBean getEvaluateList() {
        return evaluateList;
    }

    public static class EvaluateListBean {
        private List<ListBean> list;
        /**
         * An int, so a missing value reads as 0, not as one page.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        /**
         * One review with its product; isChange "1" means it may still be changed.
         */
        public static class ListBean implements Serializable {
            /**
             * The review, order and order-item ids are strings while productId is an int, so
             * compare each with a value of its own type.
             */
            private String evaluateId;
            private String orderId;
            private String newOrderItemId;
            private int productId;
            private String userHead;
            private String userName;
            private String productImg;
            private String productName;
            /**
             * The price stays text as received and must be parsed before any sum or comparison.
             */
            private String productPrice;
            private String evaluateTime;
            private String evaluate;
            private String attrValue;
            private String givenAtoshi;
            private String givenCalculatePower;
            private int integral;
            private int haveImg;
            /**
             * Every field must stay Serializable for the entry to serialize: a String list works
             * only if the list object itself is Serializable, otherwise writing the entry throws
             * NotSerializableException.
             */
            private List<String> evaluateImgList;
            /**
             * The follow-up mirrors the first review with an int marker, text, time, a second int
             * marker and its own image list; each is null or 0 when absent.
             */
            private int haveAddEvaluate;
            private String addEvaluate;
            private String addEvaluateTime;
            private int haveAddEvaluateImg;
            private List<String> addEvaluateImgList;
            /**
             * A String, so test it with equals against "1"; it is null when absent.
             */
            private String isChange;

            public String getEvaluateId() {
                return evaluateId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getNewOrderItemId() {
                return newOrderItemId;
            }

            public int getProductId() {
                return productId;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getUserName() {
                return userName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public String getGivenAtoshi() {
                return givenAtoshi;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public int getIntegral() {
                return integral;
            }

            public int getHaveImg() {
                return haveImg;
            }

            public List<String> getEvaluateImgList() {
                return evaluateImgList;
            }

            public int getHaveAddEvaluate() {
                return haveAddEvaluate;
            }

            public String getAddEvaluate() {
                return addEvaluate;
            }

            public String getAddEvaluateTime() {
                return addEvaluateTime;
            }

            public int getHaveAddEvaluateImg() {
                return haveAddEvaluateImg;
            }

            public List<String> getAddEvaluateImgList() {
                return addEvaluateImgList;
            }

            public String getIsChange() {
                return isChange;
            }
        }
    }
}
