/*
 * Routes clicks on the back button in ShopLicenseActivity's layout to its onViewClicked and
 * removes that listener on unbind, which may be called only once.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ShopLicenseActivity_ViewBinding implements Unbinder {
  private ShopLicenseActivity target;

  private View view2131231507;

  @UiThread
  public ShopLicenseActivity_ViewBinding(ShopLicenseActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLicenseActivity_ViewBinding(final ShopLicenseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The first call clears target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231507.setOnClickListener(null);
    view2131231507 = null;
  }
}
