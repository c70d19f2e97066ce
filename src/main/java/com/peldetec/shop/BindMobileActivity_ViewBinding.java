/*
 * Connects BindMobileActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view, casts it to the field's type and attaches a debouncing listener that
 * forwards to onViewClicked. unbind reverses all of this. The three clickable views are held in
 * fields so unbind can detach their listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View view7f0900ba;

  private View view7f0900d8;

  private View view7f090252;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has another type, and the message names
    // the field.
    target.etPhone = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.et_phone, "field 'etPhone'", ExtendedEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", ExtendedEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_sms, "field 'btGetSms' and method 'onViewClicked'");
    target.btGetSms = Utils.castView(view, R.id.bt_get_sms, "field 'btGetSms'", Button.class);
    view7f0900ba = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // captchas or send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnext' and method 'onViewClicked'");
    target.btnext = Utils.castView(view, R.id.btn_next, "field 'btnext'", Button.class);
    view7f0900d8 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.btGetSms = null;
    target.btnext = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
