/*
 * Shows the detail screen for an order in which only some items have shipped. It reuses the
 * paid-order header, changing its text to 部分商品 已发货 and adding a partial-shipment icon.
 * initHeaderView hides both bottom buttons and the delivery and deal time rows, and handleOrders
 * fills only the payment method and payment time.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.shop.Abstract.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.helper.ReplaceViewHelper;

public class OrderDetailPartActivity extends BaseOrderDetailActivity {
    private ReplaceViewHelper mReplaceViewHelper;
    private ImageView ivBack;

    @Override
    protected void initHeaderView(View view) {
        mReplaceViewHelper = new ReplaceViewHelper(this);
        View headerView = getLayoutInflater().inflate(R.layout.fragment_order_header_payed, null, false);
        TextView describeView =headerView.findViewById(R.id.tv_payed_describe);
        describeView.setText("部分商品 已发货");
        // The icon goes on the left; the zeros leave the other three sides without drawables.
        describeView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv_part_send, 0, 0, 0);
        mReplaceViewHelper.toReplaceView(view, headerView, 0);
        ivBack = headerView.findViewById(game.lbtb.org.cn.R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        btnRight.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);
        grpDeliverTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
    }

    /**
     * Uses the same payType mapping as the other detail screens. A null pay time shows as empty
     * text, and the T separator becomes a space, so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd
     * HH:mm:ss.
     */
    @Override
    protected void handleOrders(OrderDetail.OrderBean bean) {
        //支付方式
        if ("1".equals(bean.getPayType()) || "10".equals(bean.getPayType())) {
            tvPayWay.setText("微信");
        } else if ("2".equals(bean.getPayType())||"9".equals(bean.getPayType())) {
            tvPayWay.setText("支付宝");
        } else if ("3".equals(bean.getPayType())) {
            tvPayWay.setText("原子链支付");
        } else if ("8".equals(bean.getPayType())) {
            tvPayWay.setText("快捷支付");
        } else {
            tvPayWay.setText("其他");
        }
        //付款时间
        tvPayTime.setText(bean.getPayTime() == null ? "" : bean.getPayTime().replace("T"," "));
    }

    @Override
    public int orderStatus() {
        return 6;
    }

    @Override
    protected String showReturnButton() {
        // No return label is supplied for this status.
        return null;
    }
}
