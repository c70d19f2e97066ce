/*
 * Binds AccountAndSafetyActivity's annotated fields to views under a root view, and sends clicks
 * on the pay-password row and the back button to onViewClick through debouncing listeners. The
 * constructor fills eleven view fields; each lookup throws if its id is missing or the view has
 * the wrong type. unbind undoes this by nulling those fields and detaching both listeners, and may
 * run only once. The class is not final and unbind is marked CallSuper, so any subclass that
 * overrides unbind must call through to it.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.SettingBar;

public class AccountAndSafetyActivity_ViewBinding implements Unbinder {
  private AccountAndSafetyActivity target;

  private View rlPayPsdView;
  private View ivBackView;

  /**
   * Uses the decor view as the root, so the activity's layout must be set before binding.
   */
  @UiThread
  public AccountAndSafetyActivity_ViewBinding(AccountAndSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAndSafetyActivity_ViewBinding(final AccountAndSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and its error message names the quoted
    // field if either step fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.sw_hide, "field 'hide'", Switch.class);
    target.hideName = Utils.findRequiredViewAsType(source, R.id.sw_hide_name, "field 'hideName'", Switch.class);
    target.hidePhone = Utils.findRequiredViewAsType(source, R.id.sw_hide_phone, "field 'hidePhone'", Switch.class);
    target.hideWechat = Utils.findRequiredViewAsType(source, R.id.sw_hide_wechat, "field 'hideWechat'", Switch.class);
    target.hideAll = Utils.findRequiredViewAsType(source, R.id.sw_hide_all, "field 'hideAll'", Switch.class);
    target.groupHides = Utils.findRequiredViewAsType(source, R.id.group_hides, "field 'groupHides'", Group.class);
    target.sbBindWechat = Utils.findRequiredViewAsType(source, R.id.sb_bind_wechat, "field 'sbBindWechat'", SettingBar.class);
    target.sbAccount = Utils.findRequiredViewAsType(source, R.id.sb_account, "field 'sbAccount'", SettingBar.class);
    target.sbChangePsd = Utils.findRequiredViewAsType(source, R.id.sb_change_psd, "field 'sbChangePsd'", SettingBar.class);
    target.sbDeviceManage = Utils.findRequiredViewAsType(source, R.id.sb_device_manage, "field 'sbDeviceManage'", SettingBar.class);
    // The pay-password row and the back button are kept only in this binding, so unbind can later
    // detach their listeners; neither is stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_pay_psd, "method 'onViewClick'");
    rlPayPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndSafetyActivity target = this.target;
    // A repeated unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind gets
    // a NullPointerException.
    target.tvTitle = null;
    target.hide = null;
    target.hideName = null;
    target.hidePhone = null;
    target.hideWechat = null;
    target.hideAll = null;
    target.groupHides = null;
    target.sbBindWechat = null;
    target.sbAccount = null;
    target.sbChangePsd = null;
    target.sbDeviceManage = null;

    // Clearing the listeners drops the anonymous listeners that hold this activity.
    rlPayPsdView.setOnClickListener(null);
    rlPayPsdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
