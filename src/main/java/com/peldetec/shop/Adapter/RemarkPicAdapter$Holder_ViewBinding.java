/*
 * Connects a RemarkPicAdapter.Holder to its row view. The constructor finds the picture and delete
 * ImageViews by id and stores them in the holder's fields, and unbind sets them back to null.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RemarkPicAdapter$Holder_ViewBinding implements Unbinder {
  private RemarkPicAdapter.Holder target;

  @UiThread
  public RemarkPicAdapter$Holder_ViewBinding(RemarkPicAdapter.Holder target, View source) {
    this.target = target;

    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkPicAdapter.Holder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemark = null;
    target.ivDel = null;
  }
}
