/*
 * Binds RemarkedFragment's rv from the given view and nulls it again in unbind. The constructor
 * throws if R.id.rv is missing or is not a RecyclerView.
 */
package com.peldetec.shop.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

/**
 * Wires RemarkedFragment's list from its inflated view; unbind() clears it and may run only once.
 */
public class RemarkedFragment_ViewBinding implements Unbinder {
  private RemarkedFragment target;

  @UiThread
  public RemarkedFragment_ViewBinding(RemarkedFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkedFragment target = this.target;
    // target is cleared before the field, so a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
