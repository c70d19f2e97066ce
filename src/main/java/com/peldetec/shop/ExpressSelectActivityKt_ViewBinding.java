/*
 * Connects the list and the title view of ExpressSelectActivityKt's layout to that activity's rv
 * and tvTitle fields. Both views must be present, and unbind clears them and may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ExpressSelectActivityKt_ViewBinding implements Unbinder {
  private ExpressSelectActivityKt target;

  @UiThread
  public ExpressSelectActivityKt_ViewBinding(ExpressSelectActivityKt target) {
    // Uses the window's decor view as the root of the search for both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressSelectActivityKt_ViewBinding(ExpressSelectActivityKt target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw while the binding is being
    // built.
    target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressSelectActivityKt target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
  }
}
