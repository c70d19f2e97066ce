/*
 * Specialises the shared order row binding for completed orders, setting the success status, a
 * review label on the right button and dark detail-button text after the base bind.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;

import com.peldetec.shop.R;

public class OrderNotRemarkAdapter extends BaseOrderAdapter {

    private Context context;
    private boolean showLeftButton;

    public OrderNotRemarkAdapter(Context context,boolean showLeftButton) {
        super(context);
        this.context = context;
        this.showLeftButton=showLeftButton;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        holder.tvOrderStatus.setText("交易成功");
        // The constructor flag applies to every row alike; visibility is set explicitly both ways
        // because a recycled holder keeps whatever the previous row left.
        if(showLeftButton){
            holder.btnLeft.setVisibility(View.VISIBLE);
            holder.btnLeft.setText("查看物流");
        }else{
            holder.btnLeft.setVisibility(View.GONE);
        }
        holder.btnRight.setText("评价");
        holder.btnDetail.setTextColor(context.getResources().getColor(R.color.color_333333));
    }
}
