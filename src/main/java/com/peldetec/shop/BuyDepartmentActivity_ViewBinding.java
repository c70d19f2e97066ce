/*
 * Attaches BuyDepartmentActivity to its layout: the constructor stores two SettingBar views and
 * the title TextView in the activity's fields and sends back-icon taps to target.onClick, and
 * unbind() clears those fields and the listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.SettingBar;

public class BuyDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it first so that a second call throws.
   */
  private BuyDepartmentActivity target;

  /**
   * Holds the back icon only so unbind() can remove its listener; the activity has no field for
   * that view.
   */
  private View view7f090252;

  @UiThread
  public BuyDepartmentActivity_ViewBinding(BuyDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDepartmentActivity_ViewBinding(final BuyDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.sbPhone = Utils.findRequiredViewAsType(source, R.id.sb_phone, "field 'sbPhone'", SettingBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sbWechat = Utils.findRequiredViewAsType(source, R.id.sb_wechat, "field 'sbWechat'", SettingBar.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onClick'");
    view7f090252 = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbPhone = null;
    target.tvTitle = null;
    target.sbWechat = null;

    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
