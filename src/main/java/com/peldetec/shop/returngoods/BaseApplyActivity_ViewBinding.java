/*
 * Binds the back and submit buttons of a BaseApplyActivity to its onViewClicked handler, and later
 * removes that binding. The constructor finds both views under the given root, keeps references to
 * them and gives each a debouncing click listener. unbind detaches both listeners. Calling unbind
 * a second time throws.
 */
package com.peldetec.shop.returngoods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class BaseApplyActivity_ViewBinding implements Unbinder {
  private BaseApplyActivity target;

  private View view7f090117;

  private View view7f0900db;

  @UiThread
  public BaseApplyActivity_ViewBinding(BaseApplyActivity target) {
    // This form searches from the window's decor view, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseApplyActivity_ViewBinding(final BaseApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0900db = view;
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
    // Clearing target on the first call is what makes any later call fail here, before the view
    // fields, which are already null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
  }
}
