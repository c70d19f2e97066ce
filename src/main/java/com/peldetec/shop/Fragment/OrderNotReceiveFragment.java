/*
 * Lists orders awaiting receipt and reports status 7 as its order type. Tapping a row opens the
 * not-received detail by orderId, the left button opens express tracking, and the right button
 * confirms receipt through a dialog before calling receiveOrder. As in the unpaid tab, the
 * listeners index the list inherited from the base class, while updateOrder only refreshes the
 * adapter.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Abstract.BaseOrderFragment;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotReceiveAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.ExpressSelectActivity;
import com.peldetec.shop.OrderDetailNotReceiveActivity;
import com.peldetec.shop.R;

import java.util.List;

public class OrderNotReceiveFragment extends BaseOrderFragment {
    private OrderNotReceiveAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        adapter = new OrderNotReceiveAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseOrderAdapter.OnClick() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(getActivity(), OrderDetailNotReceiveActivity.class);
                intent.putExtra("orderId",list.get(i).getTransactionOrder().getOrderId());
                startActivity(intent);
            }
        });

        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(final int i) {
                // Several items send the user to ExpressSelectActivity to choose one by orderId; a
                // single item is tracked directly by its newOrderItemId. The else branch reads
                // item 0, so it requires a non-empty item list.
                if(list.get(i).getOrderItems().size() > 1){
                    startActivity(new Intent(getActivity(), ExpressSelectActivity.class)
                            .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                } else {
                    startActivity(new Intent(getActivity(), ExpressActivity.class)
                            .putExtra("orderItemId",list.get(i).getOrderItems().get(0).getNewOrderItem().getNewOrderItemId()));
                }
            }

            @Override
            public void onRightClick(final int i) {
                new LcsDialog(getActivity())
                        .setTitle("亲，您确定要确认收货吗？")
                        .setPositive("确认")
                        .setNegative("取消")
                        .withStyle(R.style.Dialog_Orange)
                        .setListener(new LcsDialog.LcsSimpleListener() {
                            @Override
                            public void sure() {
                                // Sent only after confirmation, and the row is looked up by index
                                // when sure fires rather than when the dialog opened.
                                receiveOrder(list.get(i).getTransactionOrder().getOrderId());
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        adapter.updata(list);
    }

    @Override
    protected int getOrderType() {
        // 7 matches the status that OrderAllFragment routes to the same not-received detail screen
        // and receive dialog.
        return 7;
    }
}
