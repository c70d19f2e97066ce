/*
 * Renders browsing-history rows built in code, each a vertical LinearLayout holding a date header
 * and an inflated product item. Binding decides whether to show the header by comparing with the
 * previous entry's date, fills the product fields, and shows the checkbox only in edit mode. The
 * checkbox listener writes checkStatus back into the adapter's list through holder.position, so
 * that list carries the edit-mode selection.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.MallHistory;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.helper.SpannableHelperKt;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Browsing history: one row per entry of the list given to updata(), in that order, each day's
 * first row headed by its date. checkStatus 0 is normal mode, 1 edit mode checked, -1 edit mode
 * unchecked; every checkbox change posts "CHANGE".
 */
public class HistoryAdapter extends BaseAdapter<String, HistoryAdapter.ViewHolder> {

    private List<MallHistory.DateBrowsingHistoryListBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives row taps in normal mode. This adapter sets its own row listener, so a listener set
     * with setOnItemClick never fires.
     */
    private OnClickListener onClickListener;

    public HistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list reference. A null list shows as zero rows.
     */
    public void updata(List<MallHistory.DateBrowsingHistoryListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvDate = new TextView(context);
        tvDate.setTextColor(Color.parseColor("#333333"));
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 10dp converted to pixels and truncated; at density 3.0 this is 30px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tvDate.setPadding(pad, pad, pad, pad);
        layout.addView(tvDate);
        // Inflated with attachToRoot false and the layout as parent, so the item gets LinearLayout
        // params and is then added explicitly.
        layout.addView(inflater.inflate(R.layout.item_fav_list, layout, false));
        return new ViewHolder(layout, tvDate);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        MallHistory.DateBrowsingHistoryListBean item = list.get(position);
        // In edit mode a tap toggles the checkbox; otherwise it opens the product.
        holder.itemView.setOnClickListener(v -> {
            if (item.getCheckStatus() != 0) {
                // Toggling fires the checkbox listener, which records the new status and posts
                // "CHANGE".
                holder.cbItem.setChecked(!holder.cbItem.isChecked());
            } else if (onClickListener != null) {
                // The adapter position is read at tap time and is the list index, because rows map
                // one to one onto entries.
                onClickListener.onClick(holder.getAdapterPosition());
            }
        });

        String date = item.getBrowsingHistoryDate();
        // A header shows on the first row, when the date is null, or when the date differs from
        // the row above. For example, dates A, A, B show headers on rows 0 and 2.
        boolean newDay = position == 0 || date == null || !date.equals(list.get(position - 1).getBrowsingHistoryDate());
        holder.tvDate.setVisibility(newDay ? View.VISIBLE : View.GONE);
        holder.tvDate.setText(date);

        // Set before setChecked below: the checkbox listener writes to the row at this position.
        holder.position = position;
        // With a label URL, the title goes through SpannableHelperKt.showImageWithText at
        // R.dimen.sp_15; otherwise it is plain text.
        if (item.getProductLabelUrl() != null) {
            SpannableHelperKt.showImageWithText(item.getProductName(), item.getProductLabelUrl(), holder.tvTitle, R.dimen.sp_15);
        } else {
            holder.tvTitle.setText(item.getProductName());
        }
        if (item.getProductPrice() != null) {
            // Truncates to two decimals rather than rounding, so 12.999 shows as 12.99.
            holder.tvPrice.setText(String.valueOf(new BigDecimal(item.getProductPrice()).setScale(2, BigDecimal.ROUND_DOWN)));
        }
        holder.tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans), item.getYuanzibi()));
        Glide.with(context).load(item.getProductImg()).into(holder.ivCover);
        // The limit line shows only for a positive buy count; zero or a negative count hides it.
        if (item.getBuyNum() > 0) {
            holder.tvLimitNum.setVisibility(View.VISIBLE);
            holder.tvLimitNum.setText(String.format(ExpandKt.getString(R.string.limited_time_num), item.getBuyNum() + ""));
        } else {
            holder.tvLimitNum.setVisibility(View.GONE);
        }

        // checkStatus 0 hides the checkbox; 1 or -1 shows it, checked only for 1. When setChecked
        // changes the state, it fires the holder's listener, which writes back the same status and
        // posts "CHANGE".
        if (item.getCheckStatus() == 0) {
            holder.cbItem.setVisibility(View.GONE);
        } else {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbItem.setChecked(item.getCheckStatus() == 1);
        }
    }

    public interface OnClickListener {
        /**
         * @param position index of the tapped entry in the list given to updata()
         */
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        CheckBox cbItem;
        XCRoundRectImageView ivCover;
        TextView tvTitle;
        TextView tvGoldenBean;
        TextView tvPrice;
        TextView tvLimitNum;
        /**
         * Index of the bound entry, refreshed on every bind; the checkbox listener uses it to find
         * the entry to update.
         */
        int position;

        ViewHolder(@NonNull View itemView, TextView tvDate) {
            super(itemView);
            this.tvDate = tvDate;
            cbItem = itemView.findViewById(R.id.cb_item);
            ivCover = itemView.findViewById(game.lbtb.org.cn.R.id.iv_cover);
            tvTitle = itemView.findViewById(game.lbtb.org.cn.R.id.tv_title);
            tvGoldenBean = itemView.findViewById(R.id.tv_golden_bean);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvLimitNum = itemView.findViewById(R.id.tv_limit_num);
            // Registered once per holder rather than once per bind, so it relies on position
            // instead of capturing an item.
            cbItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Checked maps to 1 and unchecked to -1; 0 is never written here.
                list.get(position).setCheckStatus(isChecked ? 1 : -1);
                EventBus.getDefault().post("CHANGE");
            });
        }
    }
}
