/*
 * Shows two review pages in a swipeable pager under a two-tab bar: orders still to review, and
 * reviews already written or appended. The pager's page listener and the tab bar's select listener
 * each move the other to the same index, so swiping and tapping stay in step. All setup happens in
 * initView, and initData does nothing.
 */
package com.peldetec.shop;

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
import com.peldetec.shop.Fragment.OrderNotRemarkFragment;
import com.peldetec.shop.Fragment.RemarkedFragment;
import com.peldetec.shop.Utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 评价中心
 */
public class RemarkCenterActivity extends BaseActivity {

    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragmentList;
    private RemarkedFragment remarkedFragment;
    private OrderNotRemarkFragment writeFragment;
    private MyPagerAdapter mAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The titles' order must match fragmentList: index 0 is the write page and index 1 is the
     * reviewed page.
     */
    private final String[] mTitles = {"写评价", "已评价/追评"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("评价中心");
        fragmentList = new ArrayList<>();
        //写评价
        writeFragment = new OrderNotRemarkFragment(false);
        remarkedFragment = new RemarkedFragment();
        fragmentList.add(writeFragment);
        fragmentList.add(remarkedFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(mAdapter);
        // A limit of 3 exceeds the two pages, so both fragments are kept rather than rebuilt when
        // switching.
        vp.setOffscreenPageLimit(3);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tab.setTabData(mTabEntities);
        tab.setIndicatorWidth(30f);
        tab.setIndicatorCornerRadius(1.5f);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab indicator to the selected page.
                tab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tab.setCurrentTab(position);
                // A tap scrolls the pager smoothly. The resulting onPageSelected sets the same tab
                // again, which leaves it unchanged.
                vp.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The screen opens on the write-review page.
        vp.setCurrentItem(0);
    }
    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound here, and it closes the screen.
        if (view.getId() == game.lbtb.org.cn.R.id.iv_back) {
            finish();
        }
    }
}
