/*
 * Fills a SubmitAdapter.ViewHolder's view fields from a row view and clears them again on unbind.
 * The constructor finds every field once, when the holder is built. unbind must run at most once
 * per binding.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

import game.lbtb.org.cn.R;

public class SubmitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitAdapter.ViewHolder target;

  @UiThread
  public SubmitAdapter$ViewHolder_ViewBinding(SubmitAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error if the id is missing from the layout or has a
    // different view type, so the lookup fails at once rather than leaving a null field. The ids
    // come from two different R classes.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.npNumber = Utils.findRequiredViewAsType(source, R.id.num, "field 'npNumber'", Num.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvGoldenBean = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are nulled. After this, neither the
    // binding nor the holder keeps the row's views reachable.
    this.target = null;

    target.ivCover = null;
    target.tvCommodityName = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvPrice = null;
    target.npNumber = null;
    target.tvAttr = null;
    target.tvGoldenBean = null;
    target.tvLimitNum = null;
  }
}
