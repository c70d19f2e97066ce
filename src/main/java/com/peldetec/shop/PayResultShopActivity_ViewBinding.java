/*
 * Connects PayResultShopActivity's annotated fields and click handler to its views with Butter
 * Knife. The constructor looks up the money text, the price group and the price text, and sets
 * click listeners on back, order and home that each forward to onViewClicked. unbind reverses this
 * once, clearing the activity's fields and removing the listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayResultShopActivity_ViewBinding implements Unbinder {
  private PayResultShopActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View btOrderView;

  private View btMianView;

  @UiThread
  public PayResultShopActivity_ViewBinding(PayResultShopActivity target) {
    // Without an explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultShopActivity_ViewBinding(final PayResultShopActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.gpOriginalPrice = Utils.findRequiredViewAsType(source, R.id.group_original_price, "field 'gpOriginalPrice'", Group.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'onViewClicked'");
    btOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mian, "method 'onViewClicked'");
    btMianView = view;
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
    PayResultShopActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used.
    this.target = null;

    target.tvMoney = null;
    target.gpOriginalPrice = null;
    target.tvOriginalPrice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btOrderView.setOnClickListener(null);
    btOrderView = null;
    btMianView.setOnClickListener(null);
    btMianView = null;
  }
}
