/*
 * Connects ChangeNumberActivity's annotated fields to its layout. Taps on the get-code button, the
 * back icon and the finish button all go to the activity's single onViewClicked, which picks the
 * action by view id. unbind() undoes each step, and only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeNumberActivity_ViewBinding implements Unbinder {
  private ChangeNumberActivity target;

  private View view7f0900ba;

  private View view7f090252;

  private View view7f0900b9;

  @UiThread
  public ChangeNumberActivity_ViewBinding(ChangeNumberActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNumberActivity_ViewBinding(final ChangeNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The get-code button is both stored in btGetSms, which the activity hands to SMSTimerUtils,
    // and given a listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_get_sms, "field 'btGetSms' and method 'onViewClicked'");
    target.btGetSms = Utils.castView(view, R.id.bt_get_sms, "field 'btGetSms'", Button.class);
    view7f0900ba = view;
    // Each listener forwards the tapped view unchanged, so onViewClicked can tell the three
    // sources apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    view7f0900b9 = view;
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
    ChangeNumberActivity target = this.target;
    // Clearing this.target before the fields means a second unbind() throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etSms = null;
    target.btGetSms = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
