package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

/**
 * Connects the PayWayOrderAdapter holder fields to views. Both the ali and the wechat layouts must
 * contain all five ids, since each lookup is required.
 */
public class PayWayOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayWayOrderAdapter.ViewHolder target;

  @UiThread
  public PayWayOrderAdapter$ViewHolder_ViewBinding(PayWayOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvHint'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.iconPay = Utils.findRequiredViewAsType(source, R.id.icon_pay, "field 'iconPay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPay = null;
    target.tvHint = null;
    target.cb = null;
    target.tvPay = null;
    target.iconPay = null;
  }
}
