// Stand-in for BRVAH's BaseQuickAdapter (com.chad.library, 3.0.0-beta API): a RecyclerView adapter
// over a list that inflates one row layout, binds each item through convert, shows header views
// as one full-width first row, dispatches item and child clicks, animates rows in, and runs
// load-more for adapters that implement LoadMoreModule.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public enum AnimationType { AlphaIn, ScaleIn }

    private static final int HEADER_VIEW = 0x10000111;
    private final int layoutResId;
    private List<T> data;
    private Context context;
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private final BaseLoadMoreModule loadMoreModule;
    private boolean animationEnable;
    private boolean animationFirstOnly = true;
    private AnimationType animationType = AnimationType.AlphaIn;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
        this.loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule() : null;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills the row of holder with item. */
    protected abstract void convert(VH helper, T item);

    public Context getContext() {
        return context;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Shows list (held as it is) in place of the current data. */
    public void setNewData(@Nullable List<T> list) {
        data = list != null ? list : new ArrayList<>();
        if (loadMoreModule != null) loadMoreModule.reset();
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Copies list into the data in place of what it held. */
    public void replaceData(@NonNull Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
        if (loadMoreModule != null) loadMoreModule.reset();
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(getHeaderLayoutCount() + start, list.size());
    }

    public void addHeaderView(View view) {
        addHeaderView(view, -1);
    }

    public void addHeaderView(View view, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int count = headerLayout.getChildCount();
        headerLayout.addView(view, index < 0 || index > count ? count : index);
        if (count == 0) notifyItemInserted(0);
    }

    /** Puts view in place of the first header view (or adds it if there is none). */
    public void setHeaderView(View view) {
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            addHeaderView(view);
        } else {
            headerLayout.removeViewAt(0);
            headerLayout.addView(view, 0);
        }
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Counts only the header row and the data. Unlike BRVAH, this stub adds no footer,
        // empty-view or load-more row, so paging shows no loading row at the end.
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            return createBaseViewHolder(headerLayout);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (position >= 0 && onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isClickable()) child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position >= 0 && onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
            });
        }
        return holder;
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        // This stub always builds a plain BaseViewHolder and casts it. BRVAH instead creates the
        // adapter's own VH subclass through reflection, so an adapter here with another VH type
        // must override this method.
        return (VH) new BaseViewHolder(view);
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) return;
        convert(holder, data.get(position - getHeaderLayoutCount()));
        if (loadMoreModule != null) loadMoreModule.onRowBound(position, getItemCount());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        // The header row takes the whole width of a grid.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == HEADER_VIEW ? grid.getSpanCount() : rows.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (!animationEnable || holder.getItemViewType() == HEADER_VIEW
                || (animationFirstOnly && position <= lastAnimatedPosition)) return;
        lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
        View view = holder.itemView;
        if (animationType == AnimationType.ScaleIn) {
            view.setScaleX(0.5f);
            view.setScaleY(0.5f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        } else {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    /** Only rows not shown before animate. */
    public void setAnimationFirstOnly(boolean firstOnly) {
        animationFirstOnly = firstOnly;
    }

    /** Animates rows in with type (and turns animation on). */
    public void setAnimationWithDefault(AnimationType type) {
        animationType = type;
        animationEnable = true;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Children with these ids report clicks to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    /** The load-more module, for adapters that implement LoadMoreModule; else null. */
    @Nullable
    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }
}
