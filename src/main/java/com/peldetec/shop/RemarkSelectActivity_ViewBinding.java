/*
 * Finds RemarkSelectActivity's rv and title views in a view tree and assigns them to the
 * activity's fields. Debounced clicks on the back view go to onClickedView, which finishes the
 * activity. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. unbind nulls the fields, detaches the listener, and throws if called a
 * second time.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemarkSelectActivity_ViewBinding implements Unbinder {
  private RemarkSelectActivity target;

  private View view7f090252;

  @UiThread
  public RemarkSelectActivity_ViewBinding(RemarkSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkSelectActivity_ViewBinding(final RemarkSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onClickedView'");
    // Stored only so unbind can clear its listener.
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;

    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
