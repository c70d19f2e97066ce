/*
 * Binds the clear-text view of CartAdapter.ColumnViewHolder and later clears it: the constructor
 * fills tvClear from source, and unbind nulls it and throws if run a second time.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class CartAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ColumnViewHolder target;

  @UiThread
  public CartAdapter$ColumnViewHolder_ViewBinding(CartAdapter.ColumnViewHolder target, View source) {
    this.target = target;

    // Throws if source has no R.id.tv_clear view or that view is not a TextView.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClear = null;
  }
}
