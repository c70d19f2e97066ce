/*
 * Lists the items of an order, each with its name, image and an express button. Clicks on the
 * button are passed to a callback that the caller registers. upData swaps in the list of order
 * items and redraws. Binding fills each row, and the button reports its row position through
 * OnExpressClick. If no callback has been set, clicks are ignored.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.R;

import java.util.List;

public class ExpressSelectAdapter extends BaseAdapter<String, ExpressSelectAdapter.TraceViewHolder> {

    private List<OrderItem.ListBean> list;

    private Context mContext;

    private LayoutInflater inflater;

    private OnExpressClick onExpressClick;

    /**
     * The inflater comes from the context's system service and serves every row.
     */
    public ExpressSelectAdapter(Context c) {
        this.mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the list reference as passed; while it is null the list shows no rows.
     */
    public void upData(List<OrderItem.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TraceViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.item_express_select, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(TraceViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getProductName());
        // Glide loads the product image URL into the row's ImageView, bound to mContext's
        // lifecycle.
        Glide.with(mContext).load(list.get(position).getProductImg()).into(holder.ivProduct);
        // The lambda captures the position at bind time and reads the callback field when the
        // button is clicked. A callback set after binding is still used.
        holder.btnExpress.setOnClickListener(v -> {
            if (onExpressClick != null) {
                onExpressClick.onExpressClick(position);
            }
        });
    }


    /**
     * Replaces any earlier callback; passing null turns the button clicks off.
     */
    public void setOnExpressClickListener(OnExpressClick onExpressClick) {
        this.onExpressClick = onExpressClick;
    }

    public interface OnExpressClick {
        void onExpressClick(int position);
    }


    /**
     * The name and image ids come from game.lbtb.org.cn.R, while the button id comes from this
     * package's R. ButterKnife binds all three in the constructor.
     */
    public class TraceViewHolder extends RecyclerView.ViewHolder {
        @BindView(game.lbtb.org.cn.R.id.tv_name)
        TextView tvName;
        @BindView(game.lbtb.org.cn.R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.btn_express)
        Button btnExpress;

        public TraceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
