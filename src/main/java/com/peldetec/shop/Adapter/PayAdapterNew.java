/*
 * Shows the items of an order on a payment screen. updata() swaps in a list of order items and
 * refreshes; the row count follows that list. Each row is inflated from item_pay_commodity and
 * filled from the item's product (name, image) and from its new order item (price, quantity,
 * attributes and two given amounts).
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.util.List;

public class PayAdapterNew extends BaseAdapter<String, PayAdapterNew.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held as passed to updata(); null until then.
     */
    private List<OrderNew.OrderInfoBean.OrderItemsBean> orderList;

    public PayAdapterNew(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<OrderNew.OrderInfoBean.OrderItemsBean> list) {
        this.orderList = list;
        // Every row is rebound since no per-item change is tracked.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Each row reads the list entry at its position, so the list must not shrink between a
        // count and its binds.
        holder.tvCommodityName.setText(orderList.get(position).getProduct().getProductName());
        holder.tvPrice.setText("￥" + orderList.get(position).getNewOrderItem().getSkuPrice());
        holder.tvNumber.setText("x" + orderList.get(position).getNewOrderItem().getProductNum());
        holder.tvAttr.setText(orderList.get(position).getNewOrderItem().getProductAttrValue());
        // The two given amounts fill the return text views.
        holder.tvReturnAtoshi.setText(orderList.get(position).getNewOrderItem().getItemGivenAtoshi());
        holder.tvReturnPower.setText(orderList.get(position).getNewOrderItem().getItemGivenCalculate());
        // Glide loads the product image into the rounded cover view using the adapter's context.
        Glide.with(context).load(orderList.get(position).getProduct().getProductImg()).into(holder.ivCover);
    }

    /**
     * Fields are filled through PayAdapterNew$ViewHolder_ViewBinding when ButterKnife.bind runs in
     * the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        /**
         * Cover and attribute ids come from game.lbtb.org.cn.R and the rest from com.peldetec.shop.R.
         * All must exist in item_pay_commodity.
         */
        @BindView(game.lbtb.org.cn.R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(game.lbtb.org.cn.R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
