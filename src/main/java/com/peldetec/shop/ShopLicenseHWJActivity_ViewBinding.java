/*
 * Binds four views of ShopLicenseHWJActivity, the back button and three business_license views, to
 * the activity's single onViewClicked, which must tell them apart by the view it receives. Each
 * view is kept in its own field so unbind can remove all four listeners. unbind throws if it is
 * called again after a previous call.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ShopLicenseHWJActivity_ViewBinding implements Unbinder {
  private ShopLicenseHWJActivity target;

  private View view2131231507;

  private View view2131230908;

  private View view2131230909;

  private View view2131230910;

  @UiThread
  public ShopLicenseHWJActivity_ViewBinding(ShopLicenseHWJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLicenseHWJActivity_ViewBinding(final ShopLicenseHWJActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent, so all four views must be present in the layout.
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    view2131231507 = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_first, "method 'onViewClicked'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_second, "method 'onViewClicked'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_third, "method 'onViewClicked'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture target, so removing them lets the activity be released along
    // with its views.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
