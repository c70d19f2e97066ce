/*
 * Connects the RecyclerView and the title of ExpressSelectActivity's shared list layout to its rv
 * and tvTitle fields, and unbind clears them again. Both views must exist when the binding is
 * built, and unbind may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpressSelectActivity_ViewBinding implements Unbinder {
  private ExpressSelectActivity target;

  @UiThread
  public ExpressSelectActivity_ViewBinding(ExpressSelectActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressSelectActivity_ViewBinding(ExpressSelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressSelectActivity target = this.target;
    // target is set to null here, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
  }
}
