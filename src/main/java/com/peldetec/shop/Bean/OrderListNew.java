/*
 * Wraps one page of orders, each a transaction header plus its items. Every item nests three
 * parts: the order-item row with price, count and review state, a second row holding only a count,
 * and the product. The header and item classes are Serializable, so they can be passed on whole,
 * while the page and order wrappers are not. Nothing here sets a field, so all values come from
 * the reply.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderListNew {
    /**
     * Null when the reply lacks it; check it before reading list or pages.
     */
    private OrderInfoListBean orderInfoList;

    public OrderInfoListBean getOrderInfoList() {
        return orderInfoList;
    }

    public static class OrderInfoListBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        /**
         * One order and its items.
         */
        public static class ListBean {
            /**
             * This wrapper is not Serializable itself, so pass its header or items rather than the
             * whole entry.
             */
            private TransactionOrderBean transactionOrder;
            /**
             * Null, not empty, when the order comes without items.
             */
            private List<OrderItemsBean> orderItems;

            public TransactionOrderBean getTransactionOrder() {
                return transactionOrder;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class TransactionOrderBean implements Serializable {
                /**
                 * orderId is a String here but an int in OrderNew's header, so moving an id
                 * between the two needs a conversion.
                 */
                private String orderId;
                private int orderStatus;
                private int orderType;
                /**
                 * Amounts stay text as received and must be parsed before any arithmetic.
                 */
                private String orderAmount;
                private String totalAtoshiAward;

                public String getOrderId() {
                    return orderId;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public int getOrderType() {
                    return orderType;
                }

                public String getOrderAmount() {
                    return orderAmount;
                }

                public String getTotalAtoshiAward() {
                    return totalAtoshiAward;
                }
            }

            /**
             * Serializing an item also serializes its three parts, so each nested class has to
             * stay Serializable.
             */
            public static class OrderItemsBean implements Serializable {
                private NewOrderItemBean newOrderItem;
                private OrderItemBean orderItem;
                private ProductBean product;

                public NewOrderItemBean getNewOrderItem() {
                    return newOrderItem;
                }

                public OrderItemBean getOrderItem() {
                    return orderItem;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public static class NewOrderItemBean implements Serializable {
                    /**
                     * Prices, counts and given amounts are strings, and evaluateStatus is an int
                     * that reads 0 when absent.
                     */
                    private String newOrderItemId;
                    private String skuPrice;
                    private String productNum;
                    private String productAttrValue;
                    private String itemGivenAtoshi;
                    private String itemGivenCalculate;
                    private int evaluateStatus;
                    private String evaluateId;

                    public String getNewOrderItemId() {
                        return newOrderItemId;
                    }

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

                    public int getEvaluateStatus() {
                        return evaluateStatus;
                    }

                    public String getEvaluateId() {
                        return evaluateId;
                    }
                }

                public static class OrderItemBean implements Serializable {
                    /**
                     * A second productNum beside newOrderItem's own; nothing here ties the two
                     * together, so read the one the screen needs.
                     */
                    private String productNum;

                    public String getProductNum() {
                        return productNum;
                    }
                }

                public static class ProductBean implements Serializable {
                    private int productId;
                    private String productName;
                    private String productImg;
                    private String productPrice;
                    /**
                     * productLabelUrl has no counterpart in OrderNew's product, which carries only
                     * name and image.
                     */
                    private String productLabelUrl;

                    public int getProductId() {
                        return productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public String getProductImg() {
                        return productImg;
                    }

                    public String getProductPrice() {
                        return productPrice;
                    }

                    public String getProductLabelUrl() {
                        return productLabelUrl;
                    }
                }
            }
        }
    }
}
