/*
 * Shows the detail screen for an order in the status this class reports as 2. Most detail rows and
 * buttons are hidden, and the right button becomes 删除订单. handleOrders only stores the order;
 * tapping the right button opens a confirmation dialog whose confirm action deletes that stored
 * order.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;

import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Abstract.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.helper.ReplaceViewHelper;

public class OrderDetailValidActivity extends BaseOrderDetailActivity implements View.OnClickListener {
    private ReplaceViewHelper mReplaceViewHelper;
    private ImageView ivBack;
    /**
     * Set by handleOrders and read by onClick, so deletion needs handleOrders to have run first.
     */
    private OrderDetail.OrderBean order;

    @Override
    protected void initHeaderView(View view) {
        mReplaceViewHelper = new ReplaceViewHelper(this);
        View headerView = getLayoutInflater().inflate(R.layout.fragment_order_header_valid, null, false);
        mReplaceViewHelper.toReplaceView(view, headerView, 0);
        ivBack = headerView.findViewById(game.lbtb.org.cn.R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        grpDeliverTime.setVisibility(View.GONE);
        grpPayWay.setVisibility(View.GONE);
        grpPayTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpRealPay.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);
        btnService.setVisibility(View.GONE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("删除订单");
        // The activity itself handles this click and dispatches on the view id in onClick.
        btnRight.setOnClickListener(this);
        tvSum.setVisibility(View.GONE);
    }

    @Override
    protected void handleOrders(OrderDetail.OrderBean orderBean) {
        this.order = orderBean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // Only sure() calls deleteOrder with the stored order's id; the 取消 button leads to
                // no deletion here.
                new LcsDialog(this).setTitle("亲，确定要删除订单吗？").setPositive("确认").setNegative("取消")
                        .withStyle(R.style.Dialog_Orange)
                        .setListener(new LcsDialog.LcsSimpleListener() {
                            @Override
                            public void sure() {
                                deleteOrder(order.getOrderId());
                            }
                        }).show();
                break;
        }
    }

    @Override
    public int orderStatus() {
        return 2;
    }

    @Override
    protected String showReturnButton() {
        return null;
    }
}
