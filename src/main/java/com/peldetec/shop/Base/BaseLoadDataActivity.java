/*
 * Base for a screen that shows a paged server list in a RecyclerView: initView sets the title and
 * a LoadDataAdapter whose rows are drawn by convertItemView, initData requests page 1, and each
 * response goes to handleData, which must fill list, and maxPage for paging, before the adapter is
 * updated. The shared page counter moves forward on load-more and back on a failed load-more; map
 * carries page and pageSize for the request.
 */
package com.peldetec.shop.Base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.shop.net.BaseResponse;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;

import game.lbtb.org.cn.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseLoadDataActivity<T, U> extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    protected BaseQuickAdapter adapter;
    protected T data;
    protected List<U> list;
    /**
     * page starts at 1; maxPage stays -1 until a subclass sets it, and while it is -1 no load-more
     * listener is registered.
     */
    protected int page = 1;
    protected int maxPage = -1;
    protected Map<String, Object> map = new HashMap<>(3);

    class LoadDataAdapter extends BaseQuickAdapter<U, BaseViewHolder> implements LoadMoreModule {
        LoadDataAdapter() {
            super(BaseLoadDataActivity.this.getItemView());
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable U item) {
            BaseLoadDataActivity.this.convertItemView(holder, item);
        }
    }

    @CallSuper
    @Override
    protected void initView() {
        tvTitle.setText(title());
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new LoadDataAdapter();
        rv.setAdapter(adapter);
        adapter.setAnimationFirstOnly(false);
        // Load-more fires when 4 items remain below the visible ones.
        adapter.getLoadMoreModule().setPreLoadNumber(4);
    }

    protected void refreshData() {
        page = 1;
        requestNetworkData();
    }

    @CallSuper
    @Override
    protected void initData() {
        requestNetworkData();
    }

    private void requestNetworkData() {
        // map is filled before getNetworkMethod is called, so an implementation that reads it gets
        // the current page with a page size of 20.
        map.put("page", page);
        map.put("pageSize", 20);
        getNetworkMethod().compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<T>(this) {

            @Override
            public void onSuccess(T t) {
                handleData(t);
                // The listener is registered only on a first-page response with a known maxPage;
                // e.g. with maxPage 3, scrolling loads page 2, then 3, and the next trigger calls
                // loadMoreEnd.
                if (maxPage != -1 && page == 1) {
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        if (page < maxPage) {
                            page++;
                            requestNetworkData();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    });
                }
                // Page 1, as after refreshData, replaces the adapter's items and re-enables
                // load-more; later pages append.
                if (page == 1) {
                    adapter.replaceData(list);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    adapter.addData(list);
                }
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                // On a failed load-more the counter is stepped back, e.g. page 2 returns to 1, so
                // the next trigger retries page 2.
                if (page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                loadErrorView();
            }
        });
    }

    public void loadEmptyView() {
        tvNodata.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    public void loadErrorView() {
    }

    protected abstract void handleData(T data);

    protected abstract Observable<BaseResponse<T>> getNetworkMethod();

    protected abstract void convertItemView(BaseViewHolder helper, U item);

    protected abstract String title();

    protected abstract int getItemView();

    @Override
    protected int getLayoutId() {
        return com.peldetec.shop.R.layout.activity_recyclerview;
    }
}
