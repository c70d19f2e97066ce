/*
 * Lists the items of an order so they can be reviewed. Each row shows the product picture, name,
 * two given amounts, unit price, count and attributes, plus a button whose label and visibility
 * depend on the item's evaluate status. A tap on that button goes to the OnRemarkClick listener
 * with the row position and whether it is a follow-up review. Data comes in through upData and is
 * read directly from the stored list on every bind.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.util.List;

public class RemarkSelectAdapter extends BaseAdapter<String, RemarkSelectAdapter.TraceViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderItem.ListBean> mList;
    private OnRemarkClick onRemarkClick;

    public RemarkSelectAdapter(Context context) {
        this.mContext = context;
        // Gets the inflater from the system service, which gives the same result as
        // LayoutInflater.from in the sibling adapters.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the list reference and redraws all rows; a null list gives zero rows.
     */
    public void upData(List<OrderItem.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public TraceViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.item_remark_select, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected void onBindDataViewHolder(TraceViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getProductName());
        Glide.with(mContext).load(mList.get(position).getProductImg()).into(holder.ivCover);
        holder.tvAtoshi.setText(mList.get(position).getItemGivenAtoshi());
        holder.tvPower.setText(mList.get(position).getItemGivenCalculate());
        // Prefixes the price with ￥ and the count with x, so a price of 12.5 and a count of 2 show
        // ￥12.5 and x2.
        holder.tvPrice.setText("￥" + mList.get(position).getSkuPrice());
        holder.tvNumber.setText("x" + mList.get(position).getProductNum());
        holder.tvAttr.setText(mList.get(position).getProductAttrValue());
        int evaluateStatus = mList.get(position).getEvaluateStatus();
        // Status 8 shows a 评价 (review) button, status 9 shows 追评 (follow-up review), and any other
        // status hides the button.
        if (evaluateStatus == 8) {
            holder.btnRemark.setVisibility(View.VISIBLE);
            holder.btnRemark.setText("评价");
        } else if (evaluateStatus == 9) {
            holder.btnRemark.setVisibility(View.VISIBLE);
            holder.btnRemark.setText("追评");
        } else {
            holder.btnRemark.setVisibility(View.GONE);
        }
        holder.btnRemark.setOnClickListener(v -> {
            if (onRemarkClick != null){
                // isAppend is true only for status 9. The listener is attached even when the
                // button is hidden, but a GONE view cannot be tapped.
                onRemarkClick.onRemarkClick(position, evaluateStatus == 9);
            }
        });
    }

    public class TraceViewHolder extends RecyclerView.ViewHolder {
        @BindView(game.lbtb.org.cn.R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(game.lbtb.org.cn.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_return_atoshi)
        TextView tvAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvPower;
        @BindView(game.lbtb.org.cn.R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.btn_remark)
        Button btnRemark;

        public TraceViewHolder(View itemView) {
            super(itemView);
           ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRemarkClickListener(OnRemarkClick onRemarkClick){
        this.onRemarkClick = onRemarkClick;
    }

    public interface OnRemarkClick{
        /**
         * position is the index into the list given to upData.
         */
        void onRemarkClick(int position, boolean isAppend);
    }
}
