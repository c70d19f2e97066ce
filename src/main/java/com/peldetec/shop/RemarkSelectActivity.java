/*
 * Shows the items of one order so the user can pick one to review. initView reads orderId from the
 * intent, and initData then posts it with the stored token to fetch the order's items. The
 * response fills the adapter and is also kept in list. Tapping an item opens RemarkWriteActivity
 * with that whole list and the tapped position. getOrderItem reads orderId, so initView must run
 * before initData.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.RemarkSelectAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class RemarkSelectActivity extends BaseActivity {

    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    private RemarkSelectAdapter adapter;
    private String orderId;
    /**
     * Items from the last successful fetch; null until the response arrives.
     */
    private List<OrderItem.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        tvTitle.setText("发表评价");

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RemarkSelectAdapter(getApplicationContext());
        rv.setAdapter(adapter);
        // getExtras() is null when the intent carries no extras, and this line then throws, so
        // callers must pass orderId.
        orderId = getIntent().getExtras().getString("orderId");
        // The whole list plus a position is sent, not one item, because RemarkWriteActivity picks
        // its branch from the class of the element at that position. Here every element is an
        // OrderItem.ListBean, so its third branch applies.
        adapter.setOnRemarkClickListener((pos, flag) -> {
            startActivity(new Intent(RemarkSelectActivity.this,
                    RemarkWriteActivity.class)
                    .putExtra("orderItem", (Serializable) list)
                    .putExtra("position", pos));
        });
    }

    @Override
    protected void initData() {
        getOrderItem();
    }

    private void getOrderItem() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        JSONObject mJSONObject = new JSONObject(map);
        // The body is a single JSON object, for example {"orderId":"123"}, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJSONObject.toString());
        GlobalLication.getlication()
                .getApi()
                .getOrderItem(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderItem>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderItem>> response) {
                        // The adapter shows the items and list keeps them, so a tap passes the
                        // same data that is on screen.
                        adapter.upData(response.body().getData().getList());
                        list = response.body().getData().getList();
                    }
                });
    }

    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onClickedView(View v) {
        switch (v.getId()) {
            // iv_back is the only view bound to this handler, so the switch has just one case.
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
        }

    }
}
