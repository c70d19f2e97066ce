/*
 * A plain data holder for one return application and its history entries, read and written through
 * getters and setters. ApplyBean carries the current status, service type, reason and creation
 * time. Each AppHistoriesBean holds one history entry with its own id, an application id, a
 * status, a service type and a time. Fields stay null, or 0 for ints, until something assigns
 * them.
 */
package com.peldetec.shop.returngoods;

import java.util.List;

public class NegotiateBean {

    private ApplyBean apply;
    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<AppHistoriesBean> appHistories;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public List<AppHistoriesBean> getAppHistories() {
        return appHistories;
    }

    public void setAppHistories(List<AppHistoriesBean> appHistories) {
        this.appHistories = appHistories;
    }

    public static class ApplyBean {

        private String verifyStatus;
        /**
         * An int here but a String in AppHistoriesBean, so comparing the two needs a conversion.
         * There is no setter, so it keeps its default 0 unless assigned by other means.
         */
        private int returnServiceType;
        private String returnReason;
        /**
         * Stored as a raw String; nothing here parses or checks its format.
         */
        private String cTime;

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public int getReturnServiceType() {
            return returnServiceType;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }
    }

    public static class AppHistoriesBean {

        private int returnApplyHistoryId;
        private int returnApplyId;
        private String verifyStatus;
        /**
         * Held as text, unlike the int field of the same name in ApplyBean.
         */
        private String returnServiceType;
        private String cTime;

        public int getReturnApplyHistoryId() {
            return returnApplyHistoryId;
        }

        public void setReturnApplyHistoryId(int returnApplyHistoryId) {
            this.returnApplyHistoryId = returnApplyHistoryId;
        }

        public int getReturnApplyId() {
            return returnApplyId;
        }

        public void setReturnApplyId(int returnApplyId) {
            this.returnApplyId = returnApplyId;
        }

        public String getReturnServiceType() {
            return returnServiceType;
        }

        public void setReturnServiceType(String returnServiceType) {
            this.returnServiceType = returnServiceType;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }
    }
}
