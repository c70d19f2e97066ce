/*
 * Binds PayWayActivity's two check boxes and its confirm button with Butter Knife, routing each
 * click to onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayWayActivity_ViewBinding implements Unbinder {
  private PayWayActivity target;

  private View cbAliView;

  private View cbWechatView;

  private View btCreatView;

  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    // Each check box is both a field and a click source, so one lookup serves both.
    // findRequiredView fails on a missing id, and castView fails on a view that is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onViewClicked'");
    target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    cbAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is only a click source, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.bt_creat, "method 'onViewClicked'");
    btCreatView = view;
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
    PayWayActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAli = null;
    target.cbWechat = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    cbAliView.setOnClickListener(null);
    cbAliView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    btCreatView.setOnClickListener(null);
    btCreatView = null;
  }
}
