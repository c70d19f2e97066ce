/*
 * Connects the view fields and click handlers of RegisterFragment to a laid-out view, and later
 * undoes that. The constructor looks up each id in source, which throws if one is missing or has
 * the wrong type, assigns the fragment fields, and puts debounced click listeners on the three
 * clickable views, each forwarding to the fragment. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second unbind.
   */
  private RegisterFragment target;

  /**
   * Clickable views are kept so unbind can still remove their listeners after the fragment fields
   * are nulled.
   */
  private View getSmsViewRef;
  private View registerViewRef;
  private View agreementViewRef;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    View view;
    // The phone field and agreement text use the imported game.lbtb.org.cn.R ids, the rest use
    // com.peldetec.shop.R; each id must exist in the inflated layout.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.bt_get_sms, "field 'btGetSms' and method 'onViewClicked'");
    target.btGetSms = Utils.castView(view, com.peldetec.shop.R.id.bt_get_sms, "field 'btGetSms'", Button.class);
    getSmsViewRef = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.et_password, "field 'etPassword'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.et_invite, "field 'etInvite'", EditText.class);
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, com.peldetec.shop.R.id.bt_register, "field 'btRegister'", Button.class);
    registerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbRead = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.cb_read, "field 'cbRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement', method 'onViewClicked', and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementViewRef = view;
    // The agreement text runs both fragment handlers in order: the id switch first, then the
    // no-argument one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
    target.etWxnumber = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.et_wxnumber, "field 'etWxnumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // target was nulled by the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.btGetSms = null;
    target.etPassword = null;
    target.etInvite = null;
    target.btRegister = null;
    target.cbRead = null;
    target.tvAgreement = null;
    target.etWxnumber = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment.
    getSmsViewRef.setOnClickListener(null);
    getSmsViewRef = null;
    registerViewRef.setOnClickListener(null);
    registerViewRef = null;
    agreementViewRef.setOnClickListener(null);
    agreementViewRef = null;
  }
}
