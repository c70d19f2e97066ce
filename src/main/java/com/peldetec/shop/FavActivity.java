/*
 * Shows the user's favourites as a list or a grid, with a manage mode for selecting and deleting
 * items. getFav loads them on start and on every resume into cartList, which the adapter shows.
 * Each item has a check status: -1 is set when manage mode is entered, 0 when it is left, and only
 * 1 counts as selected. setCheckStatus rebuilds the selection count, the ids to delete and their
 * positions from those flags. It must run after every change to the flags or to cartList, because
 * delFav sends deleteList and removes items at positonList. EventBus "CHANGE" events call it, and
 * "DISMISS" events close the loading dialog.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldetec.shop.Adapter.FavAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SpaceItemDecoration;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.helper.ListenerHelperKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FavActivity extends BaseActivity {

    @BindView(R.id.tv_edit)
    TextView tvRight;
    @BindView(R.id.gp_empty)
    Group empty;
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.iv_switch_layout)
    ImageView ivSwithLayout;
    @BindView(R.id.cbx_all)
    CheckBox cbAll;
    @BindView(game.lbtb.org.cn.R.id.iv_to_top)
    ImageView ivToTop;
    private GridLayoutManager gridLayoutManager;
    private FavAdapter adapter;
    /**
     * Collect ids of the selected items as strings, sent by delFav; rebuilt only by
     * setCheckStatus.
     */
    private List<String> deleteList;
    private int checkedNumber;
    /**
     * Indexes in cartList of the selected items, in ascending order because setCheckStatus scans
     * from 0 upward; delFav relies on that order.
     */
    private List<Integer> positonList;
    @BindView(R.id.btm_bar)
    ConstraintLayout bottomBar;
    /**
     * Replaced by the server's list on every successful getFav, so item positions in the adapter
     * match indexes here.
     */
    private List<Fav.CollectShopListBean> cartList;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fav;
    }

    @Override
    protected void initView() {
        positonList = new ArrayList<>();
        deleteList = new ArrayList<>();
        cartList = new ArrayList<>();
        tvTitle.setText("收藏夹");
        tvRight.setText("管理");
        tvRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so "CHANGE" and "DISMISS" events reach
        // this screen only while it exists.
        EventBus.getDefault().register(this);
        // Starts with one column, a plain list. The adapter gets the same layout manager, and
        // switchLayout changes its span count.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new FavAdapter(getApplicationContext(), gridLayoutManager);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.addItemDecoration(new SpaceItemDecoration(30));
        adapter.setOnClickListener(i -> {
            startActivity(new Intent(FavActivity.this, CommodityActivity.class)
                    .putExtra("id", cartList.get(i).getProduct().getProductId()));
        });
        //添加 recycle 监听器，监听到指定行数后显示 返回顶部图标
        ListenerHelperKt.addRvScrollListener(5, ivToTop, recycle);
        getFav();
        // The dialog opened here is closed when a "DISMISS" event arrives in onMessageEvent.
        showDialog();
    }

    /**
     * 设置复选框的选中状态
     */
    private void setCheckStatus() {
        // Rebuilds all the selection state from scratch. For example, with flags [1, -1, 1] the
        // count is 2, positions are [0, 2] and "select all" is unchecked because 2 is not 3.
        checkedNumber = 0;
        deleteList.clear();
        positonList.clear();
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getCollectShop().getCheckStatus() == 1) {
                checkedNumber++;
                deleteList.add(String.valueOf(cartList.get(i).getCollectShop().getCollectShopId()));
                positonList.add(i);
            }
        }
        // With an empty list both the count and the size are 0, so "select all" ends up checked,
        // although the loop body never runs and the checkbox is not touched.
        if (checkedNumber != cartList.size()) {
            for (int i = 0; i < cartList.size(); i++) {
                cbAll.setChecked(false);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cbAll.setChecked(true);
            }
        }
    }

    /**
     * 全选按钮
     */
    private void checkStatus() {
        // Toggles all items. If any item is unselected, every flag becomes 1; if all are already
        // selected, every flag becomes -1. setCheckStatus then brings the derived lists up to
        // date.
        checkedNumber = 0;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getCollectShop().getCheckStatus() == 1) {
                checkedNumber++;
            }
        }
        if (checkedNumber != cartList.size()) {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).getCollectShop().setCheckStatus(1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(true);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).getCollectShop().setCheckStatus(-1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(false);
            }
        }
        setCheckStatus();
    }

    /**
     * 显示或隐藏缺省页背景
     */
    private void isEmpty() {
        // An empty list hides the manage button and the bottom bar and shows the empty-state
        // group. A non-empty list brings back only the manage button, because the bottom bar stays
        // tied to manage mode.
        if (cartList.size() > 0) {
            empty.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    private void getFav() {
        Map<String, Object> map = new HashMap<>();
        // The request body is {"mall": 2}, sent with the stored "token" preference.
        map.put("mall", 2);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getFav(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<Fav>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<Fav>> response) {
                        cartList.clear();
                        // The selection flags now come from the server's data, so setCheckStatus
                        // must run again before deleteList or positonList is used.
                        cartList = response.body().getData().getCollectShopList();
                        adapter.updata(cartList);
                        setCheckStatus();
                        isEmpty();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Fav>> call, Throwable t) {
                        Log.i("cs", "FavActivity getFav failure" + t.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.cbx_all, R.id.btn_del, R.id.tv_edit, R.id.iv_switch_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back://返回
                finish();
                break;
            case R.id.cbx_all://全选
                checkStatus();
                break;
            case R.id.btn_del://删除
                delFav();
                break;
            case R.id.tv_edit://管理，取消
                // The button text is the mode flag. "管理" means manage mode is off: entering it
                // shows the bottom bar and sets every flag to -1. Leaving it sets every flag to 0
                // and rebuilds the selection, which empties it.
                if (tvRight.getText().equals("管理")) {
                    bottomBar.setVisibility(View.VISIBLE);
                    tvRight.setText("取消");
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).getCollectShop().setCheckStatus(-1);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                } else {
                    bottomBar.setVisibility(View.GONE);
                    tvRight.setText("管理");
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).getCollectShop().setCheckStatus(0);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                    setCheckStatus();
                }
                break;
            case R.id.iv_switch_layout://切换收藏夹的布局
                switchLayout();
                break;
            default:
                break;
        }
    }

    /**
     * 删除收藏夹中选中的商品
     */
    private void delFav() {
        // Sends the ids from the last setCheckStatus as {"collectShopIdList":[...]}; the selection
        // must be current before this is called.
        showDialog();
        String json = new Gson().toJson(deleteList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"collectShopIdList\":" + json + "}");
        GlobalLication.getlication().getApi().deleteFavs(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Removes items from the highest index down so that earlier removals don't
                        // shift later ones. For positions [1, 3], index 3 is removed first and
                        // then index 1.
                        for (int i = positonList.size() - 1; i >= 0; i--) {
                            cartList.remove((int) positonList.get(i));
                        }
                        // Runs after the removal so that the count, ids and positions describe the
                        // shortened list.
                        setCheckStatus();
                        ToastUtils.showToast(FavActivity.this,"删除成功");
                        adapter.notifyDataSetChanged();
                        isEmpty();

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "CHANGE":
                setCheckStatus();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the favourites every time the screen returns to the foreground, which replaces
        // cartList and resets the selection to the server's flags.
        getFav();
    }

    /**
     * 将收藏夹设置为列表/网格布局
     */
    private void switchLayout() {
        // Switches between one and three columns; the icon shows the layout that the next tap will
        // switch to.
        if (gridLayoutManager.getSpanCount() == 1) {
            gridLayoutManager.setSpanCount(3);
            ivSwithLayout.setImageResource(R.mipmap.turn_list);
        } else {
            gridLayoutManager.setSpanCount(1);
            ivSwithLayout.setImageResource(R.mipmap.turn_grid);
        }
        // Every item is marked changed so that already bound rows are redrawn for the new column
        // count.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
