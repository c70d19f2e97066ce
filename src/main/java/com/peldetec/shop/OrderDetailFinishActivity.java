package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.shop.Abstract.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.helper.ReplaceViewHelper;

import java.math.BigDecimal;

/**
 * Detail screen for a received or finished order (status 8 to 10). It reuses the paid header with
 * its own text; reviews, logistics and after-sale are on the item rows, so only the service button
 * stays in the bottom bar.
 */
public class OrderDetailFinishActivity extends BaseOrderDetailActivity {
    private ReplaceViewHelper mReplaceViewHelper;
    private ImageView ivBack;

    @Override
    protected void initHeaderView(View view) {
        mReplaceViewHelper = new ReplaceViewHelper(this);
        View headerView = getLayoutInflater().inflate(R.layout.fragment_order_header_payed, null, false);
        TextView describeView = headerView.findViewById(R.id.tv_payed_describe);
        describeView.setText("交易成功");
        mReplaceViewHelper.toReplaceView(view, headerView, 0);
        ivBack = headerView.findViewById(game.lbtb.org.cn.R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        tvSum.setVisibility(View.GONE);
    }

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
        tvPayTime.setText(orderBean.getPayTime() == null ? "-" : orderBean.getPayTime().replace("T", " "));
        //发货时间、成交时间
        tvDeliverTime.setText(0 != orderBean.getExpressTime() ? DateUtils.formatDate(orderBean.getExpressTime()) : "未知");
        tvDealTime.setText(0 != orderBean.getFinishTime() ? DateUtils.formatDate(orderBean.getFinishTime()) : "未知");
    }

    @Override
    public int orderStatus() {
        // Status code reported for this screen (received/finished).
        return 5;
    }

    @Override
    protected String showReturnButton() {
        // Label for the after-sale action on this screen.
        return "申请售后";
    }
}
