package com.peldetec.shop.Base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Utils.ItemClickHelper;

/**
 * RecyclerView adapter base: subclasses create and bind their rows, and a listener set with
 * setOnItemClick receives taps on whole rows with their adapter position.
 *
 * @param <D>  data type of the rows (not used by the base)
 * @param <VH> view holder type
 */
public abstract class BaseAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ItemClickHelper.OnItemClickListener onItemClickListener;

    public void setOnItemClick(ItemClickHelper.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Set before the subclass binds, so a subclass that sets its own row listener wins. The
        // listener is read at tap time, so it may be set after the rows are bound.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(v, pos);
            }
        });
        onBindDataViewHolder(holder, position);
    }
}
