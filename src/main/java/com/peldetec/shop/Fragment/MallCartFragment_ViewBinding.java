/*
 * Attaches MallCartFragment's view fields to views found by id under a root view. Clicks on the
 * manage text, both select-all boxes and the settle button are all sent to onViewClicked. The four
 * click sources are also kept in fields so unbind can detach their listeners. Clicks pass through
 * DebouncingOnClickListener, so rapid repeats are dropped before they reach the fragment. unbind
 * nulls every bound field and may run only once per binding.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class MallCartFragment_ViewBinding implements Unbinder {
  private MallCartFragment target;

  /**
   * view1626, view1234, view1220 and view10be hold tv_right, cb_title, cb_all and bt_settle
   * respectively, and are kept only for unbind.
   */
  private View view1626;

  private View view1234;

  private View view1220;

  private View view10be;

  @UiThread
  public MallCartFragment_ViewBinding(final MallCartFragment target, View source) {
    this.target = target;

    View view;
    // tv_title and iv_back take their ids from game.lbtb.org.cn.R, the rest from com.peldetec.shop.R.
    // Each id must exist under source, or findRequiredViewAsType throws a message naming the
    // quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // tv_right is both a field and a click source, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, com.peldetec.shop.R.id.tv_right, "field 'tvRight'", TextView.class);
    view1626 = view;
    // onViewClicked tells the four sources apart by view id, so every id bound here needs a
    // matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.rv_real_name, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.cb_title, "field 'cbTitle' and method 'onViewClicked'");
    target.cbTitle = Utils.castView(view, com.peldetec.shop.R.id.cb_title, "field 'cbTitle'", CheckBox.class);
    view1234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, com.peldetec.shop.R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view1220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.bt_settle, "field 'btSettle' and method 'onViewClicked'");
    target.btSettle = Utils.castView(view, com.peldetec.shop.R.id.bt_settle, "field 'btSettle'", Button.class);
    view10be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only and get no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.centerBar = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.center_bar, "field 'centerBar'", LinearLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.bottom_bar, "field 'bottomBar'", ConstraintLayout.class);
    target.tvAtoshi = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_atoshi, "field 'tvAtoshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCartFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.recycle = null;
    target.cbTitle = null;
    target.cbAll = null;
    target.btSettle = null;
    target.tvPrice = null;
    target.centerBar = null;
    target.nsView = null;
    target.tvEmpty = null;
    target.bottomBar = null;
    target.tvAtoshi = null;

    // Detaching the listeners stops clicks on the kept views from calling onViewClicked after the
    // fragment's view is gone.
    view1626.setOnClickListener(null);
    view1626 = null;
    view1234.setOnClickListener(null);
    view1234 = null;
    view1220.setOnClickListener(null);
    view1220 = null;
    view10be.setOnClickListener(null);
    view10be = null;
  }
}
