/*
 * Lists payment methods with one checked row. Each PayTypeBean picks a layout (types 1 and 10 the
 * WeChat one, all others the Alipay one), and binding sets icon, label and hint from the pay type,
 * dims and disables rows whose flag is 0, and writes the checked state back into the bean.
 * checkPosition is the single selection: setCheckPosition and setCheckType move it, binding may
 * move it through applyPartDealDefault, and getCheckType reads the result back from the beans'
 * checked flags, so it reflects only rows already bound.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.R;

import java.util.ArrayList;
import java.util.List;

public class PayWayOrderAdapter extends BaseAdapter<PayTypeOrder.PayTypeBean, PayWayOrderAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Layout ids serve as view types, so onCreateDataViewHolder inflates the viewType directly.
     */
    private static final int PAY_ALI = R.layout.item_pay_way_ali;
    private static final int PAY_WECHAT = R.layout.item_pay_way_wechat;
    /**
     * Index of the selected row; starts at 0, so the first row is checked by default.
     */
    private int checkPosition;
    private List<PayTypeOrder.PayTypeBean> list;
    private Context context;

    public PayWayOrderAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<PayTypeOrder.PayTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Starts a new list when none was set; otherwise appends to the list last passed to updata().
     */
    public void addData(PayTypeOrder.PayTypeBean bean) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 and 10 get the WeChat layout; everything else, including 2, 8 and 9, gets the
        // Alipay layout.
        if (list.get(position).getPayType() == 1 || list.get(position).getPayType() == 10)
            return PAY_WECHAT;
        else
            return PAY_ALI;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.tvPay.setText(list.get(position).getPayText());
        // The hint is hidden first because a recycled holder may still show it; only type 8 and
        // disabled rows show it again.
        holder.tvHint.setVisibility(View.GONE);
        applyPartDealDefault();

        // Types 2 and 9 replace the bean's text with the Alipay label and icon; type 8 keeps its
        // text and shows the part_deal hint; type 10 gets the WeChat label with the layout's own
        // icon.
        if (list.get(position).getPayType() == 2||list.get(position).getPayType() == 9) {
            holder.iconPay.setImageResource(R.mipmap.icon_alipay);
            holder.tvPay.setText("支付宝支付");
        } else if (list.get(position).getPayType() == 8) {
            holder.iconPay.setImageResource(R.mipmap.icon_ebao_pay);
            holder.tvHint.setVisibility(View.VISIBLE);
            holder.tvHint.setText(R.string.part_deal);
        }else if(list.get(position).getPayType() == 10){
            holder.tvPay.setText("微信支付");
        }

        // The checked state is stored in the bean so getCheckType can answer without the views.
        if (position == checkPosition) {
            holder.cb.setChecked(true);
            list.get(position).setChecked(true);
        } else {
            holder.cb.setChecked(false);
            list.get(position).setChecked(false);
        }

        // Flag 0 marks an unavailable method: the row is dimmed to half alpha, disabled and
        // unchecked even when it is checkPosition, so getCheckType skips it.
        if (list.get(position).getFlag() == 0) {
            holder.llPay.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.llPay.setAlpha(0.5f);
            holder.llPay.setEnabled(false);
            holder.cb.setFocusable(false);

            holder.tvHint.setVisibility(View.VISIBLE);
            holder.cb.setChecked(false);
            list.get(position).setChecked(false);
        } else {
            holder.llPay.setAlpha(1f);
            holder.llPay.setEnabled(true);
            holder.cb.setFocusable(true);
        }

        holder.position = position;

    }

    /**
     * When the list holds a type 8 entry and indices 0 and 1 both have flag 0, the selection
     * moves to index 2, whichever row is bound first.
     */
    private void applyPartDealDefault() {
        if (list.size() < 2 || list.get(0).getFlag() != 0 || list.get(1).getFlag() != 0) {
            return;
        }
        // Only the presence of a type 8 entry matters, not its index; e.g. flags [0, 0, 1] with
        // type 8 at index 0 still moves the selection to 2.
        for (PayTypeOrder.PayTypeBean bean : list) {
            if (bean.getPayType() == 8) {
                checkPosition = 2;
                return;
            }
        }
    }

    /**
     * Moves the selection and rebinds every row, which rewrites each bound bean's checked flag.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    /**
     * Selects the first entry whose pay type matches; with no match the selection stays where it
     * was. The list must be set before this is called.
     */
    public void setCheckType(int type) {
        for (int i = 0; i < list.size(); i++) {
            if (type == list.get(i).getPayType()) {
                setCheckPosition(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns the pay type of the first bean marked checked by binding, or -1 when there is no
     * list or no checked bean.
     */
    public int getCheckType() {
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    return list.get(i).getPayType();
                }
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_pay)
        LinearLayout llPay;
        @BindView(R.id.tv_pay_hint)
        TextView tvHint;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.icon_pay)
        ImageView iconPay;
        /**
         * Index the holder was last bound to, written at the end of each bind.
         */
        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback receiving a pay type.
     */
    public interface OnClickListener {
        void onClick(int type);
    }


}
