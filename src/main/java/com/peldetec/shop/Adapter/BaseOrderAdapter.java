/*
 * Base for order-list screens: each row is an order card with a nested RecyclerView of its items,
 * totals and operation buttons. updata swaps in the order list and redraws. Subclasses inherit the
 * row layout and the shared bind logic and must call super.onBindDataViewHolder. Clicks on the
 * card, an item in the nested list or the detail button all go to OnClick. The left and right
 * buttons go to OnOperaterBarClick. The copy label puts the order id on the clipboard.
 */
package com.peldetec.shop.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.R;

import java.util.List;

/**
 * Abstract, so each order-status screen is a subclass.
 */
public abstract class BaseOrderAdapter extends BaseAdapter<String, BaseOrderAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    public List<OrderListNew.OrderInfoListBean.ListBean> list;
    /**
     * Both listeners may be null; every click path checks before calling.
     */
    private OnClick onClick;
    private OnOperaterBarClick onOperaterBarClick;

    public BaseOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list and redraws every card.
     */
    public void updata(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null list means no cards.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderId)
        TextView tvOrderId;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.tv_allNumber)
        TextView tvAllNumber;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.tv_allPrice)
        TextView tvAllPrice;
        @BindView(R.id.tv_atosNumber)
        TextView tvAtosNumber;
        @BindView(R.id.bottom_bar)
        public LinearLayout bottomBar;
        @BindView(R.id.operateBar)
        public ConstraintLayout operateBar;
        @BindView(R.id.btn_left)
        public Button btnLeft;
        @BindView(R.id.btn_right)
        public Button btnRight;
        @BindView(R.id.btn_detail)
        public Button btnDetail;

        /**
         * One nested adapter per holder, made once in the constructor and refilled on each bind,
         * so recycled holders reuse it.
         */
        private OrderCommodityAdapter adapter;
        @BindView(R.id.tv_total_golden_bean)
        public TextView tvTotalGoldenBean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = new OrderCommodityAdapter(context);
            // The views must be bound first; setRecycler uses the recycler field that
            // ButterKnife.bind just filled.
            setRecycler();
        }

        private void setRecycler() {
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setAdapter(adapter);
        }
    }

    /**
     * CallSuper: a subclass that overrides without calling this loses every click listener and the
     * text set below.
     */
    @CallSuper
    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The listeners are set again on each bind and capture position at that time, so callbacks
        // report the index this holder was last bound at, whatever its current place.
        holder.adapter.setOnItemClick((Pos, positions) -> {
            if (onClick != null) {
                onClick.onItemClick(position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onItemClick(position);
            }

        });
        holder.btnLeft.setOnClickListener(v -> {
            if (onOperaterBarClick != null) {
                onOperaterBarClick.onLeftClick(position);
            }
        });

        holder.btnRight.setOnClickListener(v -> {
            if (onOperaterBarClick != null) {
                onOperaterBarClick.onRightClick(position);
            }
        });
        holder.btnDetail.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onItemClick(position);
            }
        });
        // Copies only the order id, with no label, to the system clipboard.
        holder.tvCopy.setOnClickListener(v -> {//复制订单编号
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            if (cm != null) {
                // No clip is set when the clipboard service is null.
                ClipData mClipData = ClipData.newPlainText(null, list.get(position).getTransactionOrder().getOrderId());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                if (cm.hasPrimaryClip()) {
                    ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
                    item.getText();
                }
            }

            // The toast appears after the null check, even when cm was null.
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });


        // Each getTransactionOrder call assumes the order bean holds a transaction order.
        holder.tvOrderId.setText("订单编号：" + list.get(position).getTransactionOrder().getOrderId());
        // The nested adapter gets the whole order bean and lists its items.
        holder.adapter.updata(list.get(position));

        List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean> orderItems = list.get(position).getOrderItems();
        for (OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean orderItem : orderItems) {
            orderItem.getNewOrderItem().getProductNum();
        }

        // Counts item entries, not quantities: two entries of 3 units each show 2.
        holder.tvAllNumber.setText("共计" + list.get(position).getOrderItems().size() + "件商品");
        // tvAtosNumber and tvTotalGoldenBean get the same award value.
        holder.tvAtosNumber.setText(list.get(position).getTransactionOrder().getTotalAtoshiAward());
        // The amount is shown as returned, prefixed with the yuan sign, with no formatting.
        holder.tvAllPrice.setText("￥" + list.get(position).getTransactionOrder().getOrderAmount());
        holder.tvTotalGoldenBean.setText(list.get(position).getTransactionOrder().getTotalAtoshiAward());
    }

    /**
     * Can be set at any time; binds read the field when clicked, not when bound.
     */
    public void setOnItemClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setOnOperaterBarClickListener(OnOperaterBarClick onOperaterBarClick) {
        this.onOperaterBarClick = onOperaterBarClick;
    }

    public interface OnClick {
        void onItemClick(int position);
    }

    public interface OnOperaterBarClick {
        void onLeftClick(int position);

        void onRightClick(int position);
    }
}
