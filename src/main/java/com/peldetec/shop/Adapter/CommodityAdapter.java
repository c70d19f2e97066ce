/*
 * Binds ProductShow items into the commodity card layout with load-more support from
 * LoadMoreModule. Each row gets the name, the price after a currency sign, an optional unit and a
 * cover image loaded through Glide.
 */
package com.peldetec.shop.Adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.shop.Bean.ProductShow;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

public class CommodityAdapter extends BaseQuickAdapter<ProductShow, BaseViewHolder> implements LoadMoreModule {
    private GridLayoutManager mLayoutManager;
    private int itemViewType;
    public  CommodityAdapter(GridLayoutManager mLayoutManager){
        super(R.layout.item_commodity);this.mLayoutManager=mLayoutManager;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductShow productShow) {
        // The price is shown as the raw value after the sign, with no rounding or formatting.
        holder.setText(game.lbtb.org.cn.R.id.tv_title, productShow.getName()).setText(R.id.tv_price, "\u00A5" + productShow.getPrice());
        // TextUtils.isEmpty treats both null and "" as empty. For those, the unit text is
        // cleared.
        if (!TextUtils.isEmpty(productShow.getUnit()))
            holder.setText(game.lbtb.org.cn.R.id.tv_unit, "/" + productShow.getUnit());
        else
            holder.setText(game.lbtb.org.cn.R.id.tv_unit, "");
        Glide.with(getContext())
                .load(productShow.getImg())
                .into((XCRoundRectImageView) holder.getView(game.lbtb.org.cn.R.id.iv_cover));
    }
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The field itemViewType replaces the viewType argument; nothing in this class assigns it,
        // so every holder is requested with type 0.
        return super.onCreateDefViewHolder(parent, itemViewType);
    }

}
