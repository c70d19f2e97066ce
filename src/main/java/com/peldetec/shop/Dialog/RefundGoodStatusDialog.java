/*
 * Shows a bottom popup that lists two fixed goods-receipt statuses and reports the one the user
 * taps. onCreate binds the views, fills the list and installs an item click handler. A tap marks
 * the row in ReasonAdapter and stores its text in selectReason. If a listener was set through
 * setOnReasonSelectListener, the tap also passes the text and position to it and closes the popup.
 * The adapter draws each checkbox from selectReason, which it shares with the dialog, so a
 * starting value that matches a row preselects that row.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import game.lbtb.org.cn.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RefundGoodStatusDialog extends BottomPopupView {
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(com.peldetec.shop.R.id.tv_ok)
    TextView tvOk;
    private Context context;
    private List<String> goodStatusList;
    private String title;
    private ReasonAdapter adapter;
    private String selectReason;
    /**
     * Optional. When it is null, a tap only moves the check mark and the popup stays open.
     */
    private ReasonSelect reasonSelect;
    public RefundGoodStatusDialog(@NonNull Context context, String title, String selectReason) {
        super(context);
        this.context = context;
        this.title = title;
        this.selectReason = selectReason;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound field is used. The returned unbinder is not kept.
        ButterKnife.bind(this);
        tvReason.setText(title);
        rv.setLayoutManager(new LinearLayoutManager(context));
        goodStatusList = new ArrayList<>(2);
        goodStatusList.add("未收到货");
        goodStatusList.add("已收到货");
        adapter = new ReasonAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(goodStatusList);
        // The lambda's own adapter parameter shadows the field, which is why the next line uses
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // setChecked only schedules a redraw. Rows rebind on a later layout pass, after
            // selectReason below has been updated, so the tapped row shows as checked.
            this.adapter.setChecked(position);
            selectReason = goodStatusList.get(position);
            if(reasonSelect!=null){
                reasonSelect.onReasonSelectListener(selectReason,position);
                dismiss();
            }
        });
    }

    public void setOnReasonSelectListener(ReasonSelect reasonSelect){
        this.reasonSelect = reasonSelect;
    }
    class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means that no row is checked yet.
         */
        private int checkPosition = -1;
        public ReasonAdapter() {
            super(com.peldetec.shop.R.layout.item_refund_reason);
        }

        public void setChecked(int position) {
            this.checkPosition = position;
            notifyDataSetChanged();
        }

        public int getCheckPosition() {
            return checkPosition;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
            helper.setText(R.id.tv_reason, item);
            CheckBox checkBox = helper.findView(com.peldetec.shop.R.id.cb);
            // Whatever this sets is always replaced by the selectReason test below, so the
            // checkbox follows the stored text rather than the position.
            if (helper.getAdapterPosition() == checkPosition) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // selectReason must be non-null, because equals is called on it. A match also records
            // the row: for example, if selectReason equals the second label, checkPosition becomes
            // 1.
            if(selectReason.equals(item)){
                checkBox.setChecked(true);
                checkPosition = helper.getAdapterPosition();
            }else {
                checkBox.setChecked(false);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return com.peldetec.shop.R.layout.dialog_refund_reason;
    }
    public interface ReasonSelect{
        void onReasonSelectListener(String reason,int selectReasonId);
    }
}
