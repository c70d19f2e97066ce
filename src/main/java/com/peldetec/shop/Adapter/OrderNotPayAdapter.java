/*
 * Specialises the shared order row binding for unpaid orders: after the base class binds the row,
 * it overrides the status text and the left and right labels ("取消订单" cancel, "去支付" pay), and shows
 * the detail button with dark text and the cancel-order background.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

import com.peldetec.shop.R;

public class OrderNotPayAdapter extends BaseOrderAdapter {

    private Context context;

    public OrderNotPayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("待付款");
        holder.btnLeft.setText("取消订单");
        holder.btnRight.setText("去支付");
        holder.btnDetail.setVisibility(View.VISIBLE);
        holder.btnDetail.setTextColor(context.getResources().getColor(R.color.color_333333));
        holder.btnDetail.setBackground(context.getDrawable(R.drawable.btn_cancel_order));
    }
}
