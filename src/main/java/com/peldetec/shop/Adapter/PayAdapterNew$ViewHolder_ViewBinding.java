/*
 * Binds the seven views of a PayAdapterNew row to the holder's fields by id and clears them again
 * in unbind(). Each lookup is required, so a layout lacking any id throws at construction with the
 * field name in the message. Ids come from two R classes, game.lbtb.org.cn.R for the cover and
 * attribute views and com.peldetec.shop.R for the rest, matching the @BindView ids on the holder.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.Utils.XCRoundRectImageView;

import game.lbtb.org.cn.R;

public class PayAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapterNew.ViewHolder target;

  @UiThread
  public PayAdapterNew$ViewHolder_ViewBinding(PayAdapterNew.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so iv_cover must be an
    // XCRoundRectImageView and the others TextViews.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdapterNew.ViewHolder target = this.target;
    // unbind() may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so later calls see the cleared
    // state.
    this.target = null;

    target.ivCover = null;
    target.tvCommodityName = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvAttr = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
