/*
 * Butter Knife binder for an address row holder: the constructor finds five TextViews in the row
 * view, stores them on the holder and wires the edit icon's click to the holder's onViewClicked.
 * unbind reverses this: it clears the stored target, nulls each view field and detaches the click
 * listener. The binder works once: a second unbind throws.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivEditView;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // This lookup uses an R class from another package, so the id has to resolve there.
    target.tvAddress = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvNotReview = Utils.findRequiredViewAsType(source, R.id.tv_not_review, "field 'tvNotReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap opens the edit screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call takes the throw path above.
    this.target = null;

    target.tvReceiver = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.tvDefault = null;
    target.tvNotReview = null;

    // Removing the listener drops the click closure's reference to the holder.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
