/*
 * Lists delivery tracking entries as a vertical timeline. upData swaps in the list and redraws all
 * rows. The first row is styled as the current step, in orange with its own dot, and later rows
 * are grey with a black dot. The last row hides its connecting line and divider, but keeps their
 * space because it uses INVISIBLE. Each row shows an entry's time and text.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Bean.Express;
import com.peldetec.shop.R;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.TraceViewHolder> {

    private Context mContext;

    private List<Express.ListBean> mList;

    private LayoutInflater inflater;

    private static final int TYPE_CURR = 0;

    private static final int TYPE_NORMAL = 1;

    /**
     * The inflater comes from the context's system service and is reused for every row.
     */
    public ExpressAdapter(Context c) {
        this.mContext=c;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given reference; a null list shows no rows.
     */
    public void upData(List<Express.ListBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.item_express_info,parent,false));
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {
        // Both branches set the colour and the dot icon, because a recycled holder that was once
        // row 0 would otherwise keep the highlight.
        if (position == 0) {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7800));
           holder.dotIv
                    .setImageResource(R.mipmap.dot_express_cur);
        } else {
            holder.acceptStationTv
                    .setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.dotIv
                    .setImageResource(R.mipmap.dot_black);
        }
        holder.acceptTimeTv.setText(mList.get(position).getTime());
        holder.acceptStationTv.setText(mList.get(position).getText());

        // With 3 entries, only position 2 hides its lines. INVISIBLE keeps their space, so the
        // last row lines up with the rows above it.
        if (position == mList.size() - 1) {
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerLineView.setVisibility(View.INVISIBLE);
        }else {
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the five row views once by id when the holder is created, so binding only sets
     * their content.
     */
    public class TraceViewHolder extends RecyclerView.ViewHolder {
        private TextView acceptTimeTv;
        private TextView acceptStationTv;
        private ImageView dotIv;
        private View dividerLineView;
        private View timeLineView;
        public TraceViewHolder(View itemView ) {
            super(itemView);
            this.acceptTimeTv=(TextView)itemView.findViewById(R.id.accept_time_tv);
            this.acceptStationTv=(TextView)itemView.findViewById(R.id.accept_station_tv);
            this.dotIv=(ImageView)itemView.findViewById(R.id.dot_iv);
            this.dividerLineView=itemView.findViewById(R.id.divider_line_view);
            this.timeLineView=itemView.findViewById(R.id.time_line_view);
        }
    }



}
