/*
 * Shows the signed-in user's product reviews as a paged list with load-more, and opens the
 * product, edit-review or append-review screen from taps within a row. getMyRemark requests page
 * number page with 20 items using the stored token; page 1 replaces the adapter data and later
 * pages append to it. The load-more listener advances page until it reaches maxPage from the last
 * response, and a failed later page steps page back so the next attempt asks for it again. The
 * EventBus strings "ORDER_REMARK" and "PRODUCT_REMARK" reset to page 1 and reload; registration
 * happens in initView and ends in onDestroyView.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.RemarkProductAdapter;
import com.peldetec.shop.Adapter.RemarkedAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.MyRemark;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.RemarkWriteActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import game.lbtb.org.cn.R;

import java.io.Serializable;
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

public class RemarkedFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 1-based number of the last requested page; changed only by load-more, the failure rollback
     * and the reset events.
     */
    private int page = 1;
    private RemarkedAdapter adapter;
    /**
     * Holds only the latest page as returned by the server, not the whole list.
     */
    private List<MyRemark.EvaluateListBean.ListBean> list;
    /**
     * Total page count from the latest response; it is 0 before the first response, so load-more
     * before then ends at once.
     */
    private int maxPage;


    @Override
    protected int getContentViewLayoutID() {
        return com.peldetec.shop.R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RemarkedAdapter();
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(com.peldetec.shop.R.id.view, com.peldetec.shop.R.id.iv_pic, com.peldetec.shop.R.id.btn_append_remark, com.peldetec.shop.R.id.tv_change_remark);
        //打开加载动画
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        // Requests the next page while 4 rows still remain before the end.
        adapter.getLoadMoreModule().setPreLoadNumber(4);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with maxPage 3 and page 3 the next trigger calls loadMoreEnd
                // instead of asking for page 4.
                if (page < maxPage) {
                    page++;
                    getMyRemark();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.setOnRemarkPicListener(new RemarkProductAdapter.SeeRemarkPic() {
            @Override
            public void seePics(List<String> pics, int position) {
                // position indexes into pics, so the preview opens on the tapped picture.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setImageList(pics)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setEnableDragClose(true)
                        .start();
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position.
                MyRemark.EvaluateListBean.ListBean item = (MyRemark.EvaluateListBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The row area and the picture both open the product page by product id.
                    case com.peldetec.shop.R.id.view:
                    case com.peldetec.shop.R.id.iv_pic:
                        startActivity(new Intent(getActivity(), CommodityActivity.class).putExtra("id", ((MyRemark.EvaluateListBean.ListBean) adapter.getData().get(position)).getProductId()));
                        break;
                    case com.peldetec.shop.R.id.tv_change_remark:
                        // Editing passes the review id, the whole item (cast to Serializable, so
                        // the bean must implement it), both order ids, the row position and the
                        // isChange flag.
                        startActivity(new Intent(getActivity(),
                                RemarkWriteActivity.class).
                                putExtra("evaluateId", item.getEvaluateId()).
                                putExtra("data", (Serializable) item)
                                .putExtra("orderId", item.getOrderId())
                                .putExtra("newOrderItemId", item.getNewOrderItemId())
                                .putExtra("position", position)

                                .putExtra("isChange", item.getIsChange()));
                        Logger.i("orderIdx:" + item.getOrderId());
                        Logger.i("NewOrderItemIdfx:" + item.getNewOrderItemId());
                        break;
                    case com.peldetec.shop.R.id.btn_append_remark:
                        // Appending marks "type" as "append" and sends only the item and review
                        // id, without order ids.
                        startActivity(new Intent(getActivity(), RemarkWriteActivity.class).putExtra("type", "append").putExtra("data", (Serializable) item).putExtra("evaluateId", item.getEvaluateId()));
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {
        getMyRemark();
    }

    private void getMyRemark() {
        Map<String, Object> map = new HashMap<>();
        // pageSize 20 and mall 2 are fixed; only pageNum changes between requests.
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("mall", 2);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The token is read from PrefTool on every request rather than cached.
        GlobalLication.getlication().getApi().getMyRemark(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<MyRemark>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<MyRemark>> response) {
                list = response.body().getData().getEvaluateList().getList();
                maxPage = response.body().getData().getEvaluateList().getPages();
                // Page 1 replaces the rows and switches load-more back on; later pages append.
                if (page == 1) {
                    adapter.replaceData(list);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    adapter.addData(list);
                }
                // Called after both branches so the next scroll can trigger load-more again.
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onFailure(Call<BaseBean<MyRemark>> call, Throwable t) {
                super.onFailure(call, t);
                Logger.i("getMyRemark Fail" + t.getMessage());
                // Undoes the increment from onLoadMore so a retry asks for the same page; a failed
                // page 1 leaves the rows as they were.
                if (page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String st) {
        switch (st) {
            // A new, changed or appended review resets to page 1 and reloads the list from the start.
            case "ORDER_REMARK":
            case "PRODUCT_REMARK":
                page = 1;
                // list stays null until the first successful response.
                if (list != null) {
                    list.clear();
                }
                getMyRemark();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
}
