/*
 * Shows the user's shop browsing history in a list, loads it from the server, and lets the user
 * select entries and delete them in bulk. Each entry carries a check status: the edit toggle sets
 * every entry to -1 on entering manage mode and to 0 on leaving it, and selection sets 1.
 * setCheckStatus rebuilds positonList and deleteList from those statuses; it runs after select-all
 * and on each "CHANGE" bus event, and delHistory relies on both lists being current. A "DISMISS"
 * bus event closes the loading dialog that initData and delHistory open.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.HistoryAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.MallHistory;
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

/**
 * 商城浏览历史
 */
public class MallHistoryActivity extends BaseActivity {

    @BindView(R.id.cbx_all)
    CheckBox cbAll;
    @BindView(R.id.btm_bar)
    ConstraintLayout bottomBar;
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.gp_empty)
    Group empty;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    /**
     * Has no binding annotation, so initView looks it up by id; clicks on the same id still reach
     * onViewClicked through the binding.
     */
    TextView tvRight;
    @BindView(game.lbtb.org.cn.R.id.iv_to_top)
    ImageView ivToTop;
    private HistoryAdapter adapter;
    /**
     * Indices into historyList of the selected entries, in ascending order because setCheckStatus
     * adds them while walking up the list; delHistory removes rows at these indices.
     */
    private List<Integer> positonList;
    /**
     * Browsing ids of the selected entries as strings, sent as the browsingIds array of the delete
     * request.
     */
    private List<String> deleteList;
    private List<MallHistory.DateBrowsingHistoryListBean> historyList;
    private int checkedNumber;

    @Override
    protected void initView() {
        positonList = new ArrayList<>();
        deleteList = new ArrayList<>();
        historyList = new ArrayList<>();

        tvRight = findViewById(R.id.tv_edit);
        tvRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_history;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        adapter = new HistoryAdapter(getApplicationContext());
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(30);
        recycle.addItemDecoration(spaceItemDecoration);
        adapter.setOnClickListener(new HistoryAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The product id is stored as a string and parsed here, so a non-numeric value
                // throws NumberFormatException.
                int id = Integer.parseInt(historyList.get(position).getProductId());
                startActivity(new Intent(MallHistoryActivity.this, CommodityActivity.class).putExtra("id", id));
            }
        });

        ListenerHelperKt.addRvScrollListener(5, ivToTop, recycle);

        getHistory();

        // The dialog stays up until a "DISMISS" event reaches onMessageEvent.
        showDialog();
    }

    /**
     * 根据条目选中状态更新全选框，并收集待删除的条目
     */
    private void setCheckStatus() {
        // Only status 1 counts as selected, so -1 and 0 both count as unselected. Example:
        // statuses [1,-1,1] give checkedNumber 2, deleteList holding the first and third browsing
        // ids, positonList [0,2], and an unchecked select-all box because 2 is not 3.
        checkedNumber = 0;
        deleteList.clear();
        positonList.clear();
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getCheckStatus() == 1) {
                checkedNumber++;
                deleteList.add(String.valueOf(historyList.get(i).getBrowsingId()));
                positonList.add(i);
            }
        }
        // With an empty list neither loop runs, so the box keeps whatever state it already had.
        if (checkedNumber != historyList.size()) {
            for (int i = 0; i < historyList.size(); i++) {
                cbAll.setChecked(false);
            }
        } else {
            for (int i = 0; i < historyList.size(); i++) {
                cbAll.setChecked(true);
            }
        }
    }

    /**
     * 全选/全不选
     */
    private void checkStatus() {
        checkedNumber = 0;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getCheckStatus() == 1) {
                checkedNumber++;
            }
        }
        // Any unselected entry makes this select everything; only when all are already selected
        // does it clear them all. Example: with 2 of 3 selected, all three are set to 1.
        if (checkedNumber != historyList.size()) {
            for (int i = 0; i < historyList.size(); i++) {
                historyList.get(i).setCheckStatus(1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(true);
            }
        } else {
            for (int i = 0; i < historyList.size(); i++) {
                historyList.get(i).setCheckStatus(-1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(false);
            }
        }
        // Rebuilds the delete lists, because the loops above change statuses without touching
        // those lists.
        setCheckStatus();
    }

    /**
     * 是否为空
     */
    private void isEmpty() {
        // The bottom bar is hidden here only when the list is empty; it is shown only by entering
        // manage mode.
        if (historyList.size() > 0) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
            tvRight.setVisibility(View.VISIBLE);
        } else {
            if (empty != null) {
                empty.setVisibility(View.VISIBLE);
            }
            bottomBar.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * 获取浏览历史
     */
    private void getHistory() {
        Map<String, Object> map = new HashMap<>();
        map.put("mall", 2);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getHistory(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<MallHistory>>(this) {
            @Override
            protected void succeed(Response<BaseBean<MallHistory>> response) {
                // Empties the previous list object before pointing the field at the list from the
                // response, which is then handed to the adapter.
                historyList.clear();
                historyList = response.body().getData().getDateBrowsingHistoryList();
                adapter.updata(historyList);
                isEmpty();
            }

            @Override
            public void onFailure(Call<BaseBean<MallHistory>> call, Throwable t) {
                // Failures are only logged, so the list and the empty view keep their previous
                // state.
                Logger.e("MallHistory History failure" + t.getMessage());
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

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.cbx_all, R.id.btn_del, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // The label text serves as the mode flag: while it reads 管理, a click enters manage
                // mode and shows the delete bar; otherwise the click leaves manage mode.
                if (tvRight.getText().equals("管理")) {
                    bottomBar.setVisibility(View.VISIBLE);
                    tvRight.setText("取消");
                    // Entering manage mode drops any earlier selection and marks every entry -1.
                    deleteList.clear();
                    positonList.clear();
                    for (int i = 0; i < historyList.size(); i++) {
                        historyList.get(i).setCheckStatus(-1);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                } else {
                    bottomBar.setVisibility(View.GONE);
                    tvRight.setText("管理");
                    for (int i = 0; i < historyList.size(); i++) {
                        // Leaving manage mode sets every status to 0; the selection lists are not
                        // cleared here, and the next setCheckStatus rebuilds them.
                        historyList.get(i).setCheckStatus(0);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                }
                break;
            case R.id.cbx_all:
                checkStatus();
                break;
            case R.id.btn_del:
                delHistory();
                break;
        }
    }

    /**
     * 删除浏览历史
     */
    private void delHistory() {
        showDialog();
        Gson gson = new Gson();
        // Gson writes deleteList as a JSON string array, so the body looks like
        // {"browsingIds":["12","15"]}.
        String browsingIds = gson.toJson(deleteList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"browsingIds\":" + browsingIds + "}");
        GlobalLication.getlication().getApi().deleteHistory(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // Removes from the last index down, so each removal leaves the smaller indices
                // still to come unchanged. With positions [1,3], index 3 goes first; removing 1
                // first would shift the old index 3 to 2.
                for (int i = positonList.size() - 1; i >= 0; i--) {
                    historyList.remove(positonList.get(i).intValue());
                }
                positonList.clear();
                deleteList.clear();
                ToastUtils.showToast(MallHistoryActivity.this, "删除成功");
                adapter.notifyDataSetChanged();
                isEmpty();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        switch (msg) {
            case "DISMISS":
                dismissDialog();
                break;
            case "CHANGE":
                // Re-reads all statuses, so the select-all box and the delete lists follow
                // selection changes made item by item.
                setCheckStatus();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history each time the screen comes back to the foreground.
        getHistory();
    }
}
