/*
 * Read-only model of one refund or return request: the application record, a snapshot of the
 * consignee address and a maximum product count. Most classes here have getters but no setters.
 * Their private fields are assigned by no shown method and stay null or 0 unless written by direct
 * field access. The application nests the return shipment, whose tracking entries are time and
 * text pairs, and a list of uploaded image records. Only the tracking-entry and image classes
 * offer setters.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class RefundReturnDetail {

    private ReturnApplyBean returnApply;
    private ConsigneeSnapBean consigneeSnap;
    /**
     * Plain int with no check against ReturnApplyBean.productNum; it reads 0 when never filled.
     */
    private int maxProductNum;

    public int getMaxProductNum() {
        return maxProductNum;
    }

    public ConsigneeSnapBean getConsigneeSnap() {
        return consigneeSnap;
    }

    public ReturnApplyBean getReturnApply() {
        return returnApply;
    }


    /**
     * Address copy attached to the request. userId is a long here but a String in ReturnApplyBean,
     * so matching the two needs a conversion such as Long.parseLong, which throws on non-numeric
     * text.
     */
    public static class ConsigneeSnapBean {

        private String consigneeSnapId;
        private String consigneeId;
        private String consigneeMobile;
        private long userId;
        private String province;
        private String city;
        private String area;
        private String addressDetail;
        private String consigneeEmail;
        /**
         * isDefault and status are bare ints; this class names none of their values and both read
         * 0 when unset.
         */
        private int isDefault;
        private int status;
        private String editTime;
        private String consigneeName;

        public String getConsigneeSnapId() {
            return consigneeSnapId;
        }

        public String getConsigneeId() {
            return consigneeId;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public long getUserId() {
            return userId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public Object getConsigneeEmail() {
            return consigneeEmail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getStatus() {
            return status;
        }

        public Object getEditTime() {
            return editTime;
        }

        public String getConsigneeName() {
            return consigneeName;
        }
    }

    /**
     * The application record. Time appears in three fields: mTime and cTime are strings and
     * longMTime is a long. skuId, consigneeId, returnExpressId and supplierExpressId are plain
     * Object, so their runtime type must be checked before use.
     */
    public static class ReturnApplyBean {

        private String returnApplyId;
        private String newOrderItemId;
        /**
         * Held as a long, so it can be compared or sorted numerically, unlike the string mTime.
         */
        private long longMTime;
        private String userId;
        /**
         * verifyStatus, returnServiceType, goodsStatus, payType and freightBear are bare ints.
         * This class names none of their values, so any int is accepted and 0 is indistinguishable
         * from unset.
         */
        private int verifyStatus;
        private String mTime;
        private String cTime;
        private int returnServiceType;
        private String returnReason;
        /**
         * Amount held as a String. new BigDecimal(returnAmount) keeps it exact, so "12.30" stays
         * 12.30, whereas Double.parseDouble yields a binary approximation.
         */
        private String returnAmount;
        private int payType;
        private Object remark;
        private String refuseReason;
        private Object skuId;
        private Object consigneeId;
        private Object returnExpressId;
        private int goodsStatus;
        private String returnExplain;
        private String returnGoodsExplain;
        private String supplierName;
        private String supplierPhone;
        private String supplierReceivingAddress;
        private int productNum;
        private Object supplierExpressId;
        private int freightBear;
        private ReturnExpressBean returnExpress;
        private Object productAttrValue;
        private List<ReturnImageListBean> returnImageList;

        public String getReturnApplyId() {
            return returnApplyId;
        }

        public String getNewOrderItemId() {
            return newOrderItemId;
        }

        public long getLongMTime() {
            return longMTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public String getMTime() {
            return mTime;
        }

        /**
         * Despite its name, returns the cTime field; no other getter reads cTime.
         */
        public String getApplyTime() {
            return cTime;
        }

        public int getReturnServiceType() {
            return returnServiceType;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public int getPayType() {
            return payType;
        }

        public Object getRemark() {
            return remark;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public Object getSkuId() {
            return skuId;
        }

        public Object getConsigneeId() {
            return consigneeId;
        }

        public Object getReturnExpressId() {
            return returnExpressId;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public String getReturnExplain() {
            return returnExplain;
        }

        public String getReturnGoodsExplain() {
            return returnGoodsExplain;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public String getSupplierReceivingAddress() {
            return supplierReceivingAddress;
        }

        public int getProductNum() {
            return productNum;
        }

        public Object getSupplierExpressId() {
            return supplierExpressId;
        }

        public int getFreightBear() {
            return freightBear;
        }

        public ReturnExpressBean getReturnExpress() {
            return returnExpress;
        }

        public Object getProductAttrValue() {
            return productAttrValue;
        }

        public List<ReturnImageListBean> getReturnImageList() {
            return returnImageList;
        }

        /**
         * Return shipment record. Its tracking entries stay in the order they were filled, since
         * nothing here sorts them.
         */
        public static class ReturnExpressBean {

            private int returnExpressId;
            private String returnExpressCompany;
            private String expressNumber;
            private String contactPhone;
            private Object remark;
            private List<ReturnExpressListBean> returnExpressList;

            public int getReturnExpressId() {
                return returnExpressId;
            }

            public String getReturnExpressCompany() {
                return returnExpressCompany;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public Object getRemark() {
                return remark;
            }

            public List<ReturnExpressListBean> getReturnExpressList() {
                return returnExpressList;
            }

            /**
             * One tracking step. time is a String, so ordering entries by it compares text, which
             * matches time order only if every value uses the same fixed-width format.
             */
            public static class ReturnExpressListBean {

                private String time;
                private String text;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * One uploaded image. sort is an ordering key that this class stores but never applies, so
         * callers must sort returnImageList themselves when order matters.
         */
        public static class ReturnImageListBean {

            private int returnImageId;
            private int returnApplyHistoryId;
            private String imageUrl;
            private int sort;

            public int getReturnImageId() {
                return returnImageId;
            }

            public void setReturnImageId(int returnImageId) {
                this.returnImageId = returnImageId;
            }

            public int getReturnApplyHistoryId() {
                return returnApplyHistoryId;
            }

            public void setReturnApplyHistoryId(int returnApplyHistoryId) {
                this.returnApplyHistoryId = returnApplyHistoryId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
