/*
 * Shows the user's favourited products in a RecyclerView whose GridLayoutManager can use one or
 * three columns, and picks a list or grid item layout from the current span count. updata replaces
 * the bean list that binding and the holders' checkbox listeners both read and write. Each item's
 * collect-shop check status drives an edit mode. Status 0 is normal, and a tap there goes to
 * OnClickListener; status 1 shows a checked box and -1 an unchecked one. Toggling a box writes the
 * status back into the bean and posts the string "CHANGE" on the default EventBus.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.helper.SpannableHelperKt;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavAdapter extends BaseAdapter<String, FavAdapter.ViewHolder> {
    public static final int SPAN_COUNT_ONE = 1;
    public static final int SPAN_COUNT_THREE = 3;
    /**
     * The view-type constants reuse the span counts, so VIEW_TYPE_SMALL is 1 and VIEW_TYPE_BIG is
     * 3.
     */
    private static final int VIEW_TYPE_SMALL = SPAN_COUNT_ONE;
    private static final int VIEW_TYPE_BIG = SPAN_COUNT_THREE;
    private List<Fav.CollectShopListBean> list;
    private LayoutInflater inflater;
    private GridLayoutManager mLayoutManager;
    private Context context;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public FavAdapter(Context context, GridLayoutManager mLayoutManager) {
        inflater = LayoutInflater.from(context);
        this.mLayoutManager = mLayoutManager;
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, and the holders later change check status inside these
     * beans. A null list gives zero items.
     */
    public void updata(List<Fav.CollectShopListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The span count is read on every call, so rows bound after the layout manager's span
        // count changes get the other layout. Example: span 1 gives type 3 and item_fav_list,
        // while span 3 gives type 1 and item_fav_grid.
        int spancount = mLayoutManager.getSpanCount();
        if (spancount == SPAN_COUNT_ONE) {  //单列时使用列表布局
            return VIEW_TYPE_BIG;
        } else {
            return VIEW_TYPE_SMALL;
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == VIEW_TYPE_BIG) {
            view = inflater.inflate(R.layout.item_fav_list, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_fav_grid, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode (status not 0) a tap only flips the checkbox, and its listener then
                // records the new status and posts "CHANGE". Otherwise the tap goes to
                // onClickListener, which must already be set.
                if (list.get(position).getCollectShop().getCheckStatus() != 0) {
                    if (holder.cbItem.isChecked()) {
                        holder.cbItem.setChecked(false);
                    } else {
                        holder.cbItem.setChecked(true);
                    }
                } else {
                    onClickListener.onClick(position);
                }

            }
        });

        // Must come before the setChecked calls below. setChecked fires the holder's checked
        // listener when the state changes, and that listener uses this field to find the bean to
        // update.
        holder.position = position;//记得写这句，不然就不能相应改变
        if (list.get(position).getProduct() != null) {
            holder.tvTitle.setText(list.get(position).getProduct().getProductName());

            // The price comes from the first SKU and is truncated to two decimals. For example,
            // 12.999 shows as 12.99 and 5 shows as 5.00.
            holder.tvPrice.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(list.get(position).getSkuList().get(0).getSkuPrice())).setScale(2, BigDecimal.ROUND_DOWN)));
            holder.tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans), list.get(position).getSkuList().get(0).getYuanzibi()));

            Glide.with(context).load(list.get(position).getProductImgs().get(0).getProductImg()).into(holder.ivCover);

            /**
             * 限购信息
             */
            if (list.get(position).getProduct().getBuyNum() > 0) {
                // A positive buy limit shows the limit line. A limit of zero or less hides it with
                // GONE, so a recycled row does not keep another product's limit.
                holder.tvLimitNum.setVisibility(View.VISIBLE);
                holder.tvLimitNum.setText(String.format(ExpandKt.getString(R.string.limited_time_num), list.get(position).getProduct().getBuyNum() + ""));
            } else {
                holder.tvLimitNum.setVisibility(View.GONE);
            }

            /**
             * 标签设置
             */
            if (list.get(position).getProduct().getProductLabelUrl() != null) {
                // When a label URL is present, the title is rebuilt with the label image beside
                // the name at sp_15 size. This replaces the plain text set earlier.
                SpannableHelperKt.showImageWithText(list.get(position).getProduct().getProductName(), list.get(position).getProduct().getProductLabelUrl(), holder.tvTitle, R.dimen.sp_15);
            } else {
                holder.tvTitle.setText(list.get(position).getProduct().getProductName());
            }
        }

        // Status 0 hides the box, and statuses 1 and -1 show it checked or unchecked. If the
        // checked state changes here, the listener fires, writes the same status back and posts
        // "CHANGE".
        if (list.get(position).getCollectShop().getCheckStatus() == 0) {//如果是0不是编辑状态
            holder.cbItem.setVisibility(View.GONE);
        } else if (list.get(position).getCollectShop().getCheckStatus() == 1) {//如果不是0就是编辑状态,
            holder.cbItem.setChecked(true);
            holder.cbItem.setVisibility(View.VISIBLE);
        } else if (list.get(position).getCollectShop().getCheckStatus() == -1) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbItem.setChecked(false);
        }
    }

    /**
     * Receives the adapter position of a row tapped while the row is not in edit mode.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(game.lbtb.org.cn.R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(game.lbtb.org.cn.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_golden_bean)
        TextView tvGoldenBean;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_limit_num)
        TextView tvLimitNum;
        /**
         * The adapter position of the bean this holder currently shows. It is refreshed at each
         * bind and read by the checkbox listener.
         */
        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setListener();
        }

        private void setListener() {
            //编辑状态下,选择物品设置选择状态
            cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked maps to status 1 and unchecked to -1, the same codes
                    // onBindDataViewHolder reads back. This listener never writes 0.
                    if (isChecked) {
                        list.get(position).getCollectShop().setCheckStatus(1);
                    } else {
                        list.get(position).getCollectShop().setCheckStatus(-1);
                    }
                    EventBus.getDefault().post("CHANGE");
                }
            });
        }
    }
}
