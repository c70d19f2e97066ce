/*
 * Shows the tracking entries of a return shipment as a timeline, with the same row layout and
 * styling as the order tracking list. upData swaps in the list and redraws all rows. Position 0 is
 * drawn in orange with the current-step dot, and every other row in grey with a black dot. The
 * last row uses GONE for its connecting line and divider, so they take no space at all.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Bean.RefundReturnDetail;
import com.peldetec.shop.R;

import java.util.List;

public class ExpressDialogAdapter extends RecyclerView.Adapter<ExpressDialogAdapter.TraceViewHolder> {

    private Context mContext;

    private List<RefundReturnDetail.ReturnApplyBean.ReturnExpressBean.ReturnExpressListBean> mList;

    private LayoutInflater inflater;

    private static final int TYPE_CURR = 0;

    private static final int TYPE_NORMAL = 1;

    /**
     * The inflater is taken from the context's system service once and reused for each row.
     */
    public ExpressDialogAdapter(Context c) {
        this.mContext=c;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the reference as given; a null list makes getItemCount return 0.
     */
    public void upData(List< RefundReturnDetail.ReturnApplyBean.ReturnExpressBean.ReturnExpressListBean> list){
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
        // Sets the colour and dot in both branches so a recycled holder never carries over the
        // highlight from the first row.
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

        // For a list of 4 entries, position 3 removes its lines. GONE frees their space, unlike
        // INVISIBLE, so the last row's layout can shrink.
        if (position == mList.size() - 1) {
            holder.timeLineView.setVisibility(View.GONE);
            holder.dividerLineView.setVisibility(View.GONE);
        }else {
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's time, text, dot and two line views, looked up by id once per holder.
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
