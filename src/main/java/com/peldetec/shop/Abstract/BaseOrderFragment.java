/*
 * Shows a paged, pull-to-refresh list of orders and runs order actions whose outcomes are
 * broadcast as string events. getOrders posts a JSON request with the current page, pageSize 10
 * and an optional status filter from getOrderType, then replaces or extends list and hands it to
 * the subclass's updateOrder. Refresh resets page to 1, load-more advances it while it is below
 * maxPage, and onResume refetches after the first showing while visible. cancelOrder, deleteOrder
 * and receiveOrder report through EventBus, and onMessageEvent either reloads from page 1 or
 * closes the dialog and refresh indicators.
 */
package com.peldetec.shop.Abstract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the status filter and render the list. Any override of initView must call
 * super, because list is created there.
 */
public abstract class BaseOrderFragment extends BaseFragment {

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(game.lbtb.org.cn.R.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R.id.tv_none)
    public TextView tvNone;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after release,
     * the bound fields are null.
     */
    Unbinder unbinder;

    /**
     * Holds the orders loaded so far. For page 1 it is replaced by the response's list object; for
     * later pages the new page is appended.
     */
    protected List<OrderListNew.OrderInfoListBean.ListBean> list;

    /**
     * The 1-based page to request. maxPage is the page count from the last successful response,
     * and load-more stops once page reaches it.
     */
    private int page = 1;
    private int maxPage;
    /**
     * Lets the first onResume skip a fetch, since initData has already started one.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this call binds them to the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_refresh_recyclerview;
    }

    @CallSuper
    @Override
    protected void initView() {
        // list must exist before the refresh listeners or onMessageEvent call list.clear().
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        setRefresh();
        getOrders();
        // From here on, onMessageEvent receives string events posted by this fragment's actions
        // and by any other poster.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when the fragment is resumed again after its first resume and is visible
        // to the user, for example when returning from another screen.
        if (!isFirst && getUserVisibleHint()) {
            getOrders();
        }
        isFirst = false;
    }

    private void getOrders() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        int type;
        // Assigns and tests in one step. A type of 0 or less leaves orderStatus out, so every
        // status is requested.
        if ((type = getOrderType()) > 0) {
            map.put("orderStatus", type);
        }


        // Example: for page 3 with type 2, the JSON body holds orderStatus 2, page 3, pageSize 10
        // and mall 2.
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("mall", 2);

        JSONObject object = new JSONObject(map);
        // The map is serialized into a JSON body, and the saved token is sent with it to authorize
        // the call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getOrderNew(PrefTool.getString("token"),body)
                .enqueue(new DataCallBack<BaseBean<OrderListNew>>(getActivity()) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderListNew>> response) {
                        // The view may have been destroyed while the request was in flight; unbind
                        // then nulled recycler, so only the dialog is closed.
                        if (recycler == null) {
                            dismissDialog();
                            return;
                        }
                        // Renders only when the activity is still alive and the response carries
                        // an order list; otherwise the else branch shows the empty state.
                        if (getActivity() != null && !getActivity().isFinishing() && response.body().getData().getOrderInfoList()!=null) {
                            if (page == 1) {
                                list = response.body().getData().getOrderInfoList().getList();
                            } else {
                                // A load-more response is appended, so updateOrder always receives
                                // every loaded page, not only the newest.
                                list.addAll(response.body().getData().getOrderInfoList().getList());
                            }
                            // An empty result hides the recycler and shows tvNone. In that case
                            // updateOrder is not called, so it only ever sees a non-empty list.
                            if (list.size() == 0) {
                                recycler.setVisibility(View.GONE);
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                recycler.setVisibility(View.VISIBLE);
                                tvNone.setVisibility(View.GONE);
                                updateOrder(list);
                            }
                            // Saves the page count that the load-more listener compares page
                            // against.
                            maxPage = response.body().getData().getOrderInfoList().getPages();
                            refresh.finishLoadMore();
                            refresh.finishRefresh();
                            // This class's own handler has no case for ORDER_REFRESH, so only
                            // other subscribers can act on it.
                            EventBus.getDefault().post("ORDER_REFRESH");
                        } else{
                            // Takes back the increment made by load-more so the same page is
                            // requested next time. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            recycler.setVisibility(View.GONE);
                            tvNone.setVisibility(View.VISIBLE);
                            refresh.finishLoadMore();
                            refresh.finishRefresh();
                        }
                        // Reached on both branches, so the dialog opened in getOrders is always
                        // closed once a response arrives.
                        dismissDialog();
                    }
                });
    }

    /**
     * Order status to filter by; a value of 0 or less requests orders of every status.
     */
    protected abstract int getOrderType();

    /**
     * Receives the full accumulated list of all loaded pages; it is called only with a non-empty
     * list.
     */
    protected abstract void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> orderInfoList);

    /**
     * Sends {"orderId": "..."}, with the id escaped by JSONObject.quote. Only HTTP 200 with body
     * code 100 posts ORDER_CANCEL, which reloads the list through onMessageEvent; any other
     * outcome posts DISMISS.
     */
    protected void cancelOrder(String orderId) {
        // onMessageEvent shows the loading dialog on this event before the request starts.
        EventBus.getDefault().post("ORDER_PROCESSING");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , "{\"orderId\":"+JSONObject.quote(orderId)+"}");
        GlobalLication.getlication().getApi().cancelOrder(PrefTool.getString("token"),body).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_CANCEL");
                    } else {
                        EventBus.getDefault().post("DISMISS");
                    }
                } else {
                    EventBus.getDefault().post("DISMISS");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post("DISMISS");
            }
        });
    }

    /**
     * Follows the same request and event flow as cancelOrder, but posts ORDER_DELETE on success.
     */
    protected void deleteOrder(String orderId) {
        EventBus.getDefault().post("ORDER_PROCESSING");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , "{\"orderId\":"+JSONObject.quote(orderId)+"}");
        GlobalLication.getlication().getApi().deleteOrder(PrefTool.getString("token"),body).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_DELETE");
                    } else {
                        EventBus.getDefault().post("DISMISS");
                    }
                } else {
                    EventBus.getDefault().post("DISMISS");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post("DISMISS");
            }
        });
    }

    /**
     * Follows the same request and event flow as cancelOrder, but posts ORDER_RECEIVE on success.
     */
    protected void receiveOrder(String orderId) {
        EventBus.getDefault().post("ORDER_PROCESSING");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , "{\"orderId\":"+JSONObject.quote(orderId)+"}");
        GlobalLication.getlication().getApi().receiveOrder(PrefTool.getString("token"),body).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_RECEIVE");
                    } else {
                        EventBus.getDefault().post("DISMISS");
                    }
                } else {
                    EventBus.getDefault().post("DISMISS");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post("DISMISS");
            }
        });
    }

    private void setRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1 and empties list before refetching.
            page = 1;
            list.clear();
            getOrders();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: with page 2 and maxPage 3, page 3 is requested. Once page reaches 3, a
            // toast is shown instead of a request.
            if (page < maxPage) {
                page++;
                getOrders();
            } else {
                ToastUtils.showToast(getActivity(), "没有更多数据了");
                // Without this call the load-more footer would keep spinning, because no request
                // will finish it.
                refresh.finishLoadMore();
            }

        });
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the handler can touch views even when
     * the event was posted from a network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            // Each of these five events reloads the list from page 1.
            case "ORDER_CANCEL":
            case "ORDER_REMARK":
            case "ORDER_SUBMIT":
            case "ORDER_RECEIVE":
            case "ORDER_DELETE":
                page = 1;
                list.clear();
                getOrders();
                break;
            case "ORDER_PROCESSING":
                showDialog();
                break;
            // Follows a failed order action and closes the dialog and any running refresh or
            // load-more indicator.
            case "DISMISS":
                dismissDialog();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                break;
        }
    }
}
