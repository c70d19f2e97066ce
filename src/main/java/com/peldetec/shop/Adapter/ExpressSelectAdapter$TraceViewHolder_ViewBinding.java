/*
 * Fills the name text, product image and express button fields of an
 * ExpressSelectAdapter.TraceViewHolder from its item view, and later nulls them again. The name
 * and image ids are read from game.lbtb.org.cn.R, and the button id from com.peldetec.shop.R.
 * unbind clears the target first, so a second call throws.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class ExpressSelectAdapter$TraceViewHolder_ViewBinding implements Unbinder {
  private ExpressSelectAdapter.TraceViewHolder target;

  @UiThread
  public ExpressSelectAdapter$TraceViewHolder_ViewBinding(ExpressSelectAdapter.TraceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field when the id is missing from
    // the layout or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.btnExpress = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_express, "field 'btnExpress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressSelectAdapter.TraceViewHolder target = this.target;
    // A repeated unbind finds no target and raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivProduct = null;
    target.btnExpress = null;
  }
}
