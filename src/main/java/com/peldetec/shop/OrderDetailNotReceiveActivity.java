/*
 * Shows the detail screen for an order that has shipped but is not yet confirmed as received,
 * filling the base order-detail layout with its own header. initHeaderView swaps in the header and
 * hides several base widgets. handleOrders then fills the payment, shipping and amount fields,
 * starts a countdown in the header's auto-confirm text, and wires the logistics and
 * confirm-receipt buttons. The countdown is kept in a field that handleOrders and onDestroy share.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Abstract.BaseOrderDetailActivity;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.helper.ReplaceViewHelper;

import java.math.BigDecimal;

public class OrderDetailNotReceiveActivity extends BaseOrderDetailActivity {
    private ReplaceViewHelper mReplaceViewHelper;
    private ImageView ivBack;
    /**
     * Holds the one running countdown, so a later handleOrders call or onDestroy can cancel it.
     */
    private CountDownTimer timer;
    private TextView tvAutoReceive;

    @Override
    protected void initHeaderView(View view) {
        mReplaceViewHelper = new ReplaceViewHelper(this);
        View headerView = getLayoutInflater().inflate(R.layout.fragment_order_header_not_receive, null, false);
        mReplaceViewHelper.toReplaceView(view, headerView, 0);
        // Must be found here, before handleOrders starts the countdown that writes to it.
        tvAutoReceive = headerView.findViewById(R.id.tv_auto_receive);
        ivBack = headerView.findViewById(game.lbtb.org.cn.R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        tvSum.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);
        grpDealTime.setVisibility(View.GONE);

    }

    /**
     * Maps payType codes to labels: 1 or 10 gives WeChat, 2 or 9 gives Alipay, 3 and 8 get their
     * own labels, and anything else, including null, falls to 其他. Real payment is the order amount
     * minus the discount, rounded to two places; for example 100 minus 20.5 shows ￥79.50.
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
        btnLeft.setText("查看物流");
        btnLeft.setBackground(getResources().getDrawable(R.drawable.btn_round_gray_empty));
        btnLeft.setTextColor(getResources().getColor(R.color.color_333333));
        btnRight.setText("确认收货");
        btnRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        btnRight.setBackground(getResources().getDrawable(R.drawable.btn_round_red_empty));

        //发货时间

        if (0 != orderBean.getExpressTime()) {
            // A zero express time is shown as 未知 instead of being formatted.
            tvDeliverTime.setText(DateUtils.formatDate(orderBean.getExpressTime()));
        }else {
            tvDeliverTime.setText("未知");
        }



        //实付款
        tvRealPay.setText("￥" + (new BigDecimal(Double.valueOf(orderBean.getOrderAmount()) - Double.valueOf(orderBean.getDiscountAmount())).setScale(2, BigDecimal.ROUND_HALF_DOWN)));
        //付款时间
        tvPayTime.setText(orderBean.getPayTime() == null ? "-" : orderBean.getPayTime().replace("T", " "));
        // Cancelling first stops two timers from writing to the same text view if the order is
        // loaded again.
        if (timer != null) {
            timer.cancel();
        }
        // The duration is the gap between the order's countdown time and now. CountDownTimer calls
        // onFinish at once when that gap is zero or negative, and otherwise ticks every second.
        timer = new CountDownTimer((orderBean.getCountDownTime() - DateUtils.getTime(DateUtils.getTodayDateTime())), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAutoReceive.setText("还剩" + DateUtils.stringForTime(millisUntilFinished) + "自动确认");
            }

            @Override
            public void onFinish() {
                tvAutoReceive.setText("还剩0时自动确认");
            }
        }.start();
        btnLeft.setOnClickListener(view -> {
            // Several items open the courier picker by order id. Otherwise the first item's id
            // goes to the tracking screen, so the list needs at least one item.
            if (orderBean.getOrderItemList().size() > 1) {//跳转到选择快递
                startActivity(new Intent(this, ExpressSelectActivityKt.class).putExtra("orderId",orderBean.getOrderId()));
            } else {
                startActivity(new Intent(this, ExpressActivity.class).putExtra("orderItemId", orderBean.getOrderItemList().get(0).getNewOrderItemId()));
            }
        });
        btnRight.setOnClickListener(view -> {
            // Confirmation is refused while the adapter reports any item in after-sale.
            if (adapter.isInAfterSale()) {
                toast("您有正处于售后中的商品或订单，无法确认收货");
                return;
            }
            new LcsDialog(this).setTitle("是否确认收货？")
                    .withStyle(R.style.Dialog_Orange)
                    .setListener(new LcsDialog.LcsSimpleListener() {
                        @Override
                        public void sure() {
                            receiveOrder(orderBean.getOrderId());
                        }
                    }).show();
        });
    }
    @Override
    protected void onDestroy() {
        // Stops the ticks, so onTick no longer updates the header once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int orderStatus() {
        return 3;
    }

    @Override
    protected String showReturnButton() {
        return "退换";
    }
}
