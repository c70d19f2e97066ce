/*
 * Shows orders on six tabbed pages, one fragment per order state. A ViewPager and a
 * CommonTabLayout are kept on the same page. initView builds the titles and fragments in matching
 * order and attaches them. It opens on the page named by the intent's index extra, then adds two
 * listeners: a swipe moves the tab, and a tab tap moves the pager. initData does nothing, and back
 * simply finishes.
 */
package com.peldetec.shop.returngoods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peldetec.shop.Adapter.MyPagerAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Fragment.OrderAllFragment;
import com.peldetec.shop.Fragment.OrderNotPayFragment;
import com.peldetec.shop.Fragment.OrderNotReceiveFragment;
import com.peldetec.shop.Fragment.OrderNotRemarkFragment;
import com.peldetec.shop.Fragment.OrderNotSendFragment;
import com.peldetec.shop.Fragment.OrderPartSendFragment;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderAllActivity extends BaseActivity {

    private String[] mTitles;
    private MyPagerAdapter mAdapter;
    private List<Fragment> fragmentList;
    private Fragment allFragment, notPayFragment, orderNotSendFragment, receiveFragment, remarkFragment;
    private OrderPartSendFragment partSendFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(5);
    private int index = 0;
    @BindView(R.id.order_content)
    ViewPager vp;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void initView() {
        tvTitle.setText("订单列表");
        // Tab i and page i are linked only by position, so this title order must match the order
        // the fragments are added below.
        mTitles = new String[]{"全部", "待付款", "待发货", "部分发货", "待收货", "待评价"};
        fragmentList = new ArrayList<>(6);
        Bundle extras = getIntent().getExtras();
        // Defaults to 0, the first tab, when the extra is missing; the value is not range-checked
        // here.
        index = extras.getInt("index",0);
        allFragment = new OrderAllFragment();
        notPayFragment = new OrderNotPayFragment();
        orderNotSendFragment = new OrderNotSendFragment();
        partSendFragment = new OrderPartSendFragment();
        receiveFragment = new OrderNotReceiveFragment();
        remarkFragment = new OrderNotRemarkFragment();
        //初始化fragment
        fragmentList.add(allFragment);
        fragmentList.add(notPayFragment);
        fragmentList.add(orderNotSendFragment);
        fragmentList.add(partSendFragment);
        fragmentList.add(receiveFragment);
        fragmentList.add(remarkFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive. For example, from page 0
        // the pages at 1, 2 and 3 stay loaded, while pages 4 and 5 load when they are reached.
        vp.setOffscreenPageLimit(3);
        tab.setIndicatorWidth(30);
        tab.setIndicatorCornerRadius(1.5f);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tab.setTabData(mTabEntities);
        // Both views are set explicitly because the listeners that keep them in step are only
        // added afterwards.
        tab.setCurrentTab(index);
        vp.setCurrentItem(index, true);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to the page reached by swiping.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Smooth-scrolls the pager to the tapped tab.
                vp.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_all;
    }

    @Override
    protected void initData() {

    }


    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onViewClicked(View view) {
        // Finishes whichever view was clicked, since only the back button is bound here.
        finish();
    }
}
