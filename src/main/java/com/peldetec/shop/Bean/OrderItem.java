/*
 * Lists the items of one order, each with its ids, product, chosen attribute text, price and count
 * as strings, and its review state. Entries are Serializable, so one can be handed on whole.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one order.
 */
public class OrderItem {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only String and int fields, so serializing an entry works; a new field of a non-Serializable
     * type would make it throw NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private String orderId;
        private String newOrderItemId;
        private int productId;
        private String productName;
        private String productImg;
        private String productAttrValue;
        private String skuPrice;
        private String productNum;
        private String itemGivenAtoshi;
        private String itemGivenCalculate;
        /**
         * evaluateStatus is an int that reads 0 when absent; evaluateId is null then.
         */
        private int evaluateStatus;
        private String evaluateId;

        public String getOrderId() {
            return orderId;
        }

        public String getNewOrderItemId() {
            return newOrderItemId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductAttrValue() {
            return productAttrValue;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getItemGivenAtoshi() {
            return itemGivenAtoshi;
        }

        public String getItemGivenCalculate() {
            return itemGivenCalculate;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public String getEvaluateId() {
            return evaluateId;
        }
    }
}
