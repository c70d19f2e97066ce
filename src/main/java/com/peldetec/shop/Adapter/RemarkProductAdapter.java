/*
 * Binds one product review per row in a BaseQuickAdapter list with load-more support, showing the
 * avatar, name, date, text, attributes and star level. When the review has pictures, or has a
 * follow-up review with pictures, each set appears in a nested three-column grid backed by a fresh
 * RemarkPicGetAdapter. Tapping a picture hands that whole picture list and the tapped index to the
 * SeeRemarkPic listener set through setOnRemarkPicListener.
 */
package com.peldetec.shop.Adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ItemClickHelper;
import com.peldetec.shop.View.StarLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RemarkProductAdapter extends BaseQuickAdapter<RemarkProduct.EvaluateListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Optional; while it is null, picture taps do nothing.
     */
    private SeeRemarkPic seeRemarkPic;

    public RemarkProductAdapter() {
        super(R.layout.item_product_remark);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RemarkProduct.EvaluateListBean.ListBean item) {
        Glide.with(getContext()).load(item.getUserHead()).into((CircleImageView) holder.getView(game.lbtb.org.cn.R.id.iv_head));
        holder.setText(game.lbtb.org.cn.R.id.tv_name, item.getUserName())
                .setText(R.id.tv_date, item.getCreateTime())
                .setText(game.lbtb.org.cn.R.id.tv_remark, item.getEvaluate())
                .setText(game.lbtb.org.cn.R.id.tv_attr, item.getProductAttrValue());
        ((StarLevelView)holder.getView(R.id.star)).setLevel(item.getIntegral());

        // A flag of 1 means the review has pictures; any other value hides the grid.
        if (item.getHaveImg() == 1){
            holder.setVisible(R.id.rv_pic, true);
            RecyclerView rvPic = holder.getView(R.id.rv_pic);
            // A new nested adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous review's pictures.
            RemarkPicGetAdapter picGetAdapter = new RemarkPicGetAdapter(getContext());
            rvPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvPic.setAdapter(picGetAdapter);
            picGetAdapter.updata(item.getEvaluateImgList());
            picGetAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (seeRemarkPic != null){
                        // The listener captures this item, so it receives the picture list of the
                        // row that was tapped, with position as the index into that list.
                        seeRemarkPic.seePics(item.getEvaluateImgList(), position);
                    }
                }
            });
        }else {
            // setGone removes the grid from the layout, so rows without pictures take no space for
            // it.
            holder.setGone(R.id.rv_pic, true);
        }
        if (item.getHaveAddEvaluate() == 1){
            holder.setVisible(R.id.tv_add_remark_time, true);
            holder.setVisible(R.id.tv_add_remark, true);
            holder.setText(R.id.tv_add_remark, item.getAddEvaluate());
            // Builds the follow-up caption, meaning "follow-up review N days after purchase"; an
            // AddEvaluateTime of 5 gives 购买5天后追评.
            holder.setText(R.id.tv_add_remark_time, "购买" + item.getAddEvaluateTime() + "天后追评");
            if (item.getHaveAddEvaluateImg() == 1){
                holder.setVisible(R.id.rv_add_pic, true);
                RecyclerView rvAddPic = holder.getView(R.id.rv_add_pic);
                rvAddPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
                RemarkPicGetAdapter picGetAdapter = new RemarkPicGetAdapter(getContext());
                rvAddPic.setAdapter(picGetAdapter);
                picGetAdapter.updata(item.getAddEvaluateImgList());
                picGetAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (seeRemarkPic != null){
                            seeRemarkPic.seePics(item.getAddEvaluateImgList(), position);
                        }
                    }
                });
            }else {
                // A follow-up review without pictures hides only the follow-up grid.
                holder.setGone(R.id.rv_add_pic, true);
            }
        }else {
            // No follow-up review: hide its caption, text and grid so a recycled row does not show
            // stale follow-up content.
            holder.setGone(R.id.tv_add_remark_time, true);
            holder.setGone(R.id.tv_add_remark, true);
            holder.setGone(R.id.rv_add_pic, true);
        }
    }

    public void setOnRemarkPicListener(SeeRemarkPic seeRemarkPic){
        this.seeRemarkPic = seeRemarkPic;
    }

    public interface SeeRemarkPic{
        void seePics(List<String> pics, int position);
    }
}
