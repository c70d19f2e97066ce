/*
 * Binds the two image views of a picture-selector list item into its holder by id, and releases
 * them again on unbind, which may run only once per binding.
 */
package com.peldetec.shop.Widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class PictureSelector$PictureSelectAdapter$Holder_ViewBinding implements Unbinder {
  private PictureSelector.PictureSelectAdapter.Holder target;

  @UiThread
  public PictureSelector$PictureSelectAdapter$Holder_ViewBinding(PictureSelector.PictureSelectAdapter.Holder target, View source) {
    this.target = target;

    // Fails with a message naming the field if the item layout lacks either view or the view has
    // another type.
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelector.PictureSelectAdapter.Holder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemark = null;
    target.ivDel = null;
  }
}
