/*
 * Binds product cards for one category into the commodity layout, with load-more support from
 * LoadMoreModule. convert sets the title, the price after a currency sign, the bean text and the
 * unit. It shows the purchase limit only when that limit is positive and loads the cover and an
 * optional label image. When a label URL is present, it replaces the plain title with label-image
 * text.
 */
package com.peldetec.shop.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Bean.ProductByClass;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.helper.SpannableHelperKt;

public class ClassRightAdapter extends BaseQuickAdapter<ProductByClass.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ClassRightAdapter() {
        super(R.layout.item_commodity);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductByClass.ListBean bean) {
        // The title set here is overwritten further down when getProductLabelUrl() is not null.
        holder.setText(game.lbtb.org.cn.R.id.tv_title, bean.getProduct_name())
                .setText(R.id.tv_price, "\u00A5" + bean.getSkuPrice())
                .setText(R.id.tv_golden_bean,String.format(ExpandKt.getString(R.string.give_beans),bean.getYuanzibi()))
                .setText(game.lbtb.org.cn.R.id.tv_unit,"/"+bean.getSkuType());
        if(bean.getBuyNum()>0){
            // The limit is passed to the format as a string built from buyNum; both branches set
            // visibility because holders are recycled.
            holder.setVisible(R.id.tv_limit_num,true).setText(R.id.tv_limit_num,String.format(getContext().getString(R.string.limited_time_num),""+bean.getBuyNum()));
        }else {
            holder.setVisible(R.id.tv_limit_num,false);
        }
        // If the cover fails to load, load_failed is shown instead.
        Glide.with(getContext())
                .load(bean.getImgUrl())
                .error(R.drawable.load_failed)
                .into((XCRoundRectImageView) holder.getView(game.lbtb.org.cn.R.id.iv_cover));
        // A null picture URL hides the label with GONE so it takes no space in the card.
        if (bean.getPictureUrl()!=null) {
            holder.setVisible(R.id.iv_label,true);
                Glide.with(getContext())
                        .load(bean.getPictureUrl())
                        .into((ImageView)holder.getView(R.id.iv_label));
            } else {
                holder.setGone(R.id.iv_label, true);

            }
        if(bean.getProductLabelUrl()!=null){
            SpannableHelperKt.showImageWithText(bean.getProduct_name(),bean.getProductLabelUrl(),((TextView)holder.getView(game.lbtb.org.cn.R.id.tv_title)),R.dimen.sp_15);
        }else {
            holder.setText(game.lbtb.org.cn.R.id.tv_title, bean.getProduct_name());
        }

    }
}
