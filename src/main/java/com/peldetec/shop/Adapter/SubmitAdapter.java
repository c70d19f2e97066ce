/*
 * Builds the order-confirmation rows for the products passed to updata. Each row takes its name
 * and image from its own Product. Price, attributes, stock cap, bean text and purchase limit all
 * come from the one selectSku shared by every row. Moving a row's quantity counter writes the
 * number back into that Product and posts "SUBMIT" on EventBus so a subscriber can recompute.
 * Binding reads selectSku directly, so updata must supply a SKU before any row with a product is
 * bound.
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
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.helper.SpannableHelperKt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitAdapter extends BaseAdapter<String, SubmitAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<Product> productList;
    private List<Product.SkuListBean> selectSkuList;
    private Product.SkuListBean selectSku;
    private Context context;

    public SubmitAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Stores the caller's list and SKU references, not copies. Later quantity edits therefore
     * change the caller's Product objects. Every row is redrawn.
     */
    public void updata(List<Product> productList, Product.SkuListBean selectSku) {
        this.productList = productList;
        this.selectSku = selectSku;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before updata has run.
        return productList == null ? 0 : productList.size();
    }

    @Override
    public SubmitAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_submit_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so the position is refreshed on every bind. The quantity listener
        // uses it to find the product it should write to.
        holder.position = position;
        holder.tvPrice.setText(selectSku.getSku().getSkuPrice());
        // tvAttr is built by appending, so it is emptied first. Otherwise a recycled row would
        // keep the old text. For example, the values Red and L give "Red L ".
        holder.tvAttr.setText("");


        for (int i = 0; i < selectSku.getAttr_valueMapList().size(); i++) {


            holder.tvAttr.append(selectSku.getAttr_valueMapList().get(i).getValue().getAttrValueName() + " ");
        }
        holder.tvCommodityName.setText(productList.get(position).getProduct().getProductName());
        // The selected SKU's stock becomes the counter's maximum. The current value is then taken
        // from the product's own customNumber.
        holder.npNumber.setMaxValue(selectSku.getSku().getSkuStock());
        holder.npNumber.setNum(productList.get(position).getProduct().getCustomNumber());
        // The give_beans format string is filled with the SKU's yuanzibi value.
        holder.tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans),selectSku.getSku().getYuanzibi()));
        // Only the first image is loaded. An empty image list loads nothing, which clears a recycled view.
        Glide.with(context).load(productList.get(position).getProductImgs().isEmpty() ? null
                : productList.get(position).getProductImgs().get(0).getProductImgUrl()).into(holder.ivCover);
        // buyNum is appended to "" so it fills the format's string placeholder. For example, 3
        // becomes "3".
        final int buyNum = selectSku.getSku().getBuyNum();
        if (selectSku.getSku().getIsLimit() == 1) {//限时
            holder.tvLimitNum.setVisibility(View.VISIBLE);
            holder.tvLimitNum.setText(String.format(context.getString(R.string.limited_time_num),buyNum +""));
        } else {
            // GONE is needed so a recycled row that showed a limit hides it for SKUs without one.
            holder.tvLimitNum.setVisibility(View.GONE);
        }
        // label_url 有值时加载标签图片
        if (productList.get(position).getProduct().getProductLabelUrl() != null) {

            // The label image is drawn with the name at the sp_15 dimension. This replaces the
            // plain name set earlier in this method.
            SpannableHelperKt.showImageWithText(productList.get(position).getProduct().getProductName()
                    ,productList.get(position).getProduct().getProductLabelUrl(),holder.tvCommodityName,R.dimen.sp_15);
        } else {
            holder.tvCommodityName.setText(productList.get(position).getProduct().getProductName());
        }
    }

    /**
     * Views are bound and the listener is attached once per holder, not on each bind. The listener
     * therefore relies on the position field to know its current row.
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

                    // The count is read from npNumber, not taken from sumText, and stored on the
                    // product at this holder's last bound position.
                    productList.get(position).getProduct().setCustomNumber(npNumber.getNum());

                    // Any EventBus subscriber for String events receives "SUBMIT" after each
                    // quantity change.
                    EventBus.getDefault().post("SUBMIT");
                }
            });
        }
    }
}
