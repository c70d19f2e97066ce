/*
 * Feeds an editable grid of review pictures. Position 0 is always an add-picture tile, and each
 * later position shows one picture URL from the list given to updata, loaded with Glide and paired
 * with a delete icon. A tap on a delete icon is passed, as the adapter position, to the listener
 * set through setOnDelPicListener.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.R;

import java.util.List;

public class RemarkPicAdapter extends BaseAdapter<String, RemarkPicAdapter.Holder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> pics;
    private OnDelPic onDelPic;

    public RemarkPicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row. A null list leaves
     * only the add tile.
     */
    public void updata(List<String> pics){
        this.pics = pics;
        notifyDataSetChanged();
    }

    // One extra item at position 0 for the "add picture" button
    @Override
    public int getItemCount() {
        if (pics == null || pics.size() == 0){
            return 1;
        }
        return pics.size() + 1;
    }

    @Override
    public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_remark_pic, parent, false);
        return new Holder(view);
    }

    @Override
    protected void onBindDataViewHolder(Holder holder, int position) {
        if (position == 0){
            // Cancels any Glide load still attached to this recycled view, so an earlier picture
            // cannot land on top of the add icon.
            Glide.with(context).clear(holder.ivRemark);
            holder.ivRemark.setImageResource(R.mipmap.pingjia_tianjia);
            holder.ivDel.setVisibility(View.GONE);
        }else {
            // Rows after the first are shifted by one: position 3 shows pics.get(2).
            Glide.with(context).load(pics.get(position - 1)).into(holder.ivRemark);
            holder.ivDel.setVisibility(View.VISIBLE);
        }
        holder.ivDel.setOnClickListener(v -> {
            if (onDelPic!= null){
                // Reports the adapter position, so the listener must subtract one to get the list
                // index.
                onDelPic.delPic(position);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_remark)
        ImageView ivRemark;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnDelPicListener(OnDelPic onDelPic){
        this.onDelPic = onDelPic;
    }

    public interface OnDelPic{
        void delPic(int position);
    }
}
