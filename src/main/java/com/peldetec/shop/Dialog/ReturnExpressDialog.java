/*
 * Shows a bottom popup listing the return-shipment entries handed to the constructor. onCreate
 * binds the views, keeps the unbinder, and passes the list to an ExpressDialogAdapter through
 * upData. onDismiss releases the bound views through that unbinder. The list is stored by
 * reference and is read only when onCreate runs.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Adapter.ExpressDialogAdapter;
import com.peldetec.shop.Bean.RefundReturnDetail;
import com.peldetec.shop.R;

import java.util.List;

public class ReturnExpressDialog extends BottomPopupView {
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.grp_express)
    Group grpExpress;
    @BindView(R.id.grp_no_express)
    Group grpNoExpress;
    private Context mContext;
    private ExpressDialogAdapter adapter;
    private List<RefundReturnDetail.ReturnApplyBean.ReturnExpressBean.ReturnExpressListBean> mList;
    /**
     * Set in onCreate. onDismiss relies on it, so the popup must be created before it is
     * dismissed.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        adapter = new ExpressDialogAdapter(mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.upData(mList);
    }
    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        // Unbinding nulls rv and both groups, so they must not be used after dismissal. A second
        // unbind on the same unbinder throws.
        unbinder.unbind();
    }

    public ReturnExpressDialog(@NonNull Context context, List<RefundReturnDetail.ReturnApplyBean.ReturnExpressBean.ReturnExpressListBean> cache) {
        super(context);
        this.mContext = context;
        this.mList = cache;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_express_list;
    }
}
