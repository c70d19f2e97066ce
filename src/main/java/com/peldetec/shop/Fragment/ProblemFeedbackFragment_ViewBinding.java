/*
 * Connects ProblemFeedbackFragment's view fields to views found under the given root and sends
 * clicks on the submit button and four labels to onViewClicked. Each clickable view is kept in a
 * field so that unbind() can remove its listener. unbind() clears both the fragment's fields and
 * those listeners, and may run only once per binding.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.PictureSelector;

import game.lbtb.org.cn.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class ProblemFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which makes any second unbind throw.
   */
  private ProblemFeedbackFragment target;

  private View view2131296486;

  private View view2131297574;

  private View view2131297575;

  private View view2131297576;

  private View view2131297628;

  @UiThread
  public ProblemFeedbackFragment_ViewBinding(final ProblemFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails at once with a message naming the field.
    target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", PictureSelector.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", ExtendedEditText.class);
    target.cbRequire = Utils.findRequiredViewAsType(source, R.id.cb_requirement, "field 'cbRequire'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    target.cbAdvice = Utils.findRequiredViewAsType(source, R.id.cb_advice, "field 'cbAdvice'", CheckBox.class);
    target.cbFunction = Utils.findRequiredViewAsType(source, R.id.cb_function, "field 'cbFunction'", CheckBox.class);
    // Each clicked view is stored in its own numbered field so that unbind can detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296486 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint1, "method 'onViewClicked'");
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint2, "method 'onViewClicked'");
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint3, "method 'onViewClicked'");
    view2131297576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackFragment target = this.target;
    // Guards against a second unbind for the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields stay null until a new binding is made, so they must not be used
    // after unbind.
    target.ps = null;
    target.etPhone = null;
    target.etDetail = null;
    target.cbRequire = null;
    target.cbOther = null;
    target.cbAdvice = null;
    target.cbFunction = null;

    // Removing the listeners stops these views from holding a reference to the fragment through
    // the click callbacks.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
