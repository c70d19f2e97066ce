/*
 * Shows the detail screen for a paid order that has not shipped. It uses the paid header and hides
 * the whole bottom bar plus the delivery and deal time rows. handleOrders fills the payment
 * method, the amount actually paid and the payment time.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;

import com.peldetec.shop.Abstract.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.helper.ReplaceViewHelper;

import java.math.BigDecimal;

public class OrderDetailPayedActivity extends BaseOrderDetailActivity {

    private ReplaceViewHelper mReplaceViewHelper;
    private ImageView ivBack;

    @Override
    protected void initHeaderView(View view) {
        mReplaceViewHelper = new ReplaceViewHelper(this);
        View headerView = getLayoutInflater().inflate(R.layout.fragment_order_header_payed, null, false);
        mReplaceViewHelper.toReplaceView(view, headerView, 0);
        ivBack = headerView.findViewById(game.lbtb.org.cn.R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        clBtmBar.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
    }

    /**
     * Real payment is the order amount minus the discount, rounded HALF_DOWN to two places; for
     * example 50 minus 0 shows ￥50.00. A null pay time shows as empty text.
     */
    @Override
    protected void handleOrders(OrderDetail.OrderBean orderBean) {
        //支付方式
        if ("1".equals(orderBean.getPayType()) || "10".equals(orderBean.getPayType())) {
            tvPayWay.setText("微信");
        } else if ("2".equals(orderBean.getPayType())||"9".equals(orderBean.getPayType())) {
            tvPayWay.setText("支付宝");
        } else if ("3".equals(orderBean.getPayType())) {
            tvPayWay.setText("原子链支付");
        } else if ("8".equals(orderBean.getPayType())) {
            tvPayWay.setText("快捷支付");
        } else {
            tvPayWay.setText("其他");
        }
        //实付款
        tvRealPay.setText("￥" + (new BigDecimal(Double.valueOf(orderBean.getOrderAmount()) - Double.valueOf(orderBean.getDiscountAmount())).setScale(2, BigDecimal.ROUND_HALF_DOWN)));
        //付款时间
        tvPayTime.setText(orderBean.getPayTime() == null ? "" : orderBean.getPayTime().replace("T"," "));
    }

    @Override
    public int orderStatus() {
        // Each detail screen reports its own code: 1 here, and 3, 6 and 2 in the others.
        return 1;
    }

    @Override
    protected String showReturnButton() {
        // Supplies the 退款 (refund) label for the return button.
        return "退款";
    }
}
