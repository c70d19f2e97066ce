/*
 * Attaches CommodityActivity to its layout in one pass. Each required view is found under the
 * given root, cast to the field's declared type and stored on the activity. The clickable views
 * get a debouncing listener that forwards to onViewClicked, where the activity tells the sources
 * apart by id. Those views are also kept in this object's own fields, because unbind() needs them
 * to detach the listeners after the activity's fields are nulled. The binding is single use: after
 * unbind() the target reference is null, and any further call throws.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds 37 fields of CommodityActivity and registers 12 click listeners, all calling
 * onViewClicked. unbind() clears every one of them.
 */
public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is the only marker that the binding
   * was cleared.
   */
  private CommodityActivity target;

  /**
   * Together with the eleven fields below, one per listener set in the constructor; nine of these
   * views are also stored on the activity.
   */
  private View view7f090524;

  private View view7f0900e7;

  private View view7f090535;

  private View view7f0900b6;

  private View view7f0900b5;

  private View view7f0900db;

  private View view7f090252;

  private View view7f090157;

  private View view7f0904e2;

  private View view7f09050b;

  private View view7f090532;

  private View viewTvShare;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // The one-argument form searches from the window's decor view, so it works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // The field named recyclerView is bound to the view with id banner; the field name and the id
    // differ, so look it up by R.id.banner in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'recyclerView'", RecyclerView.class);
    // Ids such as tv_title, tv_unit, iv_back, tv_name and iv_head come from game.lbtb.org.cn.R
    // rather than this package's R; that class must hold them or the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    // For views that are both a field and a click source, findRequiredView runs first and castView
    // then checks the type, so a widget of another class under the same id fails here with an
    // exception.
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onViewClicked'");
    target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    view7f090524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call; a missing id throws rather than leaving the field null.
    target.tvUnit = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.lbGuige = Utils.findRequiredViewAsType(source, R.id.lb_guige, "field 'lbGuige'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    view7f0900e7 = view;
    // Each listener reaches target through the final parameter, so every tap forwards the tapped
    // view to target.onViewClicked until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // group is a ConstraintLayout Group, a helper that shows or hides a set of referenced views,
    // not a container that holds them.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.bt_buy, "field 'btnBuy'", Button.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.bt_add, "field 'btnAdd'", Button.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'btnPic' and method 'onViewClicked'");
    target.btnPic = Utils.castView(view, R.id.btn_pic, "field 'btnPic'", Button.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // appBarlayout must be a Material AppBarLayout and rlTitle below it a RelativeLayout, or a
    // subclass of each, for the cast to pass.
    target.appBarlayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarlayout'", AppBarLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, game.lbtb.org.cn.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_commodity_detail = Utils.findRequiredViewAsType(source, R.id.rv_commodity_detail, "field 'rv_commodity_detail'", RecyclerView.class);
    // btnSellOut is bound but gets no listener here, unlike btnBuy and btnAdd.
    target.btnSellOut = Utils.findRequiredViewAsType(source, R.id.btn_sell_out, "field 'btnSellOut'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_remark, "field 'clRemark' and method 'onViewClicked'");
    target.clRemark = Utils.castView(view, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRemarkNum through tvRemarkContent are display-only; only clRemark, bound above them,
    // receives taps.
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    // ivHead must be a CircleImageView, not just any ImageView, since the lookup casts to that
    // class.
    target.ivHead = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tvRemarkName'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    target.tvGoldenBean = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.clLimit = Utils.findRequiredViewAsType(source, R.id.cl_limit, "field 'clLimit'", ConstraintLayout.class);
    target.tvLimitHint = Utils.findRequiredViewAsType(source, R.id.tv_limit_hint, "field 'tvLimitHint'", TextView.class);
    target.tvLimitHintShadow = Utils.findRequiredViewAsType(source, R.id.tv_limit_hint_shadow, "field 'tvLimitHintShadow'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.clMallDetail = Utils.findRequiredViewAsType(source, R.id.cl_mall_detail, "field 'clMallDetail'", ConstraintLayout.class);
    target.ivMall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'ivMall'", ImageView.class);
    target.tvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'tvMallName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_license, "field 'tvBusinessLicense' and method 'onViewClicked'");
    target.tvBusinessLicense = Utils.castView(view, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_dianpu, tv_kefu and tv_share are click-only: the activity has no field for them, so this
    // binding keeps the only reference.
    view = Utils.findRequiredView(source, R.id.tv_dianpu, "method 'onViewClicked'");
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    view7f090532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    // Unlike its siblings, this holder is named viewTvShare; unbind() must clear it under that
    // name too.
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is set to null, so the fields below can
    // still be cleared through it while any second call throws at once.
    CommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the view tree after unbind(); any later
    // code in the activity that reads them sees null.
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSurplus = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvGuige = null;
    target.tvUnit = null;
    target.lbGuige = null;
    target.btnVideo = null;
    target.tvLike = null;
    target.group = null;
    target.tvCnt = null;
    target.btnBuy = null;
    target.btnAdd = null;
    target.btnPic = null;
    target.appBarlayout = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.rv_commodity_detail = null;
    target.btnSellOut = null;
    target.tvName = null;
    target.clRemark = null;
    target.tvRemarkNum = null;
    target.ivHead = null;
    target.tvRemarkName = null;
    target.tvRemarkContent = null;
    target.tvGoldenBean = null;
    target.tvLimitNum = null;
    target.clLimit = null;
    target.tvLimitHint = null;
    target.tvLimitHintShadow = null;
    target.ivRecommend = null;
    target.clMallDetail = null;
    target.ivMall = null;
    target.tvMallName = null;
    target.tvBusinessLicense = null;

    // The 12 kept views match the 12 listeners set in the constructor. Each one must be detached,
    // or its listener keeps target reachable.
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
    // viewTvShare is cleared last, matching the order in which the constructor attached the
    // listeners.
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
