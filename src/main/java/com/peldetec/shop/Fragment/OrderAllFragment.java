/*
 * Shows orders of every status in one list and picks the screen or action for each row from that
 * order's status code. initView attaches a new adapter to the inherited recycler and installs an
 * item listener plus a left/right operation-bar listener. updateOrder stores the rows in this
 * class's own list field and passes them to the adapter. All listeners index that stored list at
 * click time, so they depend on updateOrder having run with the same rows the adapter shows.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Abstract.BaseOrderFragment;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderAllAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.ExpressSelectActivityKt;
import com.peldetec.shop.OrderDetailFinishActivity;
import com.peldetec.shop.OrderDetailNotPayActivity;
import com.peldetec.shop.OrderDetailNotReceiveActivity;
import com.peldetec.shop.OrderDetailPartActivity;
import com.peldetec.shop.OrderDetailPayedActivity;
import com.peldetec.shop.OrderDetailValidActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.RemarkSelectActivity;
import com.peldetec.shop.RemarkWriteActivity;

import java.io.Serializable;
import java.util.List;

public class OrderAllFragment extends BaseOrderFragment {
    private OrderAllAdapter adapter;
    /**
     * Set only by updateOrder and read by every listener below; it hides any base-class field of
     * the same name, so the listeners here see only what updateOrder stored.
     */
    private List<OrderListNew.OrderInfoListBean.ListBean> list;

    @Override
    protected void initView() {
        super.initView();
        adapter = new OrderAllAdapter(getActivity());
        recycler.setAdapter(adapter);
        // Each status code picks a detail activity: 1 and any unlisted code such as 4 or 5 go to
        // OrderDetailNotPayActivity, while 8, 9 and 10 share OrderDetailFinishActivity. For
        // example, a row with status 9 opens the finish screen with that row's orderId as its only
        // extra.
        adapter.setOnItemClickListener(i -> {
            Intent intent;
            switch (list.get(i).getTransactionOrder().getOrderStatus()) {
                case 1:
                    intent = new Intent(getActivity(), OrderDetailNotPayActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), OrderDetailPayedActivity.class);
                    break;
                case 3:
                    intent = new Intent(getActivity(), OrderDetailValidActivity.class);
                    break;
                case 6:
                    intent = new Intent(getActivity(), OrderDetailPartActivity.class);
                    break;
                case 7:
                    intent = new Intent(getActivity(), OrderDetailNotReceiveActivity.class);
                    break;
                case 8:
                case 9:
                case 10:
                    intent = new Intent(getActivity(), OrderDetailFinishActivity.class);
                    break;
                default:
                    intent = new Intent(getActivity(), OrderDetailNotPayActivity.class);
                    break;
            }
            intent.putExtra("orderId",list.get(i).getTransactionOrder().getOrderId());
            startActivity(intent);
        });

        // Left and right buttons mean different things per status, and a status with no case here
        // makes that button do nothing, for example left on status 2 or right on status 10.
        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(final int i) {
                switch (list.get(i).getTransactionOrder().getOrderStatus()) {
                    case 1:
                        // The cancel request is sent only from the dialog's sure callback; the row
                        // is looked up again there by index, so it uses whatever list is stored
                        // when the user confirms.
                        new LcsDialog(getActivity())
                                .setTitle("亲，您确定要取消订单吗？")
                                .setPositive("确认")
                                .setNegative("取消")
                                .withStyle(R.style.Dialog_Orange)
                                .setListener(new LcsDialog.LcsSimpleListener() {
                                    @Override
                                    public void sure() {
                                        cancelOrder(list.get(i).getTransactionOrder().getOrderId());
                                    }
                                })
                                .show();
                        break;
                    case 3:
                        new LcsDialog(getActivity())
                                .setTitle("亲，您确定要删除订单吗？")
                                .setPositive("确认")
                                .setNegative("取消")
                                .withStyle(R.style.Dialog_Orange)
                                .setListener(new LcsDialog.LcsSimpleListener() {
                                    @Override
                                    public void sure() {
                                         deleteOrder(list.get(i).getTransactionOrder().getOrderId());
                                    }
                                })
                                .show();
                        break;
                    // Statuses 7 to 10 open express tracking. An order with more than one item
                    // opens the selection screen keyed by orderId; otherwise the single item is
                    // tracked directly by its newOrderItemId. The else branch reads item 0, so an
                    // order here must have at least one item.
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        if(list.get(i).getOrderItems().size()> 1){
                            startActivity(new Intent(getActivity(), ExpressSelectActivityKt.class)
                                    .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                        } else {
                            startActivity(new Intent(getActivity(), ExpressActivity.class)
                                    .putExtra("orderItemId",list.get(i).getOrderItems().get(0).getNewOrderItem().getNewOrderItemId()));
                        }

                }
            }

            @Override
            public void onRightClick(final int i) {
                switch (list.get(i).getTransactionOrder().getOrderStatus()) {
                    case 1:
                        startActivity(new Intent(getActivity(), OrderDetailNotPayActivity.class)
                                .putExtra("orderId",list.get(i).getTransactionOrder().getOrderId()));
                        break;
                    case 7:
                        new LcsDialog(getActivity())
                                .setTitle("是否确认收货？")
                                .setPositive("确认")
                                .setNegative("取消")
                                .withStyle(R.style.Dialog_Orange)
                                .setListener(new LcsDialog.LcsSimpleListener() {
                                    @Override
                                    public void sure() {
                                        receiveOrder(list.get(i).getTransactionOrder().getOrderId());
                                    }
                                })
                                .show();
                        break;
                    // Statuses 8 and 9 lead to remarks: with several items the user first picks
                    // one on RemarkSelectActivity, otherwise RemarkWriteActivity receives the item
                    // list and the order itself.
                    case 8:
                    case 9:
                        if(list.get(i).getOrderItems().size()> 1){
                            startActivity(new Intent(getActivity(), RemarkSelectActivity.class)
                                    .putExtra("orderId", list.get(i).getTransactionOrder().getOrderId()));
                        } else {
                            // The Serializable cast compiles for any List, but at run time the
                            // actual list object must implement Serializable or the cast throws.
                            startActivity(new Intent(getActivity(), RemarkWriteActivity.class)
                                    .putExtra("orderItem", (Serializable) list.get(i).getOrderItems())
                                    .putExtra("order", list.get(i).getTransactionOrder()));
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        this.list = list;
        adapter.updata(list);
    }

    /**
     * Returns -1, a value outside every status code handled above, unlike the single-status
     * fragments that return 1 or 7.
     */
    @Override
    protected int getOrderType() {
        return -1;
    }
}
