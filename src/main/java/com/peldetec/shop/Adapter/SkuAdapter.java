/*
 * Shows each product attribute as a row with its name and a wrapping flexbox list of its values,
 * each value list driven by a new SkuAttrAdapter. Tapping a value flips its select flag in the
 * bean and pushes the same list back to redraw it.
 */
package com.peldetec.shop.Adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;

public class SkuAdapter extends BaseQuickAdapter<Product.AttrListBean, BaseViewHolder> {

    private OnSkuSelect onSkuSelect;
    /**
     * Holds the value list of the row bound most recently; each convert call overwrites it.
     */
    private RecyclerView rvAttr;

    public SkuAdapter() {
        super(R.layout.item_sku);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product.AttrListBean bean) {
        holder.setText(game.lbtb.org.cn.R.id.tv_attr, bean.getAttr().getAttrName());
        rvAttr = (RecyclerView) holder.getView(R.id.rv_attr);
        // Row direction with wrapping and start alignment lays the values out left to right and
        // wraps them onto new lines as needed.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvAttr.setLayoutManager(layoutManager);
        SkuAttrAdapter adapter = new SkuAttrAdapter();
        rvAttr.setAdapter(adapter);
        adapter.setNewData(bean.getAttrValueList());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Product.AttrListBean.AttrValueListBean attrValueListBean = bean.getAttrValueList().get(position);
            // Each tap toggles only the tapped value, so several values in one attribute can be
            // selected at once.
            if (attrValueListBean.isSelect()){
                attrValueListBean.setSelect(false);
            }else {
                attrValueListBean.setSelect(true);
            }
            adapter.setNewData(bean.getAttrValueList());

        });
    }

    public void setOnSkuSelectListener(OnSkuSelect onSkuSelect){
        this.onSkuSelect = onSkuSelect;
    }

    public interface OnSkuSelect{
        void onSkuSelect(String value);
    }
}
