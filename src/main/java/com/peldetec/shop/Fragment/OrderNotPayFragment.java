/*
 * Lists only unpaid orders and reports status 1 as its order type, so it needs no status switch.
 * Tapping a row or the right button opens the unpaid order detail by orderId, and the left button
 * asks for confirmation before cancelling. Listeners read the list inherited from the base class,
 * while updateOrder only hands new rows to the adapter.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Abstract.BaseOrderFragment;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotPayAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.OrderDetailNotPayActivity;
import com.peldetec.shop.R;

import java.util.List;

public class OrderNotPayFragment extends BaseOrderFragment {
    private OrderNotPayAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        adapter = new OrderNotPayAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseOrderAdapter.OnClick() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(getActivity(), OrderDetailNotPayActivity.class);
                // list here is the inherited field, not a local; updateOrder below never assigns
                // it.
                intent.putExtra("orderId",list.get(i).getTransactionOrder().getOrderId());
                startActivity(intent);
            }
        });

        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(final int i) {
                new LcsDialog(getActivity())
                        .setTitle("亲，您确定要取消订单吗？")
                        .setPositive("确认")
                        .setNegative("取消")
                        .withStyle(R.style.Dialog_Orange)
                        .setListener(new LcsDialog.LcsSimpleListener() {
                            @Override
                            public void sure() {
                                // Runs only from the confirm callback and re-reads the row by
                                // index at that moment.
                                cancelOrder(list.get(i).getTransactionOrder().getOrderId());
                            }
                        })
                        .show();
            }

            @Override
            public void onRightClick(int i) {
                startActivity(new Intent(getActivity(), OrderDetailNotPayActivity.class)
                        .putExtra("orderId",list.get(i).getTransactionOrder().getOrderId()));
            }
        });
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        // No copy is kept here; the listeners above depend on the inherited list holding the same
        // rows given to the adapter.
        adapter.updata(list);
    }

    @Override
    protected int getOrderType() {
        return 1;
    }
}
