/*
 * Wraps one page of a product's reviews with its totals: total, pages, and counts of reviews with
 * images and with follow-ups. Each entry holds the reviewer, text, attribute, images and any
 * follow-up. Unlike MyRemark's entries, it is not Serializable and carries no product.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * A page of a product's reviews with their counts.
 */
public class RemarkProduct {
    private EvaluateListBean evaluateList;

    public EvaluateListBean getEvaluateList() {
        return evaluateList;
    }

    public static class EvaluateListBean {
        private List<ListBean> list;
        /**
         * total, pages and the two counts are separate ints from the reply, each 0 when absent, so
         * an empty list with total 0 is the no-reviews case.
         */
        private int total;
        private int pages;
        private int haveImgCount;
        private int haveAddEvaluateCount;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getHaveImgCount() {
            return haveImgCount;
        }

        public int getHaveAddEvaluateCount() {
            return haveAddEvaluateCount;
        }

        public static class ListBean {
            private String userHead;
            private String userName;
            /**
             * The review time is createTime here but evaluateTime in MyRemark, so code shared
             * between the two needs both names.
             */
            private String createTime;
            private String evaluate;
            private String productAttrValue;
            private int integral;
            /**
             * haveImg and haveAddEvaluateImg are ints that read 0 when absent; the image lists
             * beside them may still be null, so check each list before iterating.
             */
            private int haveImg;
            private List<String> evaluateImgList;
            private int haveAddEvaluate;
            private String addEvaluate;
            private String addEvaluateTime;
            private int haveAddEvaluateImg;
            private List<String> addEvaluateImgList;

            public String getUserHead() {
                return userHead;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public String getProductAttrValue() {
                return productAttrValue;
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
        }
    }
}
