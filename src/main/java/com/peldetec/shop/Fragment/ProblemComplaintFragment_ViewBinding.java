/*
 * ButterKnife binding for ProblemComplaintFragment. The constructor finds four views in the
 * inflated layout and writes them into the fragment's fields, failing if a view is missing or of
 * the wrong type. It also sends submit-button clicks through a debouncing listener to
 * onViewClicked. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.PictureSelector;

import game.lbtb.org.cn.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class ProblemComplaintFragment_ViewBinding implements Unbinder {
  private ProblemComplaintFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewBtnSubmit;

  @UiThread
  public ProblemComplaintFragment_ViewBinding(final ProblemComplaintFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", PictureSelector.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.et_complaint, "field 'etComplaint'", ExtendedEditText.class);
    target.etObject = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.et_object, "field 'etObject'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a
    // double tap starts only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemComplaintFragment target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ps = null;
    target.etComplaint = null;
    target.etObject = null;
    target.etPhone = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
