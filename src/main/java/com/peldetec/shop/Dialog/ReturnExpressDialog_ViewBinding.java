/*
 * Binds the express list and two Group views of a ReturnExpressDialog by id, and nulls them again
 * in unbind.
 */
package com.peldetec.shop.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class ReturnExpressDialog_ViewBinding implements Unbinder {
  private ReturnExpressDialog target;

  @UiThread
  public ReturnExpressDialog_ViewBinding(ReturnExpressDialog target) {
    this(target, target);
  }

  @UiThread
  public ReturnExpressDialog_ViewBinding(ReturnExpressDialog target, View source) {
    this.target = target;

    // rv comes from one resource class and the two groups from the other. Any missing or mistyped
    // view makes its lookup throw, and the message names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.grpExpress = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_express, "field 'grpExpress'", Group.class);
    target.grpNoExpress = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_no_express, "field 'grpNoExpress'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnExpressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind, such as one from a repeated dismissal, fails at the check
    // above.
    this.target = null;

    target.rv = null;
    target.grpExpress = null;
    target.grpNoExpress = null;
  }
}
