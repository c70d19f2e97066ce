/*
 * Lists the items of one order and opens ExpressActivity for whichever item is tapped. initView
 * sets up the list and reads the order id from the intent, and initData fetches the items for that
 * id. The success callback passes the same list to the adapter and keeps it in the list field. The
 * click listener looks up that field by adapter position, so tap positions match list indexes.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldetec.shop.Adapter.ExpressSelectAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ExpressSelectActivity extends BaseActivity {
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    private ExpressSelectAdapter adapter;
    private String orderId;
    /**
     * Stays null until getOrderItem succeeds; it is the same list the adapter shows, so a position
     * from the adapter indexes it directly.
     */
    private List<OrderItem.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        initBackFinish();
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new ExpressSelectAdapter(getApplicationContext());
        rv.setAdapter(adapter);
        // The launching intent must carry extras with "orderId"; the value becomes the only field
        // of the item request.
        orderId = getIntent().getExtras().getString("orderId");
        // The tapped item's newOrderItemId is passed on as "orderItemId", which is the key
        // ExpressActivity reads in its initView.
        adapter.setOnExpressClickListener(position -> {
            startActivity(new Intent(ExpressSelectActivity.this, ExpressActivity.class)
                    .putExtra("orderItemId", list.get(position).getNewOrderItemId()));

        });
    }

    @Override
    protected void initData() {
        getOrderItem();
    }

    /**
     * Posts {"orderId": id} as a JSON body, with the stored "token" preference passed alongside;
     * DataCallBack calls succeed only for a reply it accepts.
     */
    private void getOrderItem() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getOrderItem(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderItem>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderItem>> response) {
                        // The adapter and the list field get the same list from the reply, which
                        // keeps click positions and list indexes the same.
                        adapter.upData(response.body().getData().getList());
                        list = response.body().getData().getList();
                    }
                });
    }
}
