/*
 * Lists partly shipped orders, reusing OrderNotSendAdapter in mode 2. Tapping a row opens the
 * partial-order detail screen with that row's order id, after checking that the position still
 * exists in the inherited list. updateOrder forwards new rows to the adapter, and getOrderType
 * reports 6.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;

import com.peldetec.shop.Abstract.BaseOrderFragment;
import com.peldetec.shop.Adapter.BaseOrderAdapter;
import com.peldetec.shop.Adapter.OrderNotSendAdapter;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.OrderDetailPartActivity;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.List;

/**
 * 部分发货
 */
public class OrderPartSendFragment extends BaseOrderFragment {
    private OrderNotSendAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        // Mode 2 of the shared adapter is used here, while the not-yet-shipped list uses 1.
        adapter = new OrderNotSendAdapter(getActivity(),2);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseOrderAdapter.OnClick() {
            @Override
            public void onItemClick(int position) {
                // If the tapped position is past the end of the list, a toast asks the user to
                // refresh instead of indexing out of range; for example, with 3 rows a tap at
                // position 3 shows the toast.
                if (list.size()>position){
                    Intent intent = new Intent(getActivity(),OrderDetailPartActivity.class);
                    intent.putExtra("orderId",list.get(position).getTransactionOrder().getOrderId());
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("请刷新页面");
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
        return 6;
    }
}
