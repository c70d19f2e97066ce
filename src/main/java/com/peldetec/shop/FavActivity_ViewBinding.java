/*
 * Binds views from a FavActivity layout into the activity's fields and sends clicks on five views
 * to the activity's single onViewClicked method, using ButterKnife's Utils lookups. Each required
 * lookup throws if its id is missing under the source view, so the constructor must run after the
 * activity's content view is set. unbind undoes the work: it clears the activity's fields,
 * detaches every listener it added, and can run only once per binding.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavActivity_ViewBinding implements Unbinder {
  private FavActivity target;

  /**
   * Each of these five fields keeps a clicked view so unbind can detach its listener; back and
   * delete have no activity field, so this is their only reference.
   */
  private View tvRightView;

  private View cbAllView;

  private View ivSwitchLayoutView;

  private View ivBackView;

  private View btnDelView;

  @UiThread
  public FavActivity_ViewBinding(FavActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavActivity_ViewBinding(final FavActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string goes into the exception thrown when the id is missing, naming both
    // the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_edit, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'recycle'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'empty'", Group.class);
    view = Utils.findRequiredView(source, R.id.cbx_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cbx_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_layout, "field 'ivSwithLayout' and method 'onViewClicked'");
    target.ivSwithLayout = Utils.castView(view, R.id.iv_switch_layout, "field 'ivSwithLayout'", ImageView.class);
    ivSwitchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.btm_bar, "field 'bottomBar'", ConstraintLayout.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    // iv_back and btn_del are wired only for clicks; the activity keeps no field for them, so
    // nothing is assigned to target here.
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recycle = null;
    target.empty = null;
    target.cbAll = null;
    target.ivSwithLayout = null;
    target.bottomBar = null;
    target.ivToTop = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    ivSwitchLayoutView.setOnClickListener(null);
    ivSwitchLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
