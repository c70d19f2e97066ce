/*
 * Holds a list of reason entries, each a plain record of ids, a name, two int codes and an untyped
 * choice value, filled and read only through getters and setters.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class AfterSaleReason {

    /**
     * Stays null until setResult is called; nothing here creates an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int returnReasonId;
        private String reasonName;
        private int reasonType;
        private int freightBear;
        /**
         * Typed Object, so it keeps whatever value was set and callers must check its type before
         * casting.
         */
        private Object isChoice;

        public int getReturnReasonId() {
            return returnReasonId;
        }

        public void setReturnReasonId(int returnReasonId) {
            this.returnReasonId = returnReasonId;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public int getReasonType() {
            return reasonType;
        }

        public void setReasonType(int reasonType) {
            this.reasonType = reasonType;
        }

        public int getFreightBear() {
            return freightBear;
        }

        public void setFreightBear(int freightBear) {
            this.freightBear = freightBear;
        }

        public Object getIsChoice() {
            return isChoice;
        }

        public void setIsChoice(Object isChoice) {
            this.isChoice = isChoice;
        }
    }
}
