/*
 * Attaches NegotiateHistoryActivity's back button to its onViewClicked method and detaches it on
 * unbind. Only the back view is looked up, and no fields of the activity are assigned. The class
 * is final, so nothing can extend it.
 */
package com.peldetec.shop.returngoods;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public final class NegotiateHistoryActivity_ViewBinding implements Unbinder {
  private NegotiateHistoryActivity target;

  private View view7f090117;

  @UiThread
  public NegotiateHistoryActivity_ViewBinding(NegotiateHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NegotiateHistoryActivity_ViewBinding(final NegotiateHistoryActivity target, View source) {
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
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
