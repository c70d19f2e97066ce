/*
 * Holds one order's detail as an OrderBean with amounts, status codes, timestamps, consignee
 * contact details and a list of OrderItemListBean lines. Both nested classes implement
 * Serializable, but the outer OrderDetail does not. Apart from setOrder and a few setters on item
 * lines, fields have only getters, so outside this class most values can be read but not assigned
 * through a method. Amounts are mostly Strings and times mostly longs, so arithmetic or formatting
 * needs a conversion by the caller.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail {
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Null until setOrder is called; getOrder returns it as is.
     */
    private OrderBean order;



    /**
     * Serializable, so any new field must itself be serializable or marked transient, or
     * serializing an order will throw NotSerializableException.
     */
    public static class OrderBean implements Serializable {
        /**
         * orderId : 订单编号
         * consigneeId : 1    收件人编号
         * freightMount : 0    总运费
         * orderStatus : 1  //	订单状态：1为待发货，2为部分发货，3为待收货，4为待评价，5为交易关闭(包含：【售后】--【退款】--》申请退货退款、申请退款，10为交易成功15为交易取消17为交易失败18为待付款)
         * orderTime : 1510127227000  订单提交时间
         * payType : 支付方式
         * orderAmount : 21.00000  订单总金额（包含运费 - 优惠券金额）
         * totalAtoshiAward : 42.00000  订单总原子币奖励（算力达标）
         * expressStatus : 1 物流状态：0未填充物流信息（待发货1.已发货3.已收货）
         * totalCalculatePower : 1000 总算力
         * discountAmount : 0    订单优惠金额（折扣或者优惠券金额）
         * payDiscountAtoshi : 1935   原子币支付折扣金额
         * payDiscountAtoshiText : 1935.00
         * payAmount : 21.00000  实付金额
         * expressTime : 1510127389000
         */

        private String orderId;

        public String getRemarks() {
            return remarks;
        }

        private String remarks;
        private int consigneeId;
        /**
         * freightMount, orderAmount, payAmount and the atoshi amounts are Strings, while
         * discountAmount is a double, so combining them needs parsing. The sample gives 21.00000
         * for both orderAmount and payAmount, with zero freight and zero discount.
         */
        private String freightMount;
        /**
         * Status code read by getOrderStatus. The code values are listed in the class comment, and
         * an unset field reads 0, which none of those codes uses.
         */
        private int orderStatus;
        /**
         * Millisecond timestamps held as longs, as in the sample's 1510127227000; payTime, by
         * contrast, is a String.
         */
        private long orderTime;
        private String payType;
        private String orderAmount;
        private String totalAtoshiAward;
        private int expressStatus;
        private String totalCalculatePower;
        private double discountAmount;
        private String payDiscountAtoshi;
        private String payDiscountAtoshiText;
        private String payAmount;
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeAddress;
        private long expressTime;

        /**
         * Returns 0 when no finish time was set; like orderTime and expressTime, it is a long.
         */
        public long getFinishTime() {
            return finishTime;
        }

        private long finishTime;
        private List<OrderItemListBean> orderItemList;


        public String getOrderId() {
            return orderId;
        }

        public int getConsigneeId() {
            return consigneeId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTime() {
            return payTime;
        }

        /**
         * Unlike the other times, payTime is a String, so it cannot be compared with orderTime
         * without parsing.
         */
        private String payTime;

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getTotalAtoshiAward() {
            return totalAtoshiAward;
        }

        public int getExpressStatus() {
            return expressStatus;
        }

        public String getTotalCalculatePower() {
            return totalCalculatePower;
        }

        public String getFreightMount() {
            return freightMount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getPayDiscountAtoshi() {
            return payDiscountAtoshi;
        }

        public String getPayDiscountAtoshiText() {
            return payDiscountAtoshiText;
        }

        /**
         * A read-only long; the class neither computes nor decrements it, so any countdown must be
         * derived by the caller.
         */
        public long getCountDownTime() {
            return countDownTime;
        }

        private long countDownTime;

        public String getPayAmount() {
            return payAmount;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public long getExpressTime() {
            return expressTime;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * One line of the order, holding product, price, reward and after-sale values; only
         * pictureUrl, productLabelUrl, orderId, productNum and productAttrValue have setters here.
         */
        public static class OrderItemListBean implements Serializable {
            /**
             * productId : 商品ID
             * skuPrice : 21  sku价格（商品单价）
             * itemCost : 21.00000   选项金额（商品总金额）
             * productNum : 1
             * status : 0
             * evaluateStatus : 0
             * returnServiceType : 0
             * itemGivenAtoshi : 21.00000
             * itemGivenCalculate : 1000
             */

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getProductLabelUrl() {
                return productLabelUrl;
            }

            public void setProductLabelUrl(String productLabelUrl) {
                this.productLabelUrl = productLabelUrl;
            }

            private String pictureUrl;
            private String productLabelUrl;
            private int productId;
            private String productName;
            private String productAttrValue;
            /**
             * skuPrice and itemCost are Strings. In the sample, a unit price of 21 with productNum
             * 1 gives itemCost 21.00000, but nothing here computes itemCost from them.
             */
            private String skuPrice;
            private String itemCost;
            private int productNum;
            private String productImg;
            private String itemGivenAtoshi;
            private String returnApplyId;
            private String itemGivenCalculate;
            /**
             * newOrderItemId, evaluateId and returnApplyId are read-only Strings, null until
             * assigned.
             */
            private String newOrderItemId;
            public String getNewOrderItemId() {
                return newOrderItemId;
            }
            public String getEvaluateId() {
                return evaluateId;
            }

            private String evaluateId;
            /**
             * An int, whereas OrderBean.orderId is a String, so matching a line to its order
             * requires converting one side.
             */
            private int orderId;

            public int getReturnServiceType() {
                return returnServiceType;
            }

            private int returnServiceType;

            public int getEvaluateStatus() {
                return evaluateStatus;
            }

            private int evaluateStatus;

            public String getReturnApplyId() {
                return returnApplyId;
            }

            /**
             * Returns the same status field as getStatus, so both read -1 when it was never
             * assigned.
             */
            public int getReturnStatus() {
                return status;
            }

            /**
             * Starts at -1 rather than 0, so a line with no status value can be told apart from
             * one whose status is 0.
             */
            private int status = -1;
            /**
             * This line's own copy of an order status, separate from OrderBean.orderStatus and not
             * kept in step with it.
             */
            private int orderStatus;


            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public String getProductAttrValue() {
                return productAttrValue;
            }

            public void setProductAttrValue(String productAttrValue) {
                this.productAttrValue = productAttrValue;
            }

            public String getItemGivenAtoshi() {
                return itemGivenAtoshi;
            }

            public String getItemGivenCalculate() {
                return itemGivenCalculate;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public int getProductId() {
                return productId;
            }

            public String getItemCost() {
                return itemCost;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public int getStatus() {
                return status;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

        }
    }

}
