/*
 * Shows a read-only list of review picture URLs, one cell per entry, each loaded into its
 * ImageView with Glide. Unlike RemarkPicAdapter there is no add tile and no delete icon, so each
 * position maps straight to the same list index.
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
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.R;

import java.util.List;

public class RemarkPicGetAdapter extends BaseAdapter<String, RemarkPicGetAdapter.Holder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> pics;

    public RemarkPicGetAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Stores the given list as is and redraws all rows; a null or empty list gives zero rows.
     */
    public void updata(List<String> pics){
        this.pics = pics;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (pics == null || pics.size() == 0){
            return 0;
        }
        return pics.size();
    }

    @Override
    public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Uses its own item layout, separate from the one the editable grid uses.
        View view = inflater.inflate(R.layout.item_get_remark_pic, parent, false);
        return new Holder(view);
    }

    @Override
    protected void onBindDataViewHolder(Holder holder, int position) {
        // Logs the URL with a prefix meaning "review picture fetched" before loading it into the
        // cell.
        Logger.i("获取评价的图片" + pics.get(position));
        Glide.with(context).load(pics.get(position)).into(holder.ivRemark);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_remark)
        ImageView ivRemark;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
