/*
 * Lists the products of a single order, one row per order item, all using the item_order_multi
 * layout. updata stores the order and its item list together. Binding reads each item for its
 * name, image and given beans. It reads the order's type to choose which price, quantity and
 * attribute fields to show.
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
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.helper.SpannableHelperKt;

import java.util.List;

/**
 * Describe:订单界面多件产品适配器
 */

public class OrderCommodityAdapter extends BaseAdapter<String, RecyclerView.ViewHolder> {
    private List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean> orderItemsList;
    private OrderListNew.OrderInfoListBean.ListBean orderInfo;
    private LayoutInflater inflater;
    private Context context;

    public OrderCommodityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The argument must be non-null, and its item list becomes the data; a null item list gives
     * zero rows. The items and the order are always replaced together, so binding never sees items
     * without their order.
     */
    public void updata(OrderListNew.OrderInfoListBean.ListBean orderInfoListBean) {
        this.orderInfo =orderInfoListBean;
        orderItemsList = orderInfoListBean.getOrderItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderItemsList == null ? 0 : orderItemsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_order_multi, parent, false);
        return new MultiHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The product image is loaded by Glide into the rounded view.
        Glide.with(context).load(orderItemsList.get(position).getProduct().getProductImg()).into(((MultiHolder) holder).ivCover);
        ((MultiHolder) holder).tvName.setText("" + orderItemsList.get(position).getProduct().getProductName());
        ((MultiHolder) holder).tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans), orderItemsList.get(position).getNewOrderItem().getItemGivenAtoshi()));

        // When a label URL is present, the name is redrawn with the label image at sp_14 size.
        // This replaces the plain name set just above.
        if (orderItemsList.get(position).getProduct().getProductLabelUrl() != null){
            SpannableHelperKt.showImageWithText(orderItemsList.get(position).getProduct().getProductName(),orderItemsList.get(position).getProduct().getProductLabelUrl(),((MultiHolder) holder).tvName,R.dimen.sp_14);
        }else {
            ((MultiHolder) holder).tvName.setText("" + orderItemsList.get(position).getProduct().getProductName());
        }

        // Order type 1 reads the price from the product and the count from the order item, and
        // hides the attribute line. Any other type reads the SKU price, the count and the
        // attribute text from the new order item. Example: a SKU price of 12.5 and a count of 2
        // show as "￥12.5" and "x2".
        if (orderInfo.getTransactionOrder().getOrderType() == 1) {
            ((MultiHolder) holder).tvPrice.setText("\uffe5" + orderItemsList.get(position).getProduct().getProductPrice());
            ((MultiHolder) holder).tvAttr.setVisibility(View.GONE);
            ((MultiHolder) holder).tvNumber.setText("x" + orderItemsList.get(position).getOrderItem().getProductNum());
        } else {
            ((MultiHolder) holder).tvPrice.setText("\uffe5" +orderItemsList.get(position).getNewOrderItem().getSkuPrice());
            ((MultiHolder) holder).tvNumber.setText("x" + orderItemsList.get(position).getNewOrderItem().getProductNum());
            ((MultiHolder) holder).tvAttr.setVisibility(View.VISIBLE);
            ((MultiHolder) holder).tvAttr.setText(orderItemsList.get(position).getNewOrderItem().getProductAttrValue());
        }

    }

    /**
     * Holds the views of one order-item row, which ButterKnife binds in the constructor.
     */
    class MultiHolder extends RecyclerView.ViewHolder {
        @BindView(game.lbtb.org.cn.R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(game.lbtb.org.cn.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(game.lbtb.org.cn.R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_golden_bean)
        TextView tvGoldenBean;

        public MultiHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
