/*
 * Shows a user's delivery addresses in a RecyclerView. updata swaps in a new list and redraws
 * everything. Each row shows name, phone and the joined address, a default badge and a review
 * notice. The edit icon in a row opens EditAddressActivity with that row's address bean. The list
 * is shared between the adapter and its inner holders, so it must not change without calling
 * updata.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.EditAddressActivity;
import com.peldetec.shop.R;

import java.util.List;

/**
 * The String type argument is not used here; rows come from the public list field.
 */
public class AddressAdapter extends BaseAdapter<String,AddressAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Public and replaced as a whole by updata; a null list shows zero rows.
     */
    public List<AddressList.ConsigneeListBean> list;

    public AddressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Stores the caller's list as given and redraws all rows, so any later change to that list
     * shows up only after another notify call.
     */
    public void updata(List<AddressList.ConsigneeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.tvReceiver.setText(list.get(position).getConsigneeName());
        holder.tvNumber.setText(list.get(position).getConsigneeMobile());
        // Joined with no separators, e.g. province "A", city "B", area "C", detail "D" gives
        // "ABCD".
        String string = list.get(position).getProvince() + list.get(position).getCity()
                + list.get(position).getArea() + list.get(position).getAddressDetail();

        // Only the value 1 counts as default; any other value hides the badge.
        if (list.get(position).getIsDefault() == 1) {
            holder.tvDefault.setVisibility(View.VISIBLE);
            // Two leading spaces are added only while the default badge is visible.
            holder.tvAddress.setText("  " + string);
        } else {
            holder.tvDefault.setVisibility(View.GONE);
            holder.tvAddress.setText(string);
        }

        // Deliverable rows get dark text and no notice; other rows get grey text and show
        // tvNotReview.
        if (list.get(position).isDeliver()){
            holder.tvReceiver.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvNotReview.setVisibility(View.GONE);
        }else {
            holder.tvReceiver.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvNotReview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner (non-static) class, so it can use the adapter's context and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(game.lbtb.org.cn.R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_not_review)
        TextView tvNotReview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_edit)
        public void onViewClicked() {
            Intent intent = new Intent(context, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            // getLayoutPosition picks the row's current position when tapped, and the bean goes in
            // under the key "address".
            bundle.putSerializable("address", list.get(getLayoutPosition()));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
