/*
 * Builds order-confirmation rows from shopping-cart entries, with each row using its own entry's
 * product, SKU, images and limit data. updata swaps in a new list and redraws. Changing a row's
 * quantity counter stores the number on that entry's product. It then recomputes both return
 * fields from givenCalculatePower and posts "SUBMIT" on EventBus so a subscriber can refresh
 * totals.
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
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.helper.SpannableHelperKt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitFromCartAdapter extends BaseAdapter<String, SubmitFromCartAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<Cart.ShoppingCartListBean> cartList;
    private Context context;

    public SubmitFromCartAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The caller's list itself is kept, so quantity edits made through the rows change those cart
     * entries.
     */
    public void updata(List<Cart.ShoppingCartListBean> cartList) {
        this.cartList = cartList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set there are zero rows, so the bind code never runs against a null list.
        return cartList == null ? 0 : cartList.size();
    }

    @Override
    public SubmitFromCartAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_submit_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The position is stored on the holder so its quantity listener, attached once, writes to
        // the entry currently shown.
        holder.position = position;
        // The product's stock, converted by Integer.valueOf, becomes the counter's maximum before
        // the saved customNumber is shown.
        holder.npNumber.setMaxValue(Integer.valueOf(cartList.get(position).getProduct().getProductStock()));
        holder.tvCommodityName.setText(cartList.get(position).getProduct().getProductName());
        holder.tvPrice.setText(cartList.get(position).getSku().getSkuPrice());
        holder.npNumber.setNum(cartList.get(position).getProduct().getCustomNumber());
        holder.tvAttr.setText(cartList.get(position).getSkuValueString());
        holder.tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans),cartList.get(position).getSku().getYuanzibi()));
        // Only the first image's URL is loaded into the cover.
        Glide.with(context).load(cartList.get(position).getProductImgs().get(0).getProductImg()).into(holder.ivCover);

        // Only an isLimit of 1 shows the limit line with the entry's buyNum. Any other value hides
        // it, so recycled rows don't keep an old limit.
        if (cartList.get(position).getIsLimit() == 1) {//限时
            holder.tvLimitNum.setVisibility(View.VISIBLE);
            holder.tvLimitNum.setText(String.format(ExpandKt.getString(R.string.limited_time_num), cartList.get(position).getBuyNum()+""));
        } else {
            holder.tvLimitNum.setVisibility(View.GONE);
        }

        // With a label URL the name is redrawn with the label image at sp_15. Otherwise the plain
        // name is set again.
        if (cartList.get(position).getProduct().getProductLabelUrl() != null) {

            SpannableHelperKt.showImageWithText(cartList.get(position).getProduct().getProductName()
                    ,cartList.get(position).getProduct().getProductLabelUrl(),holder.tvCommodityName,R.dimen.sp_15);
        } else {
            holder.tvCommodityName.setText(cartList.get(position).getProduct().getProductName());
        }
    }

    /**
     * Views are bound and the listener attached once per holder. The listener finds its entry
     * through the position field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(game.lbtb.org.cn.R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(game.lbtb.org.cn.R.id.num)
        Num npNumber;
        @BindView(game.lbtb.org.cn.R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_golden_bean)
        TextView tvGoldenBean;
        @BindView(R.id.tv_limit_num)
        TextView tvLimitNum;
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            setListener();
        }

        private void setListener() {

            npNumber.setOnTextChangedListener(new Num.OnTextChangedListener() {
                @Override
                public void onTextChanged(String sumText) {
                    cartList.get(position).getProduct().setCustomNumber(npNumber.getNum());
                    // The return is givenCalculatePower times the chosen count, rounded down. For
                    // example, 2.5 × 3 = 7.5 gives floor 7.0, shown as "7.0" because the value
                    // stays a double.
                    tvReturnAtoshi.setText(String.valueOf(Math.floor(Double.valueOf(cartList.get(position).getProduct().getGivenCalculatePower())*cartList.get(position).getProduct().getCustomNumber())));
                    // tvReturnPower gets exactly the same figure as tvReturnAtoshi, computed from
                    // givenCalculatePower.
                    tvReturnPower.setText(String.valueOf(Math.floor(Double.valueOf(cartList.get(position).getProduct().getGivenCalculatePower())*cartList.get(position).getProduct().getCustomNumber())));
                    // A String subscriber on the default EventBus receives "SUBMIT" after the
                    // product and return fields are updated.
                    EventBus.getDefault().post("SUBMIT");

                }
            });
        }
    }
}
