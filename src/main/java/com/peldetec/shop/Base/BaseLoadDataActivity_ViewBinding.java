/*
 * Binds BaseLoadDataActivity's rv, tvNodata and tvTitle fields to views looked up by id, and
 * clears them again on unbind.
 */
package com.peldetec.shop.Base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class BaseLoadDataActivity_ViewBinding implements Unbinder {
  private BaseLoadDataActivity target;

  @UiThread
  public BaseLoadDataActivity_ViewBinding(BaseLoadDataActivity target) {
    // With no source view given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoadDataActivity_ViewBinding(BaseLoadDataActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadDataActivity target = this.target;
    // A second unbind throws, as the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvNodata = null;
    target.tvTitle = null;
  }
}
