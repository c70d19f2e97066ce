/*
 * Each required lookup throws if its id is missing from the layout, so all three views must exist
 * for the constructor to finish. The views are kept in fields only so unbind can detach the
 * listeners, which hold a reference to target.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the back and commit buttons and the code picture of ShopLicenseVerifActivity to one
 * onViewClicked, which must tell them apart by the view it receives.
 */
public final class ShopLicenseVerifActivity_ViewBinding implements Unbinder {
  private ShopLicenseVerifActivity target;

  private View view2131231507;

  private View view2131231033;

  /**
   * Verify image, kept like the other two fields for unbind.
   */
  private View viewIvVerify;

  @UiThread
  public ShopLicenseVerifActivity_ViewBinding(ShopLicenseVerifActivity target) {
    // Binding from the decor view requires the content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLicenseVerifActivity_ViewBinding(final ShopLicenseVerifActivity target, View source) {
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
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.tv_commit, "method 'onViewClicked'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this id were missing, the constructor would throw after the first two listeners had
    // already been set.
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_verify, "method 'onViewClicked'");
    viewIvVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws; otherwise every click listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures target, so clearing them lets the activity be collected along with
    // its views.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    viewIvVerify.setOnClickListener(null);
    viewIvVerify = null;
  }
}
