/*
 * Shows each attribute value of a product option as a text row, in red when the value is selected
 * and in black otherwise. The base adapter inflates item_sku_attr for each value and calls convert
 * on every bind.
 */
package com.peldetec.shop.Adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;

public class SkuAttrAdapter extends BaseQuickAdapter<Product.AttrListBean.AttrValueListBean, BaseViewHolder> {
    private RecyclerView rvAttr;

    public SkuAttrAdapter() {
        super(R.layout.item_sku_attr);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product.AttrListBean.AttrValueListBean item) {
        helper.setText(game.lbtb.org.cn.R.id.tv_attr, item.getAttrValueName());
        // Both branches set a colour, so a recycled row that was showing a selected value goes
        // back to black.
        if (item.isSelect()) {
            helper.setTextColor(game.lbtb.org.cn.R.id.tv_attr, getContext().getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(game.lbtb.org.cn.R.id.tv_attr, getContext().getResources().getColor(R.color.black));
        }
    }
}
