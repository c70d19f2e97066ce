/*
 * Extends the base data-loading binding so RefundAndAfterSaleOrderActivity also gets its back
 * button wired to onViewClicked. The superclass binds its own views from the same source first.
 * unbind runs in reverse: it releases this class's listener, then hands off to the superclass.
 */
package com.peldetec.shop.returngoods;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Base.BaseLoadDataActivity_ViewBinding;

import game.lbtb.org.cn.R;

public final class RefundAndAfterSaleOrderActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
  private RefundAndAfterSaleOrderActivity target;

  private View view7f090117;

  @UiThread
  public RefundAndAfterSaleOrderActivity_ViewBinding(RefundAndAfterSaleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAndAfterSaleOrderActivity_ViewBinding(final RefundAndAfterSaleOrderActivity target,
      View source) {
    // The parent's bindings are in place before this class looks up the back button in the same
    // source view.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;

    // Called last, so this class's state is released before the parent's. A repeated unbind throws
    // above, before the parent is reached.
    super.unbind();
  }
}
