/*
 * Connects a RemarkSelectAdapter.TraceViewHolder to its row view. The constructor finds the cover
 * image, six TextViews and the review button by id and puts them in the holder's fields, and
 * unbind sets all eight back to null. Ids come from two R classes, so each id must exist in the
 * class named on its line.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.Utils.XCRoundRectImageView;

import game.lbtb.org.cn.R;

public class RemarkSelectAdapter$TraceViewHolder_ViewBinding implements Unbinder {
  private RemarkSelectAdapter.TraceViewHolder target;

  @UiThread
  public RemarkSelectAdapter$TraceViewHolder_ViewBinding(RemarkSelectAdapter.TraceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type, and names the
    // field in the message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // These ids come from com.peldetec.shop.R, while the others come from the imported
    // game.lbtb.org.cn.R.
    target.tvAtoshi = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_return_atoshi, "field 'tvAtoshi'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_return_power, "field 'tvPower'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.btnRemark = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_remark, "field 'btnRemark'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkSelectAdapter.TraceViewHolder target = this.target;
    // A second unbind fails because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvAtoshi = null;
    target.tvPower = null;
    target.tvAttr = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.btnRemark = null;
  }
}
