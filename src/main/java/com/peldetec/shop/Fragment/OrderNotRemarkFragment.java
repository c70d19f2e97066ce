/*
 * Shows the orders waiting for a review by wiring an OrderNotRemarkAdapter into the recycler and
 * list inherited from BaseOrderFragment. Tapping a row opens the finished-order detail screen. The
 * adapter's left button opens shipment tracking and its right button opens review entry, and each
 * picks its screen by how many order items the row holds. updateOrder passes new rows to the
 * adapter, while the click handlers read the inherited list by position, so the two must hold the
 * same rows in the same order.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.peldetec.shop.Abstract.BaseOrderFragment;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotRemarkAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.ExpressSelectActivityKt;
import com.peldetec.shop.OrderDetailFinishActivity;
import com.peldetec.shop.RemarkSelectActivity;
import com.peldetec.shop.RemarkWriteActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 待评论
 */
public class OrderNotRemarkFragment extends BaseOrderFragment {
    private OrderNotRemarkAdapter adapter;
    /**
     * Defaults to true, so the no-argument constructor keeps the left button; the value only
     * matters when initView hands it to the adapter.
     */
    private boolean showLeftButton = true;

    public OrderNotRemarkFragment() {
    }

    /**
     * Lets a host hide the left button. Android recreates fragments through the no-argument
     * constructor, and in that case this flag is back at true.
     */
    public OrderNotRemarkFragment(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
    }
    @Override
    protected void initView() {
        // The base setup runs before the recycler is used below.
        super.initView();
        adapter = new OrderNotRemarkAdapter(getActivity(),showLeftButton);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // The detail screen receives only the order id, taken from the tapped row's
            // transaction order.
            startActivity(new Intent(getActivity(), OrderDetailFinishActivity.class).putExtra("orderId",list.get(position).getTransactionOrder().getOrderId()));
        });
        adapter.setOnOperaterBarClickListener(new BaseOrderAdapter.OnOperaterBarClick() {
            @Override
            public void onLeftClick(int position) {
                //物流
                if (list.get(position).getOrderItems()!=null&&list.get(position).getOrderItems().size()>1){
                    // With more than one item the user first picks which shipment to track, so the
                    // whole order id is passed; otherwise the first item's id goes straight to the
                    // tracking screen.
                    startActivity(new Intent(getActivity(), ExpressSelectActivityKt.class)
                            .putExtra("orderId", list.get(position).getTransactionOrder().getOrderId()));
                }else {
                    startActivity(new Intent(getActivity(), ExpressActivity.class)
                            .putExtra("orderItemId", list.get(position).getOrderItems().get(0).getNewOrderItem().getNewOrderItemId()));//单条orderitemid
                }

            }

            @Override
            public void onRightClick(int position) {
                //评价
                if (list.get(position).getOrderItems()!=null&&list.get(position).getOrderItems().size()>1){
                    // More than one item opens a picker keyed by order id; exactly one item opens
                    // the review form directly; a null or empty item list does nothing.
                    startActivity(new Intent(getActivity(), RemarkSelectActivity.class)
                            .putExtra("orderId", list.get(position).getTransactionOrder().getOrderId()));//订单id
                }else if (list.get(position).getOrderItems()!=null&&list.get(position).getOrderItems().size()==1){
                    // The item list is cast to Serializable for the extra, which only succeeds if
                    // the list object at runtime is serializable; the transaction order travels
                    // alongside it.
                    startActivity(new Intent(getActivity(), RemarkWriteActivity.class)
                            .putExtra("orderItem", (Serializable) list.get(position).getOrderItems())
                            .putExtra("order", list.get(position).getTransactionOrder()));
                }

            }
        });


    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        adapter.updata(list);
    }

    @Override
    protected int getOrderType() {
        // The order-type code this fragment reports to the base class is 8.
        return 8;
    }
}
