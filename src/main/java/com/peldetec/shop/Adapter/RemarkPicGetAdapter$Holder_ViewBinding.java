/*
 * Connects a RemarkPicGetAdapter.Holder to its row view by finding its single picture ImageView by
 * id, and sets that field back to null on unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RemarkPicGetAdapter$Holder_ViewBinding implements Unbinder {
  private RemarkPicGetAdapter.Holder target;

  @UiThread
  public RemarkPicGetAdapter$Holder_ViewBinding(RemarkPicGetAdapter.Holder target, View source) {
    this.target = target;

    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkPicGetAdapter.Holder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemark = null;
  }
}
