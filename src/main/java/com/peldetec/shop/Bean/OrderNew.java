/*
 * Describes the order just placed: a header with id, amount and award total, and the items, each
 * pairing its order-item row with the product's name and image. Unlike the order-list beans, these
 * classes are not Serializable, so pass their values rather than the objects.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The order just placed.
 */
public class OrderNew {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        private TransactionOrderBean transactionOrder;
        /**
         * Null when the reply has no items.
         */
        private List<OrderItemsBean> orderItems;

        public TransactionOrderBean getTransactionOrder() {
            return transactionOrder;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public static class TransactionOrderBean {
            /**
             * An int here, unlike the String orderId of the order-list and order-item beans; it
             * reads 0 when the reply omits it.
             */
            private int orderId;
            /**
             * Amount and award total stay text and need parsing for any sum.
             */
            private String orderAmount;
            private String totalAtoshiAward;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getTotalAtoshiAward() {
                return totalAtoshiAward;
            }
        }

        public static class OrderItemsBean {
            private NewOrderItemBean newOrderItem;
            private ProductBean product;

            public NewOrderItemBean getNewOrderItem() {
                return newOrderItem;
            }

            public ProductBean getProduct() {
                return product;
            }

            /**
             * Carries no item id or review state, only price, count, attribute text and given
             * amounts, all as strings.
             */
            public static class NewOrderItemBean {
                private String skuPrice;
                private String productNum;
                private String productAttrValue;
                private String itemGivenAtoshi;
                private String itemGivenCalculate;

                public String getSkuPrice() {
                    return skuPrice;
                }

                public String getProductNum() {
                    return productNum;
                }

                public String getProductAttrValue() {
                    return productAttrValue;
                }

                public String getItemGivenAtoshi() {
                    return itemGivenAtoshi;
                }

                public String getItemGivenCalculate() {
                    return itemGivenCalculate;
                }
            }

            public static class ProductBean {
                /**
                 * Only name and image; the product id is not kept here.
                 */
                private String productName;
                private String productImg;

                public String getProductName() {
                    return productName;
                }

                public String getProductImg() {
                    return productImg;
                }
            }
        }
    }
}
