/*
 * Binds the image and text views of a CommodityDetailAdapter.ViewHolder from its item view, and
 * later releases them. The constructor must run on the UI thread with the inflated item layout.
 * unbind clears the stored target before nulling the two fields, so each binding can be released
 * only once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class CommodityDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityDetailAdapter.ViewHolder target;

  @UiThread
  public CommodityDetailAdapter$ViewHolder_ViewBinding(CommodityDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given class; the quoted
    // field name is used in the error raised when the id is missing or has the wrong type.
    target.iv_commodity_detail = Utils.findRequiredViewAsType(source, R.id.iv_commodity_detail, "field 'iv_commodity_detail'", ImageView.class);
    target.tvCommodityDetail = Utils.findRequiredViewAsType(source, R.id.tv_commodity_detail, "field 'tvCommodityDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_commodity_detail = null;
    target.tvCommodityDetail = null;
  }
}
