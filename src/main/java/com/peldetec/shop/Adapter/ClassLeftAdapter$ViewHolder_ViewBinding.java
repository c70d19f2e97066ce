/*
 * Binds the three views of ClassLeftAdapter.ViewHolder and later clears them. The constructor
 * fills tvOne, bg and view from source by id, and unbind nulls them and drops the target, throwing
 * if called again.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ClassLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassLeftAdapter.ViewHolder target;

  @UiThread
  public ClassLeftAdapter$ViewHolder_ViewBinding(ClassLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source; the typed ones also throw on a wrong
    // class, while view is taken as a plain View.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_class_one, "field 'tvOne'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.bg = null;
    target.view = null;
  }
}
