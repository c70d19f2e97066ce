/*
 * Connects an OrderCommodityAdapter.MultiHolder to the views of an inflated order-item layout and
 * later clears them. Every lookup happens in the constructor, and unbind can be called only once.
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

public class OrderCommodityAdapter$MultiHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.MultiHolder target;

  @UiThread
  public OrderCommodityAdapter$MultiHolder_ViewBinding(OrderCommodityAdapter.MultiHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so item_order_multi must
    // contain all six ids.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvGoldenBean = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommodityAdapter.MultiHolder target = this.target;
    // Clearing target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvAttr = null;
    target.tvGoldenBean = null;
  }
}
