/*
 * Shows a bottom popup listing the after-sale return reasons passed in by the caller, and reports
 * the confirmed choice. Tapping a row only marks it through ReasonAdapter and records its name and
 * id. The choice is delivered when the confirm view is pressed. Confirm checks that a row is
 * marked, reads the name and id again from the marked position, calls the listener set with
 * setOnReasonSelectListener, and dismisses the popup. The adapter compares each row's name to
 * selectReason, so a starting value that matches a row preselects it and lets confirm succeed
 * without a tap.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.AfterSaleReason;

import game.lbtb.org.cn.R;

import java.util.List;

public class RefundReasonDialog extends BottomPopupView {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(com.peldetec.shop.R.id.tv_ok)
    TextView tvOk;
    private Context context;
    private List<AfterSaleReason.ResultBean> reasonList;
    private String title;
    private ReasonAdapter adapter;
    private String selectReason;
    /**
     * Id of the chosen reason, taken from getReturnReasonId. It is read again from the list on
     * confirm.
     */
    private int selectReasonId;
    private ReasonSelectListener reasonSelectListener;
    public RefundReasonDialog(@NonNull Context context, String title, String selectReason, List<AfterSaleReason.ResultBean> list) {
        super(context);
        this.context = context;
        this.title = title;
        this.reasonList = list;
        this.selectReason = selectReason;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvReason.setText(title);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReasonAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(reasonList);
        // A tap only changes the mark. Nothing is reported until confirm is pressed.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.setChecked(position);
            selectReason = reasonList.get(position).getReasonName();
            selectReasonId = reasonList.get(position).getReturnReasonId();
        });

        tvOk.setOnClickListener(view -> {
            // -1 means that neither a tap nor a name match in convert has marked a row. The user
            // is prompted with the title, and the popup stays open.
            if(adapter.getCheckPosition()==-1){
                Toast.makeText(context,"请选择"+title,Toast.LENGTH_SHORT).show();
                return;
            }
            // If no listener is set, confirm does nothing and the popup stays open.
            if(reasonSelectListener!=null){
                // Reads from the marked position rather than from the fields, so a row marked only
                // by the name match in convert is reported too.
                selectReason= reasonList.get(adapter.getCheckPosition()).getReasonName();
                selectReasonId=reasonList.get(adapter.getCheckPosition()).getReturnReasonId();
                reasonSelectListener.onReasonSelect(selectReason,selectReasonId);
                dismiss();
            }
        });

    }
    public void setOnReasonSelectListener(ReasonSelectListener reasonSelectListener){
        this.reasonSelectListener = reasonSelectListener;
    }

    class ReasonAdapter extends BaseQuickAdapter<AfterSaleReason.ResultBean, BaseViewHolder> {
        private int checkPosition = -1;

        ReasonAdapter() {
            super(com.peldetec.shop.R.layout.item_refund_reason);
        }

        public void setChecked(int position) {
            this.checkPosition = position;
            notifyDataSetChanged();
        }

        int getCheckPosition() {
            return checkPosition;
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, AfterSaleReason.ResultBean index) {
            helper.setText(R.id.tv_reason, index.getReasonName());
            CheckBox checkBox = helper.findView(com.peldetec.shop.R.id.cb);
            // This is overwritten by the name test below, which decides the checkbox in every
            // case.
            if (helper.getAdapterPosition() == checkPosition) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // selectReason must be non-null here. On a match, the row's position becomes
            // checkPosition: for example, a starting reason equal to the name at position 2 makes
            // getCheckPosition return 2 once that row is drawn.
            if(selectReason.equals(index.getReasonName())){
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
    public interface ReasonSelectListener{
        void onReasonSelect(String reason,int selectReasonId);
    }
}
