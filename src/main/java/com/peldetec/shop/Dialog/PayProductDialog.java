/*
 * Bottom popup that shows a price and a list of payment types, then reports the chosen type back
 * to the caller. The constructor stores the price string, the payment options and an
 * OnDissmissListener. onCreate binds the views, fills the pay-way list through PayWayOrderAdapter,
 * and prints the price rounded to two decimals after a ￥ sign. Tapping a row marks it checked in
 * the adapter, and btn_pay passes the adapter's checked type to payWay before dismissing.
 * showDialog and dismissDialog manage a separate loading dialog, one at a time.
 */
package com.peldetec.shop.Dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Adapter.PayWayOrderAdapter;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.LoadProgressDialog;

import java.math.BigDecimal;
import java.util.List;

public class PayProductDialog extends BottomPopupView {
    List<PayTypeOrder.PayTypeBean> payOrders;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_atoshi)
    TextView tvAtoshi;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.rl_atoshi_pay)
    RelativeLayout mrlAtoshiPay;
    @BindView(R.id.group_original_price)
    Group gpOriginalPrice;
    @BindView(R.id.lb_discount)
    TextView lbDiscount;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_atoshi_balance)
    TextView tvAtoshiBalance;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.lb_atoshi)
    TextView lbAtoshi;
    private Activity context;
    private PayWayOrderAdapter payWayOrderAdapter;
    OnDissmissListener onDissmissListener;
    private BigDecimal atoshiBalance;
    /**
     * Price as text; parsed with BigDecimal in onCreate.
     */
    private String price;
    private LoadProgressDialog mProgressDialog;

    public PayProductDialog(@NonNull Activity context, String price, List<PayTypeOrder.PayTypeBean> payOrders,
                            OnDissmissListener onDissmissListener) {
        super(context);
        this.payOrders = payOrders;
        this.price = price;
        this.onDissmissListener = onDissmissListener;
        this.context = context;
    }


    private void initView() {
        rvPayWay.setLayoutManager(new LinearLayoutManager(context));
        payWayOrderAdapter = new PayWayOrderAdapter(context);
        rvPayWay.setAdapter(payWayOrderAdapter);
        payWayOrderAdapter.updata(payOrders);
        // A row click only records its position; the selection is read when btn_pay is pressed.
        payWayOrderAdapter.setOnItemClick((view, position) -> payWayOrderAdapter.setCheckPosition(position));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        // Example: "12.345" prints ￥12.35 and "7" prints ￥7.00 under HALF_UP rounding; text that
        // is not a decimal number makes the BigDecimal constructor throw NumberFormatException.
        tvPrice.setText("￥"+new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP));

    }


    @OnClick({R.id.rl_atoshi_pay, R.id.rl_alipay, R.id.rl_wxpay, R.id.btn_pay, game.lbtb.org.cn.R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_atoshi_pay:
                break;
            // payWay runs before dismiss, so the listener receives the type while the popup is
            // still showing.
            case R.id.btn_pay:
                int type = payWayOrderAdapter.getCheckType();
                onDissmissListener.payWay(type);
                dismiss();
                break;
            case game.lbtb.org.cn.R.id.iv_close:
                dismiss();
                break;
        }
    }


    /**
     * Called once per btn_pay tap with the checked type; closing through iv_close does not call
     * it.
     */
    public interface OnDissmissListener {
        void payWay(int type);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_product;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void showDialog(boolean isFirstLogin) {
        // Any loading dialog still held is dismissed first, so repeated calls replace it rather
        // than stacking dialogs.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = LoadProgressDialog.createDialog(context);
        // isFirstLogin decides whether the back key can cancel the loading dialog.
        mProgressDialog.setCancelable(isFirstLogin);
        mProgressDialog.show();
    }

    /**
     * Does nothing if showDialog was never called; the reference is kept, so a later showDialog
     * dismisses it again before replacing it.
     */
    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
