/*
 * Fills a FavAdapter.ViewHolder's view fields from an inflated item layout and later clears them.
 * The constructor does every lookup up front, and unbind releases the references. An instance can
 * be unbound only once.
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

public class FavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavAdapter.ViewHolder target;

  @UiThread
  public FavAdapter$ViewHolder_ViewBinding(FavAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class. Both the list and the grid item layouts must therefore hold all six ids.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoldenBean = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavAdapter.ViewHolder target = this.target;
    // Setting this.target to null before clearing the fields makes a second unbind call throw here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvGoldenBean = null;
    target.tvPrice = null;
    target.tvLimitNum = null;
  }
}
