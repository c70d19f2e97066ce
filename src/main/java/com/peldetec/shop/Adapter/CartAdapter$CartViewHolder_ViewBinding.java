/*
 * Binds a cart row's views into the fields of CartAdapter.CartViewHolder and later clears them.
 * The constructor looks up each view under source by id and assigns it to the holder. unbind nulls
 * those same fields and drops the target, so a second unbind fails. ButterKnife.bind in the
 * holder's constructor creates this object.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

public class CartAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private CartAdapter.CartViewHolder target;

  @UiThread
  public CartAdapter$CartViewHolder_ViewBinding(CartAdapter.CartViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if source has no view with that id or the view has another class;
    // the quoted text names the field in that error. Ids come from two different R classes, and
    // all of them must exist in the inflated row.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.num, "field 'num'", Num.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    // vXiajia is looked up as a plain View, so no class check is made for it.
    target.vXiajia = Utils.findRequiredView(source, R.id.view_xiajia, "field 'vXiajia'");
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    target.tvGoldenBean = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.CartViewHolder target = this.target;
    // A second call reaches this throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.num = null;
    target.tvAttr = null;
    target.tvInvalid = null;
    target.vXiajia = null;
    target.tvXiajia = null;
    target.tvGoldenBean = null;
    target.tvLimitNum = null;
  }
}
