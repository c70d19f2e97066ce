/*
 * Lists first-level categories and highlights one of them. setCheckPosition stores the index and
 * rebinds all rows. convert compares each row's adapter position with that index: the match shows
 * the marker view, bolds the name and gets the grey background, and every other row gets the
 * opposite. The index starts at 0, so the first row is highlighted until it is changed.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.shop.Bean.MallClassFirst;
import com.peldetec.shop.R;

public class ClassLeftAdapter extends BaseQuickAdapter<MallClassFirst.ListBean, BaseViewHolder> {
    public interface OnClickListener{
        void onClick(int position);
    }
    private OnClickListener onClickListener;
    private int checkPosition = 0;


    public ClassLeftAdapter(){
        super(R.layout.item_class_left);
    }




    /**
     * Any int is accepted; a value that matches no row leaves every row unhighlighted.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        this.notifyDataSetChanged();
    }

    public int getCheckPosition(){
        return checkPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MallClassFirst.ListBean item) {
        // Both branches set the marker, bold flag and background, because a recycled view keeps
        // whatever its last bind set.
        if(holder.getAdapterPosition()==checkPosition){
            holder.setVisible(R.id.view,true);
            ((TextView)holder.getView(R.id.tv_class_one)).getPaint().setFakeBoldText(true);
            holder.setBackgroundColor(R.id.bg, getContext().getResources().getColor(R.color.color_f5f5f5));
        }else {
            ((TextView)holder.getView(R.id.tv_class_one)).getPaint().setFakeBoldText(false);
            // The marker is removed from layout with GONE here, not just made invisible.
            holder.setGone(R.id.view,true);
            holder.setBackgroundColor(R.id.bg,getContext().getResources().getColor(R.color.color_ffffff));
        }
        holder.setText(R.id.tv_class_one,item.getClass_name());
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_one)
        TextView tvOne;
        @BindView(R.id.bg)
        ConstraintLayout bg;
        @BindView(R.id.view)
        View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
