/*
 * Shows a product's reviews, 20 per page, filtered by the checked tag button, with pull-to-refresh
 * and load-more at the list's end. Every fetch goes through getRemarks. It reads the shared
 * pageNum and queryCondition, which the tag listener, the refresh listener and the load-more
 * listener set before calling it. A response for page 1 replaces the adapter's data, while later
 * pages are appended. A failed later page steps pageNum back so it is requested again. Each
 * response also rewrites the picture and appended-review tag labels with counts from the server.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.shop.Adapter.RemarkProductAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品评价
 */
public class ProductRemarkActivity extends BaseActivity {

    @BindView(game.lbtb.org.cn.R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_have_pictures)
    RadioButton rbHavePicture;
    @BindView(R.id.rb_append_remark)
    RadioButton rbAppendRemark;
    @BindView(R.id.rg_remark_tag)
    RadioGroup mRadioGroup;
    private RemarkProductAdapter adapter;
    /**
     * Product whose reviews are listed, read from the "id" intent extra.
     */
    private int productId;
    /**
     * One-based page to request next. It is reset to 1 by refresh and tag changes and raised by
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Filter sent to the server: 0 all, 1 rb_new, 2 rb_have_pictures, 3 rb_append_remark.
     */
    private int queryCondition = 0;
    /**
     * Page count from the last response, used to stop load-more.
     */
    private int maxPage;
    /**
     * Label format strings read once in initView. Each response formats the current counts into
     * them.
     */
    private String hasPictureFormat;
    private String appendRemarkFormat;
    private int haveImgCount;
    private int haveAddEvaluateCount;
    List<RemarkProduct.EvaluateListBean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        tvTitle.setText("商品评价");
        // Requires the intent to carry extras. getInt gives 0 when "id" is absent.
        productId = getIntent().getExtras().getInt("id");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RemarkProductAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Load-more fires when the list is within 4 items of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(4);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With maxPage 3, two load-more calls fetch pages 2 and 3. The next call finds
                // pageNum equal to maxPage and marks the footer as ended instead of fetching.
                if (pageNum < maxPage) {
                    pageNum++;
                    getRemarks(queryCondition);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });


        //查看评论图片
        adapter.setOnRemarkPicListener(new RemarkProductAdapter.SeeRemarkPic() {
            @Override
            public void seePics(List<String> pictures, int position) {
                // position indexes into this review's pictures, not into the review list.
                ImagePreview.getInstance()
                        .setContext(ProductRemarkActivity.this)
                        .setImageList(pictures)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setEnableDragClose(true)
                        // 开启
                        .start();
            }
        });
        rv.setAdapter(adapter);
        setRefresh();
        hasPictureFormat = getString(R.string.remark_tag_has_picture);
        appendRemarkFormat = getString(R.string.remark_tag_append);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any tag change restarts at page 1 so the response replaces the current rows. An
                // unknown id keeps the previous condition and still refetches.
                pageNum = 1;
                switch (checkedId) {
                    case R.id.rb_all:
                        queryCondition = 0;
                        break;
                    case R.id.rb_new:
                        queryCondition = 1;
                        break;
                    case R.id.rb_have_pictures:
                        queryCondition = 2;
                        break;
                    case R.id.rb_append_remark:
                        queryCondition = 3;
                        break;
                    default:
                        break;

                }
                getRemarks(queryCondition);
            }
        });
    }

    private void setRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh refetches page 1 of the current filter, replacing the list.
                pageNum = 1;
                getRemarks(queryCondition);
            }
        });
    }

    @Override
    protected void initData() {
        // list must exist before the first getRemarks, which clears it.
        list = new ArrayList<>();
        getRemarks(queryCondition);


    }

    //请求商品评论列表
    private void getRemarks(int condition) {
        list.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("queryCondition", condition);
        map.put("pageNum", pageNum);
        // Page size is fixed at 20 for all filters.
        map.put("pageSize", 20);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        Call<BaseBean<RemarkProduct>> productRemark = GlobalLication.getlication().getApi().getProductRemark(PrefTool.getString("token"),
                requestBody);
        productRemark.enqueue(new DataCallBack<BaseBean<RemarkProduct>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<RemarkProduct>> response) {
                // list now holds only the page just received.
                list = response.body().getData().getEvaluateList().getList();
                if (rbAll.isChecked() ) {
                    haveImgCount = response.body().getData().getEvaluateList().getHaveImgCount();
                    haveAddEvaluateCount = response.body().getData().getEvaluateList().getHaveAddEvaluateCount();
                    rbHavePicture.setText(String.format(hasPictureFormat, String.valueOf(haveImgCount)));
                    rbAppendRemark.setText(String.format(appendRemarkFormat, String.valueOf(haveAddEvaluateCount)));
                }
                // maxPage and both tag counts come from every response. For example, haveImgCount
                // 5 is formatted into the picture tag's label.
                maxPage = response.body().getData().getEvaluateList().getPages();
                haveImgCount = response.body().getData().getEvaluateList().getHaveImgCount();
                haveAddEvaluateCount = response.body().getData().getEvaluateList().getHaveAddEvaluateCount();
                rbHavePicture.setText(String.format(hasPictureFormat, String.valueOf(haveImgCount)));
                rbAppendRemark.setText(String.format(appendRemarkFormat, String.valueOf(haveAddEvaluateCount)));
                // Page 1 replaces the adapter data and re-enables load-more, which loadMoreEnd may
                // have switched off for a previous filter. Later pages are appended.
                if (pageNum == 1) {
                    adapter.replaceData(list);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    adapter.addData(list);
                }
                // The footer and the refresh header are both finished, whichever way the data was
                // applied.
                adapter.getLoadMoreModule().loadMoreComplete();
                refresh.finishRefresh();
            }

            // A network failure runs DataCallBack's own handling before rolling back the page. The
            // other two failure paths only roll back.
            @Override
            public void onFailure(Call<BaseBean<RemarkProduct>> call, Throwable t) {
                super.onFailure(call, t);
                failed();
            }

            @Override
            protected void onFailure(String msg) {
                failed();
            }

            @Override
            protected void onError(int code, String message) {
                failed();
            }

            // A failed page is asked for again by the next load more; the footer and the refresh
            // header are finished as on success.
            private void failed() {
                // A failed request for page 3 sets pageNum back to 2, and the footer shows a
                // failure. A failed first page keeps pageNum at 1 and only ends the refresh.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                refresh.finishRefresh();
            }
        });

    }

    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound here, and it closes the screen.
        if (view.getId() == game.lbtb.org.cn.R.id.iv_back) {
            finish();
        }
    }
}
