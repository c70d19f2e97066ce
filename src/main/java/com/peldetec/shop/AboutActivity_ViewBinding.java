/*
 * Connects AboutActivity to the views of its screen in ButterKnife's binding style. The
 * constructor looks up four required views and stores the version row in the sbVersion field. It
 * sends clicks on all four views to the activity's single onViewClicked handler, through listeners
 * that debounce rapid repeat taps. Each view is also kept in a field so unbind can detach its
 * listener. Some ids come from the game.lbtb.org.cn R class rather than this package's R.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.SettingBar;

public final class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View sbVersionView;
  private View ivBackView;
  private View sbAgreementsView;
  private View tvShopLicenseView;
  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * when this runs.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting the method name; the same view is then
    // cast to SettingBar, which fails if its type differs.
    view = Utils.findRequiredView(source, R.id.sb_version, "method 'onViewClicked'");
    target.sbVersion = Utils.castView(view, R.id.sb_version, "field 'sbVersion'", SettingBar.class);
    sbVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.sb_agreements, "method 'onViewClicked'");
    sbAgreementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_license, "method 'onViewClicked'");
    tvShopLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbVersion = null;

    // Detaching each listener stops the views from holding the anonymous listeners that point back
    // at the activity.
    sbVersionView.setOnClickListener(null);
    sbVersionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sbAgreementsView.setOnClickListener(null);
    sbAgreementsView = null;
    tvShopLicenseView.setOnClickListener(null);
    tvShopLicenseView = null;
  }
}
