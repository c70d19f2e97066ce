/*
 * Shows the shipping information for one order item, with one swipeable page per parcel. initView
 * reads the order item id from the launching intent and links the tab strip and the pager to each
 * other. initData then asks the server for the parcels. A successful reply fills the product
 * header and builds one LogisticsFragment and one tab title per parcel, in the same order. After
 * that the pager adapter and the tab data are set together.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.MyPagerAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.Express;
import com.peldetec.shop.Bean.ExpressList;
import com.peldetec.shop.Fragment.LogisticsFragment;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.TabEntity;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ExpressActivity extends BaseActivity {
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(game.lbtb.org.cn.R.id.iv_product)
    ImageView ivProduct;
    @BindView(game.lbtb.org.cn.R.id.tv_name)
    TextView tvName;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    /**
     * Tab titles "快递1", "快递2" and so on, added in onSuccess in the same order as fragmentList, so
     * tab index i and page index i refer to the same parcel.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String orderItemId;
    /**
     * Index of the parcel page now shown, written by both the pager listener and the tab listener,
     * so it holds whichever of the two moved last.
     */
    public int currPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        // The launching intent must carry extras with "orderItemId"; ExpressSelectActivity
        // supplies it. getExpressData sends it as the request's only field.
        orderItemId = getIntent().getExtras().getString("orderItemId");
        // Swiping the pager moves the tab indicator, and the tab listener below moves the pager,
        // so the two stay in step whichever one the user touches.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
                currPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position, true);
                currPosition = position;
            }


            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        getExpressData();
    }

    /**
     * Posts {"orderItemId": id} as a UTF-8 JSON body, with the stored "token" preference passed
     * alongside, and builds the parcel pages from the reply.
     */
    private void getExpressData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderItemId", orderItemId);
        Logger.i("orderItemId" + orderItemId);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getOrderExpress(PrefTool.getString("token"), body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<ExpressList>(this) {
                    @Override
                    public void onSuccess(ExpressList data) {
                        // A null or empty parcel list leaves the screen as it is: no header, no
                        // tabs and no pager adapter.
                        if (data.getResultList() != null && data.getResultList().size() > 0) {
                            // The header shows the product of the first parcel entry only; the
                            // unknown_product image is shown while the picture loads or if it
                            // doesn't load.
                            tvName.setText(data.getResultList().get(0).getProductName());
                            Glide.with(getApplicationContext())
                                    .load(data.getResultList().get(0).getProductImg())
                                    .placeholder(R.mipmap.unknown_product)
                                    .into(ivProduct);
                            // The tab strip appears only when there is something to choose
                            // between, meaning two or more parcels.
                            if (data.getResultList().size() > 1) {
                                tab.setVisibility(View.VISIBLE);
                            } else {
                                tab.setVisibility(View.GONE);
                            }
                            // Each fragment receives only its index under "position", while the
                            // whole list is stored on this activity's intent under "content", so
                            // that index is what ties a page to its entry.
                            getIntent().putParcelableArrayListExtra("content", data.getResultList());
                            // Titles count from 1 and page indexes from 0. For three parcels this
                            // gives the tabs "快递1".."快递3" with positions 0, 1 and 2.
                            int i = 1;
                            for (Express express : data.getResultList()) {
                                tabEntities.add(new TabEntity("快递" + i));
                                LogisticsFragment logisticsFragment = new LogisticsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", i - 1);
                                logisticsFragment.setArguments(bundle);
                                fragmentList.add(logisticsFragment);
                                i++;
                            }
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
                            vp.setAdapter(mAdapter);
                            // The offscreen page limit equals the parcel count, so every page
                            // stays alive once it is created. With three parcels the limit is 3,
                            // which covers all the other pages.
                            vp.setOffscreenPageLimit(data.getResultList().size());
                            tab.setIndicatorWidth(30);
                            tab.setIndicatorCornerRadius(1.5f);
                            tab.setTabData(tabEntities);
                            // Tab and pager are both set to the first parcel, so currPosition
                            // keeps its default of 0 until the user moves.
                            tab.setCurrentTab(0);
                            vp.setCurrentItem(0, true);
                        }
                    }
                });
    }

    @OnClick({game.lbtb.org.cn.R.id.iv_back})
    public void onViewClick(View view) {
        if (view.getId() == game.lbtb.org.cn.R.id.iv_back) {
            finish();
        }
    }
}
