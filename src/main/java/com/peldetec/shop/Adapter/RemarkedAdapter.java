/*
 * Binds the user's own reviews in a load-more list: the reviewer avatar with a placeholder,
 * product picture, name, price, date, text, attributes, star level and a given-beans line. Picture
 * grids for the review and for any follow-up review work as in RemarkProductAdapter, each backed
 * by a fresh RemarkPicGetAdapter and reporting taps to a RemarkProductAdapter.SeeRemarkPic
 * listener. Every row also shows the append button, and shows the change label only when isChange
 * is "1".
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Bean.MyRemark;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ItemClickHelper;
import com.peldetec.shop.View.StarLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RemarkedAdapter extends BaseQuickAdapter<MyRemark.EvaluateListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Uses RemarkProductAdapter's callback type, so one listener implementation can serve both
     * lists. While it is null, picture taps do nothing.
     */
    private RemarkProductAdapter.SeeRemarkPic seeRemarkPic;

    public RemarkedAdapter() {
        super(R.layout.item_my_remark);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyRemark.EvaluateListBean.ListBean item) {
        // icon_head is shown in the avatar view while the avatar loads.
        Glide.with(getContext()).load(item.getUserHead()).placeholder(R.mipmap.icon_head).into((CircleImageView) holder.getView(game.lbtb.org.cn.R.id.iv_head));
        Glide.with(getContext()).load(item.getProductImg()).into(((ImageView) holder.getView(R.id.iv_pic)));
        holder.setText(game.lbtb.org.cn.R.id.tv_name, item.getUserName())
                .setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_price, "￥" + item.getProductPrice())
                .setText(R.id.tv_date, item.getEvaluateTime())
                .setText(game.lbtb.org.cn.R.id.tv_remark, item.getEvaluate())
                .setText(game.lbtb.org.cn.R.id.tv_attr, item.getAttrValue())
                .setText(R.id.tv_golden_bean, String.format(ExpandKt.getString(R.string.give_beans),item.getGivenAtoshi()));
        ((StarLevelView)holder.getView(R.id.star)).setLevel(item.getIntegral());

        // Flag 1 shows the picture grid. A new adapter on each bind keeps a recycled row from
        // showing another review's pictures.
        if (item.getHaveImg() == 1){
            holder.setVisible(R.id.rv_pic, true);
            RecyclerView rvPic = holder.getView(R.id.rv_pic);
            RemarkPicGetAdapter picGetAdapter = new RemarkPicGetAdapter(getContext());
            rvPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvPic.setAdapter(picGetAdapter);
            picGetAdapter.updata(item.getEvaluateImgList());
            picGetAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (seeRemarkPic != null){
                        seeRemarkPic.seePics(item.getEvaluateImgList(), position);
                    }
                }
            });
        }else {
            holder.setGone(R.id.rv_pic, true);
        }
        if (item.getHaveAddEvaluate() == 1){
            holder.setVisible(R.id.tv_add_remark_time, true);
            holder.setVisible(R.id.tv_add_remark, true);
            holder.setText(R.id.tv_add_remark, item.getAddEvaluate());
            // The caption means "follow-up review N days after purchase"; an AddEvaluateTime of 3
            // gives 购买3天后追评.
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
                holder.setGone(R.id.rv_add_pic, true);
            }
        }else {
            // No follow-up review: hide all three follow-up views, since a recycled row may have
            // shown them.
            holder.setGone(R.id.tv_add_remark_time, true);
            holder.setGone(R.id.tv_add_remark, true);
            holder.setGone(R.id.rv_add_pic, true);
        }
        // setGone(false) makes the append button visible on every row.
        holder.setGone(R.id.btn_append_remark, false);

        // Putting the literal first avoids a NullPointerException when isChange is null, and a
        // null value hides the label.
        if ("1".equals(item.getIsChange())){
            holder.setGone(R.id.tv_change_remark, false);
        }else {
            holder.setGone(R.id.tv_change_remark, true);
        }
    }
    public void setOnRemarkPicListener(RemarkProductAdapter.SeeRemarkPic seeRemarkPic){
        this.seeRemarkPic = seeRemarkPic;
    }

    public interface SeeRemarkPic{
        void seePics(List<String> pics, int position);
    }

}
