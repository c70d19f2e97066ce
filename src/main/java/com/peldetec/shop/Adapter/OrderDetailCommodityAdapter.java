/*
 * Binds one order line item per row of an order detail list into the item_order_multi layout,
 * deciding which of three action buttons show and what status text reads from the item's evaluate,
 * order and return statuses. Each bind first hides all buttons, then applies the evaluate-status
 * switch, then the order-status switch, then the return-status block, so a later step overwrites
 * labels and visibility set by an earlier one. The after-sale counter and the product-open
 * listener are state the host reads or sets through isInAfterSale() and setOpenProductListener().
 */
package com.peldetec.shop.Adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.helper.SpannableHelperKt;

public class OrderDetailCommodityAdapter extends BaseQuickAdapter<OrderDetail.OrderBean.OrderItemListBean, BaseViewHolder> {

    /**
     * Counts binds of rows whose return status is 1; it is only ever incremented, so once such a
     * row has been bound isInAfterSale() stays true, and a row bound again is counted again.
     */
    private int isInAfterSale = 0;

    private OnOpenProduct onOpenProduct;

    private String returnButton;

    public OrderDetailCommodityAdapter(String returnButton) {
        super(R.layout.item_order_multi);
        this.returnButton = returnButton;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail.OrderBean.OrderItemListBean item) {
        // Recycled holders keep the previous row's button visibility, so all three buttons are
        // hidden before the switches decide which to show; a case that shows nothing leaves them
        // hidden.
        resetStatus(helper);

        // The evaluate status is converted to int for the switch; values outside 8 to 12 show no
        // buttons and leave the status text as the recycled view last had it, since resetStatus
        // does not touch the text.
        switch ((int) (long) item.getEvaluateStatus()) {
            case 8://待评价
                helper.setText(R.id.btn_left, "申请售后")
                        .setVisible(R.id.btn_left, true)
                        .setText(R.id.btn_middle, "查看物流")
                        .setVisible(R.id.btn_middle, true)
                        .setText(R.id.btn_right, "评价")
                        .setVisible(R.id.btn_right, true);
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.waite_review));
                break;

            case 9://可追评
                helper.setText(R.id.btn_left, "申请售后")
                        .setVisible(R.id.btn_left, true)
                        .setText(R.id.btn_middle, "查看物流")
                        .setVisible(R.id.btn_middle, true)
                        .setText(R.id.btn_right, "追评")
                        .setVisible(R.id.btn_right, true);
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.waite_again));
                break;

            case 10://已追评
                helper.setText(R.id.btn_left, "申请售后")
                        .setVisible(R.id.btn_left, true)
                        .setText(R.id.btn_middle, "查看物流")
                        .setVisible(R.id.btn_middle, true);
                helper.setText(R.id.tv_item_status, "已追评");
                break;

            // Status 11 shows the after-sale and logistics buttons but sets no status text of its
            // own.
            case 11:
                helper.setText(R.id.btn_left, "申请售后")
                        .setVisible(R.id.btn_left, true)
                        .setText(R.id.btn_middle, "查看物流")
                        .setVisible(R.id.btn_middle, true);
                break;

            case 12://订单关闭
                helper.setText(R.id.btn_left, "申请售后")
                        .setVisible(R.id.btn_left, true)
                        .setText(R.id.btn_middle, "查看物流")
                        .setVisible(R.id.btn_middle, true);
                helper.setText(R.id.tv_item_status, "已关闭");
                break;
        }

        // Runs after the evaluate switch, so for order status 2 and 7 its labels replace those set
        // above; e.g. evaluate 8 with order 7 ends with left "退换", middle "查看物流", right "确认收货" and
        // the waite_reciver text.
        switch (item.getOrderStatus()) {
            case 1://未付款
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.nopay));
                break;
            case 2://已支付
                helper.setText(R.id.btn_left, "退款")
                        .setVisible(R.id.btn_left, true);
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.not_send));
                break;
            case 3:
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.order_cancel));
                break;
            case 7://待收货
                helper.setText(R.id.btn_left, "退换")
                        .setVisible(R.id.btn_left, true);
                helper.setText(R.id.btn_middle, "查看物流")
                        .setVisible(R.id.btn_middle, true);
                helper.setText(R.id.btn_right, "确认收货")
                        .setVisible(R.id.btn_right, true);
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.waite_reciver));
                break;
            case 4:
                helper.setText(R.id.tv_item_status, "待审核");

                break;
            case 5:
                helper.setText(R.id.tv_item_status, getContext().getString(R.string.order_cancel));
                break;

            default:

                break;
        }

        // Return status decides last: -1 hides the left button whatever was set above, 1 and 2
        // show it with a label picked by service type (1 refund, 3 exchange, anything else
        // return), and other values leave it as the switches set it.
        if (item.getReturnStatus() == -1) {
            //无售后
            helper.setGone(R.id.btn_left, true);
        } else if (item.getReturnStatus() == 1) {
            //售后申请中
            helper.setVisible(R.id.btn_left, true);
            isInAfterSale++;
            if (item.getReturnServiceType() == 1) {
                helper.setText(R.id.btn_left, "退款中");
            } else {
                if (item.getReturnServiceType() == 3) {
                    helper.setText(R.id.btn_left, "换货中");
                } else {
                    helper.setText(R.id.btn_left, "退货中");
                }
            }
        } else if (item.getReturnStatus() == 2) {
            //售后完成
            helper.setVisible(R.id.btn_left, true);
            if (item.getReturnServiceType() == 1) {
                helper.setText(R.id.btn_left, "退款完成");
            } else {
                if (item.getReturnServiceType() == 3) {
                    helper.setText(R.id.btn_left, "换货完成");
                } else {
                    helper.setText(R.id.btn_left, "退货完成");
                }
            }
        }

        // tv_name is set here and may be set again just below; tv_golden_bean fills the give_beans
        // format string with the item's given amount.
        helper.setText(R.id.tv_price, "￥" + item.getSkuPrice())
                .setText(R.id.tv_number, "x" + item.getProductNum())
                .setText(game.lbtb.org.cn.R.id.tv_name, item.getProductName())
                .setText(game.lbtb.org.cn.R.id.tv_attr, item.getProductAttrValue())
                .setText(R.id.tv_golden_bean, String.format(ExpandKt.getString(R.string.give_beans),item.getItemGivenAtoshi()));
        // With a label URL the name is drawn by showImageWithText into the tv_name view at the
        // sp_14 size; otherwise it is plain text.
        if(null!=item.getProductLabelUrl()){
            SpannableHelperKt.showImageWithText(item.getProductName(),item.getProductLabelUrl(),helper.getView(game.lbtb.org.cn.R.id.tv_name),R.dimen.sp_14);
        }else{
            helper.setText(game.lbtb.org.cn.R.id.tv_name, item.getProductName());
        }
        // The cover view is cast to XCRoundRectImageView, so iv_cover in the layout must be that
        // type or the cast throws.
        Glide.with(getContext()).load(item.getProductImg()).into((XCRoundRectImageView) helper.getView(game.lbtb.org.cn.R.id.iv_cover));
        // A new listener is set on every bind so a recycled row opens the product of its current
        // item; taps do nothing until a listener is set.
        helper.itemView.setOnClickListener(v -> {
            if (onOpenProduct != null) {
                onOpenProduct.openProduct(item.getProductId());
            }
        });
    }

    /**
     * setGone with true hides each button so it also takes no layout space.
     */
    private void resetStatus(@NonNull BaseViewHolder helper) {
        helper.setGone(R.id.btn_left, true);
        helper.setGone(R.id.btn_middle, true);
        helper.setGone(R.id.btn_right, true);
    }

    /**
     * True once any row with return status 1 has been bound by this adapter.
     */
    public boolean isInAfterSale() {
        return isInAfterSale > 0;
    }

    public void setOpenProductListener(OnOpenProduct onOpenProduct) {
        this.onOpenProduct = onOpenProduct;
    }

    /**
     * Callback receiving the product id of the tapped row.
     */
    public interface OnOpenProduct {
        void openProduct(int productId);
    }
}
