/*
 * Connects BindWechatPsdActivity's two text fields, OK button and back arrow to its layout. Clicks
 * are forwarded to onViewClicked through debouncing listeners, and unbind undoes the wiring. The
 * two clickable views are kept so their listeners can be cleared.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindWechatPsdActivity_ViewBinding implements Unbinder {
  private BindWechatPsdActivity target;

  private View view7f0900d9;

  private View view7f090252;

  @UiThread
  public BindWechatPsdActivity_ViewBinding(BindWechatPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatPsdActivity_ViewBinding(final BindWechatPsdActivity target, View source) {
    this.target = target;

    View view;
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound for clicks only and has no matching field on the activity.
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    view7f090252 = view;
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
    BindWechatPsdActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails at once instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPsd = null;
    target.etInviteCode = null;
    target.btnOk = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
