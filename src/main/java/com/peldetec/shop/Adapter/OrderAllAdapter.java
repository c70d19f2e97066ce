/*
 * Binds the all-orders list on top of BaseOrderAdapter. Each order's numeric status decides the
 * status label and which action buttons show. The base binding runs first, then this class sets
 * the status text, the two action buttons and the detail button's colour and text.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

import com.peldetec.shop.R;

/**
 * Describe:全部订单
 */

public class OrderAllAdapter extends BaseOrderAdapter {
    private Context context;

    public OrderAllAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        // The highlight colour is the default here, and only unpaid orders switch it to grey
        // below.
        holder.btnDetail.setTextColor(context.getResources().getColor(R.color.color_f93b01));
        // Each case sets the visibility of both action buttons, so a recycled row never keeps
        // another order's buttons. Example: status 1 shows cancel and pay, and status 3 shows only
        // delete.
        switch (list.get(position).getTransactionOrder().getOrderStatus()) {
            case 1://未付款
                holder.tvOrderStatus.setText(context.getString(R.string.nopay));
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText(context.getString(R.string.cancel_order));
                holder.btnRight.setText(context.getString(R.string.goto_pay));
                holder.btnDetail.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 2://已付款
                holder.tvOrderStatus.setText(context.getString(R.string.buyer_paied));
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            case 3://交易取消
                holder.tvOrderStatus.setText(context.getString(R.string.transaction_cancel));
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnLeft.setText(context.getString(R.string.del_order));
                holder.btnRight.setVisibility(View.GONE);
                break;
            case 4://待审核
                holder.tvOrderStatus.setText(context.getString(R.string.waite_examine));
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            case 6://部分发货
                holder.tvOrderStatus.setText(context.getString(R.string.part_send));
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            case 7://待收货
                holder.tvOrderStatus.setText(context.getString(R.string.waite_reciver));
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            // Status 8 falls through to 9 and 10, so all three show the success label.
            case 8:
            case 9://交易成功
            case 10://交易成功
                holder.tvOrderStatus.setText(context.getString(R.string.deal_success));
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
                break;
            // Status 5 and any value outside 1 to 10 land here, with both action buttons hidden.
            default:
                holder.tvOrderStatus.setText(context.getString(R.string.no_status));
                holder.btnLeft.setVisibility(View.GONE);
                holder.btnRight.setVisibility(View.GONE);
        }
        holder.btnDetail.setText(context.getString(R.string.see_detail));
    }
}
