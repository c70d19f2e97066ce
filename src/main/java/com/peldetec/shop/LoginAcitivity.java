/*
 * Hosts a two-page login screen: a ViewPager holding LoginFragment and RegisterFragment, kept in
 * step with a CommonTabLayout titled "登录" and "注册". onCreate reads the "return" flag and
 * "accountId" from the Intent, and isReturn and getAccountId expose them. initView creates the
 * list and both fragments, and initData fills that list, so initData must run after initView.
 * initData then builds the adapter and links tab and pager in both directions.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peldetec.shop.Adapter.MyPagerAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Fragment.LoginFragment;
import com.peldetec.shop.Fragment.RegisterFragment;
import com.peldetec.shop.Utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginAcitivity extends BaseActivity {
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index-aligned with fragmentList: index 0 is the login page and 1 is the register page.
     */
    private final String[] mTitles = {"登录", "注册"};
    private List<Fragment> fragmentList;
    private MyPagerAdapter mAdapter;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    /**
     * Public and also returned by isReturn(); false when the "return" extra is absent.
     */
    public boolean isReturn;
    private String accountId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate returns, so any code run inside the base onCreate still
        // sees false and null here.
        isReturn = getIntent().getBooleanExtra("return", false);
        accountId=getIntent().getStringExtra("accountId");
    }

    public String getAccountId(){
        return accountId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_acitivity;
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        loginFragment=new LoginFragment();
        registerFragment=new RegisterFragment();
    }
    public boolean isReturn(){
        return isReturn;
    }

    @Override
    protected void initData() {
        fragmentList.add(loginFragment);
        fragmentList.add(registerFragment);
        mAdapter=new MyPagerAdapter(getSupportFragmentManager(),fragmentList);
        vp.setAdapter(mAdapter);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when switching
        // between them.
        vp.setOffscreenPageLimit(3);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tab.setTabData(mTabEntities);
        tab.setIndicatorWidth(30);
        tab.setIndicatorCornerRadius(1.5f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager to tab: a swipe selects the tab with the same index.
                tab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager with smooth scrolling; the pager's onPageSelected then sets the
                // same tab index again, which leaves the tab unchanged.
                tab.setCurrentTab(position);
                vp.setCurrentItem(position,true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.setCurrentItem(0);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
