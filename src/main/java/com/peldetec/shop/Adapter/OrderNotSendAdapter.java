/*
 * Specialises the shared order row binding for orders awaiting shipment: type 1 shows the paid
 * status and any other type the partly shipped status, and both action buttons are hidden while
 * the bottom bar is shown.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

public class OrderNotSendAdapter extends BaseOrderAdapter {

    private Context context;
    private int type;

    public OrderNotSendAdapter(Context context,int type) {
        super(context);
        this.context = context;
        this.type=type;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        if(type==1){
            holder.tvOrderStatus.setText("买家已付款");
        }else{
            holder.tvOrderStatus.setText("部分发货");
        }
        holder.btnRight.setVisibility(View.GONE);
        holder.btnLeft.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
    }

}
