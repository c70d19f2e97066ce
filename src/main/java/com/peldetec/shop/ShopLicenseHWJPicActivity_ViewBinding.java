/*
 * Routes clicks on ShopLicenseHWJPicActivity's back button to its onViewClicked and detaches that
 * listener on unbind, which throws if the bindings were already cleared.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ShopLicenseHWJPicActivity_ViewBinding implements Unbinder {
  private ShopLicenseHWJPicActivity target;

  private View view2131231507;

  @UiThread
  public ShopLicenseHWJPicActivity_ViewBinding(ShopLicenseHWJPicActivity target) {
    // Binds against the decor view, so the activity's layout must be set first or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLicenseHWJPicActivity_ViewBinding(final ShopLicenseHWJPicActivity target,
      View source) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to target.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
  }
}
