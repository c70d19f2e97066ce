/*
 * Connects ExpressCompanyListActivity's list, title and empty-state fields to views in its layout,
 * wires its back button, and later clears them again. The constructor assigns each field by id and
 * checked type, and hooks the back button to onViewClicked through a debouncing listener. unbind
 * sets the fields to null, detaches the listener and refuses a second call.
 */
package com.peldetec.shop.returngoods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class ExpressCompanyListActivity_ViewBinding implements Unbinder {
  private ExpressCompanyListActivity target;

  private View view7f090117;

  @UiThread
  public ExpressCompanyListActivity_ViewBinding(ExpressCompanyListActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressCompanyListActivity_ViewBinding(final ExpressCompanyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_null comes from com.peldetec.shop.R while the other ids here come from
    // game.lbtb.org.cn.R. The layout must contain every one of them, or the lookup throws.
    target.tvNull = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090117 = view;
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
    // Kept in a local so the activity's fields can still be cleared after this.target is nulled.
    ExpressCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.tvTitle = null;
    target.tvNull = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
