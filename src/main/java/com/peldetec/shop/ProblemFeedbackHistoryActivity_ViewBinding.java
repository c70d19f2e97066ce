/*
 * Binds the history screen's back button to onViewClicked through a debounced click listener. It
 * is layered on the base class's binding, which runs first, and unbind removes the listener before
 * handing back to the base.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Base.BaseLoadDataActivity_ViewBinding;

public class ProblemFeedbackHistoryActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
  private ProblemFeedbackHistoryActivity target;

  private View view7f090252;

  @UiThread
  public ProblemFeedbackHistoryActivity_ViewBinding(ProblemFeedbackHistoryActivity target) {
    // With no explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackHistoryActivity_ViewBinding(final ProblemFeedbackHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The target is cleared and the listener detached before the base
    // bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090252.setOnClickListener(null);
    view7f090252 = null;

    super.unbind();
  }
}
