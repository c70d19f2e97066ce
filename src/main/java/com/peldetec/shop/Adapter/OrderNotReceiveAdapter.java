/*
 * Specialises the shared order row binding for shipped orders: after the base bind it sets the
 * shipped status text, relabels the left button for logistics and hides the right button.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

public class OrderNotReceiveAdapter extends BaseOrderAdapter {

    private Context context;

    public OrderNotReceiveAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindDataViewHolder(BaseOrderAdapter.ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("卖家已发货");
        holder.btnLeft.setText("查看物流");
        holder.btnRight.setVisibility(View.GONE);
    }

}
