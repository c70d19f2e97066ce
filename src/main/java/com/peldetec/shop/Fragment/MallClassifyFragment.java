/*
 * Shows a two-pane product catalogue and swaps it for a keyword search result grid. The server's
 * first-level categories fill the left list; picking one loads that category's products into the
 * right grid a page at a time, and the grid pages forward as the user scrolls. A keyword returned
 * from SearchProductActivity replaces both panes with a result grid, and the back icon or back key
 * restores the catalogue. `maxPage` is shared: the category response writes it, and the search
 * grid's load-more listener reads it. `initView` must run before `initData`, because `initData`
 * uses `commodityAdapter`, which `initView` creates.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.peldetec.shop.Adapter.ClassLeftAdapter;
import com.peldetec.shop.Adapter.ClassRightAdapter;
import com.peldetec.shop.Adapter.CommodityAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.MallClassFirst;
import com.peldetec.shop.Bean.ProductByClass;
import com.peldetec.shop.Bean.ProductSearch;
import com.peldetec.shop.Bean.ProductShow;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.SpaceItemDecoration;
import com.peldetec.shop.search.SearchProductActivity;

import game.lbtb.org.cn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/*商城分类*/
public class MallClassifyFragment extends BaseFragment {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.search_bar)
    TextView searchBar;
    @BindView(R.id.rv)
    RecyclerView rvSearch;
    @BindView(R.id.gp_not)
    Group gpNotFound;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * First-level categories from the server, in left-list order, so a left-list position indexes
     * straight into this list.
     */
    private List<MallClassFirst.ListBean> classFirst;
    private ClassRightAdapter rightAdapter;
    private ClassLeftAdapter leftAdapter;
    private BaseLoadMoreModule rightLoadMoreModule;
    private List<ProductByClass.ListBean> productList;
    /**
     * Page numbers start at 1. A value of 1 makes the next category response replace the right
     * grid; higher values append to it.
     */
    private int rightPage = 1;
    /**
     * Page size sent with every category request, and the threshold for deciding that the last
     * page has arrived.
     */
    private int rightCount = 20;

    private CommodityAdapter commodityAdapter;
    private SpaceItemDecoration itemDecoration;
    private List<ProductShow> showList;
    /**
     * Paging state for the search grid; `keyword` is non-empty only while a search result is
     * active.
     */
    private int page = 1;
    private int maxPage;
    private String keyword;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mall_classify;
    }

    @Override
    protected void initView() {
        showList = new ArrayList<>();
        leftAdapter = new ClassLeftAdapter();
        rightAdapter = new ClassRightAdapter();
        // Every item animates with a scale-in each time it is bound, not only the first time.
        rightAdapter.setAnimationEnable(true);
        rightAdapter.setAnimationFirstOnly(false);
        rightAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new GridLayoutManager(getContext(), 2));
        itemDecoration = new SpaceItemDecoration(24);
        rvRight.addItemDecoration(itemDecoration);
        rvRight.setAdapter(rightAdapter);
        // Resets to page 1 before fetching, so the response replaces the grid instead of appending
        // to the previous category.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            rightPage = 1;
            leftAdapter.setCheckPosition(position);
            getProductByClassId(classFirst.get(position).getProduct_class_id());
        });
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (rightAdapter.getData().size() >= position)
                startActivity(new Intent(getActivity(), CommodityActivity.class)
                    .putExtra("id", rightAdapter.getData().get(position).getProduct_id()));
        });
        // The null check makes sure the load-more module is configured only once per fragment
        // instance.
        if (rightLoadMoreModule == null) {
            rightLoadMoreModule = rightAdapter.getLoadMoreModule();
            if (rightLoadMoreModule != null) {
                rightLoadMoreModule.setEnableLoadMore(true);
                // Load-more fires once the user scrolls within 4 items of the end of the grid.
                rightLoadMoreModule.setPreLoadNumber(4);
                rightLoadMoreModule.setOnLoadMoreListener(() -> {
                    rightPage++;
                    // The next page is fetched for whichever category is currently checked, not
                    // for the category that was checked when loading began.
                    getProductByClassId(classFirst.get(leftAdapter.getCheckPosition()).getProduct_class_id());
                });
            }
        }
        initSearchView();
    }

    private void initSearchView() {
        rvSearch.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with no data; rows arrive only through `searchProduct`.
        commodityAdapter = new CommodityAdapter(null);
        itemDecoration = new SpaceItemDecoration(24);
        rvSearch.addItemDecoration(itemDecoration);
        commodityAdapter.setAnimationEnable(true);
        commodityAdapter.setAnimationFirstOnly(false);
        commodityAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        commodityAdapter.getLoadMoreModule().setPreLoadNumber(4);
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CommodityActivity.class);
            Bundle bundle = new Bundle();
            // Search rows are `ProductShow` objects, so the product id is passed as an int extra
            // under "id" through a Bundle.
            bundle.putInt("id", ((ProductShow) adapter.getData().get(position)).getId());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        rvSearch.setAdapter(commodityAdapter);
        // Hidden until a search runs, so that only the category panes show at first.
        rvSearch.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Both lists are created before the request goes out, so callbacks and clicks that run
        // before the reply arrive find empty lists rather than null.
        productList = new ArrayList<>();
        classFirst = new ArrayList<>();
        getClassFirst();

        commodityAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with `maxPage` 3 and `page` 3, nothing is fetched and the grid is
                // marked as fully loaded. The search is re-run only when a keyword is present.
                if (page < maxPage) {
                    page++;
                    if (!TextUtils.isEmpty(keyword)) searchProduct(keyword);
                } else commodityAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    /*一级分类*/
    private void getClassFirst() {
        GlobalLication.getlication().getApi().getFirstClass(new Empty())
                .enqueue(new DataCallBack<BaseBean<MallClassFirst>>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<MallClassFirst>> response) {
                        // Replaces the whole category list with the server's list, which may be
                        // null. The null check below keeps an empty reply from triggering a
                        // product fetch.
                        classFirst = response.body().getData().getList();
                        leftAdapter.setNewData(classFirst);
                        // Loads the first category's products as soon as the categories arrive.
                        if (classFirst != null && classFirst.size() > 0)
                            getProductByClassId(classFirst.get(0).getProduct_class_id());
                    }
                });
    }

    /**
     * Posts a JSON body such as {"productClassId":7,"pageNo":2,"pageSize":20} and applies the
     * returned page to the right grid.
     */
    private void getProductByClassId(int id) {
        productList.clear();
        Map<String, Object> map = new HashMap<>(4);
        map.put("productClassId", id);
        map.put("pageNo", rightPage);
        map.put("pageSize", rightCount);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getProductByClassId(requestBody)
                .enqueue(new DataCallBack<BaseBean<ProductByClass>>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<ProductByClass>> response) {
                        // The response field named `list` holds the paging wrapper, with the page
                        // count and that page's items.
                        ProductByClass.PageInfo pageInfo = response.body().getData().list;
                        maxPage = pageInfo.getPages();
                        // A reply is applied only if its category is still the checked one, so a
                        // late reply for a category the user has left is dropped.
                        if (classFirst.get(leftAdapter.getCheckPosition()).getProduct_class_id() == id) {
                            if (rightPage == 1) {
                                productList = pageInfo.getList();
                                rightAdapter.replaceData(pageInfo.getList());
                                rvRight.smoothScrollToPosition(0);
                                // Example: a category with 15 products reports 1 page, so loading
                                // ends after the first page.
                                if (rightPage == pageInfo.getPages())
                                    rightLoadMoreModule.loadMoreEnd();
                            } else {
                                productList.addAll(pageInfo.getList());
                                rightAdapter.addData(pageInfo.getList());
                                // Example: with a page size of 20, a later page of 12 items means
                                // no more pages follow.
                                if (pageInfo.getList().size() < rightCount)
                                    rightLoadMoreModule.loadMoreEnd();
                            }
                        }
                        // This runs even for dropped replies. A full page of 20 marks the load as
                        // complete so the next scroll can trigger another one; a shorter page does
                        // not call `loadMoreComplete`.
                        if (pageInfo.getList().size() == rightCount)
                            rightLoadMoreModule.loadMoreComplete();
                    }
                });
    }

    @OnClick({R.id.search_bar, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_bar:
                startActivity(new Intent(getActivity(), SearchProductActivity.class));
                break;
            case R.id.iv_back:
                // While search results are showing, this clears the keyword, hides the back icon
                // and returns to the category panes. Otherwise it restarts MainActivity at page 0
                // in "hot" mode, with a cleared task.
                if (rvSearch.getVisibility() == View.VISIBLE) {
                    searchBar.setText("搜索");
                    keyword = "";
                    showList.clear();
                    rvLeft.setVisibility(View.VISIBLE);
                    rvRight.setVisibility(View.VISIBLE);
                    gpNotFound.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                } else
                    startActivity(new Intent(getContext(), MainActivity.class)
                            .putExtra("page", 0)
                            .putExtra("mode", "hot")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
    }

    /**
     * Returns true, meaning the back press was handled, only when it closes the search grid;
     * returns false otherwise.
     */
    @Override
    public boolean onKeyBackPressed() {
        if (rvSearch.getVisibility() == View.VISIBLE) {
            searchBar.setText("搜索");
            showList.clear();
            rvLeft.setVisibility(View.VISIBLE);
            rvRight.setVisibility(View.VISIBLE);
            gpNotFound.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            return true;
        } else return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is `Activity.RESULT_CANCELED`. In that case the search grid is shown with
        // its list cleared, and the request code is not checked.
        if (resultCode == 0) {
            searchBar.setText("搜索");
            showList.clear();
            gpNotFound.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            rvLeft.setVisibility(View.GONE);
            rvRight.setVisibility(View.GONE);
            // Falls back to an empty keyword when the "keyword" extra is missing.
            keyword = data.getExtras().getString("keyword", "");
            searchBar.setText(keyword);
            searchProduct(keyword);
        }
    }

    /**
     * Clears the old results and turns load-more off, then posts {"name": keyword} and rebuilds
     * the grid from the reply.
     */
    private void searchProduct(String keyword) {
        showList.clear();
        commodityAdapter.getLoadMoreModule().setEnableLoadMore(false);
        rvSearch.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>(1);
        map.put("name", keyword);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().searchProduct(requestBody)
                .enqueue(new DataCallBack<BaseBean<ProductSearch>>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<ProductSearch>> response) {
                        List<ProductSearch.ProductMapListBean> productMapList = response.body().getData().getProductMapList();
                        // An empty or null result shows the not-found group in place of the grid.
                        if (productMapList == null || productMapList.size() == 0) {
                            gpNotFound.setVisibility(View.VISIBLE);
                            rvSearch.setVisibility(View.GONE);
                        } else {
                            gpNotFound.setVisibility(View.GONE);
                            for (int i = 0; i < productMapList.size(); i++) {
                                ProductShow productShow = new ProductShow();
                                productShow.setId(productMapList.get(i).getProduct().getProductId());
                                // Each row takes its image from the product's first picture and
                                // its unit from the first SKU's type.
                                productShow.setImg(productMapList.get(i).getProductImgs().get(0).getProductImg());
                                productShow.setName(productMapList.get(i).getProduct().getProductName());
                                productShow.setPrice(String.valueOf(productMapList.get(i).getProduct().getProductPrice()));
                                productShow.setUnit(productMapList.get(i).getSkuList().get(0).getSku().getSkuType());
                                showList.add(productShow);
                            }
                            // `showList` holds only this reply's rows, because it was cleared
                            // before the request was sent.
                            commodityAdapter.replaceData(showList);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<ProductSearch>> call, Throwable t) {
                        // On failure the error is only logged, and the views stay as
                        // `searchProduct` left them.
                        Log.i("cs", "search falure" + t.getMessage());
                    }
                });
    }
}
