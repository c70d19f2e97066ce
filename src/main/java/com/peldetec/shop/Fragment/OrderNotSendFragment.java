/*
 * Lists the orders waiting to be shipped, using OrderNotSendAdapter in mode 1. Tapping a row opens
 * the paid-order detail screen with that row's order id, looked up by position in the inherited
 * list. updateOrder forwards new rows to the adapter, and getOrderType reports 2.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.peldetec.shop.Abstract.BaseOrderFragment;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotSendAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.OrderDetailPayedActivity;

import java.util.List;

/**
 * 待发货
 */
public class OrderNotSendFragment extends BaseOrderFragment {
    private OrderNotSendAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        // The second argument selects the adapter's mode; the partial-shipment list reuses this
        // adapter with 2.
        adapter = new OrderNotSendAdapter(getActivity(),1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseOrderAdapter.OnClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), OrderDetailPayedActivity.class);
                // The id is read from the fragment's list by position, so the list and the adapter
                // must hold the same rows.
                intent.putExtra("orderId",list.get(position).getTransactionOrder().getOrderId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getOrderType() {
        return 2;
    }

    @Override
    protected void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> list) {
        adapter.updata(list);
    }
}
