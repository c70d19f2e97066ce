/*
 * Holds a refund's return amount and freight amount as text; result is null when the reply lacks
 * it, so check it before reading either.
 */
package com.peldetec.shop.Bean;

/**
 * What a refund gives back.
 */
public class RefundAmount {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String returnAmount;
        private String freightAmount;

        public String getReturnAmount() {
            return returnAmount;
        }

        public String getFreightAmount() {
            return freightAmount;
        }
    }
}
