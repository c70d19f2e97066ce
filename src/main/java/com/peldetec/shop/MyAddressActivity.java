/*
 * Lists the user's saved delivery addresses, fetched from the server for the product ids passed
 * in, and opens the add-address screen while fewer than 10 exist. When started with "select" set
 * to true, it becomes a picker: after each load, an item click returns the chosen address with
 * RESULT_OK and closes, but only for entries whose isDeliver() is true. An "ADDRESS" string event
 * on the EventBus triggers a reload, so the list refreshes after addresses change elsewhere.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.AddressAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的地址
 */
public class MyAddressActivity extends BaseActivity {
    private boolean isSelect;
    private AddressAdapter adapter;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_real_name)
    RecyclerView recycle;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;

    private List<AddressList.ConsigneeListBean> list;
    /**
     * Raw list of product ids from the "productIds" extra; it stays empty when the extra is
     * missing or is not an ArrayList, and it is sent as productList in the request.
     */
    private ArrayList productIds = new ArrayList();

    @Override
    protected void initView() {
        tvTitle.setText("我的收货地址");
        tvTitle.setVisibility(View.VISIBLE);
        // The list starts empty, so the add button's size check works before the first load
        // finishes.
        list = new ArrayList<>();
        adapter = new AddressAdapter(this);
        isSelect = getIntent().getBooleanExtra("select", false);
        if (getIntent().getSerializableExtra("productIds") instanceof ArrayList) {
            productIds = (ArrayList) getIntent().getSerializableExtra("productIds");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initData() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        getAddress();
        EventBus.getDefault().register(this);
    }

    private void getAddress() {
        HashMap map = new HashMap();
        map.put("productList", productIds);
        // JSONObject wraps the ArrayList as a JSON array, giving a body like
        // {"productList":[...]}.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getAddress(PrefTool.getString("token"), body)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<AddressList>(this) {

            @Override
            public void onSuccess(AddressList addressList) {
                list = addressList.getConsigneeList();
                adapter.updata(list);

                // Remaining slots come from the fixed cap of 10: with 3 addresses, the label
                // reports 3 created and 7 left.
                tvSurplus.setText("您已经创建" + list.size() + "个地址还可以创建" + (10 - list.size()) + "个");
                if (isSelect) {
                    // The picker listener is set only after data arrives, and set again on each
                    // reload; in normal mode this code gives items no click handler.
                    setItemClickListener();
                }
            }
        });
    }

    /**
     * 地址管理里面的item点击事件
     */
    private void setItemClickListener() {
        adapter.setOnItemClick((view, position) -> {
            if (adapter.list.get(position).isDeliver()) {
                // The whole address entry goes under the extra key "position", and the caller
                // reads it from the result Intent.
                setResult(RESULT_OK, new Intent().putExtra("position", adapter.list.get(position)));
                finish();
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            case R.id.bt_add:
                // Only a count of exactly 10 blocks adding, which matches the cap of 10 used in
                // the surplus label.
                if (list.size() == 10) {
                    toast("最多只能添加10个地址哦!");
                } else {
                    startActivity(new Intent(this, AddAddressActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        switch (msg) {
            case "ADDRESS":
                // Reloads the list, which also refreshes the surplus label and, in picker mode,
                // the item listener.
                getAddress();
                break;
        }
    }
}
