/*
 * Connects the views of ExpressActivity's layout to its annotated fields and sends back button
 * clicks to onViewClick. The constructor looks up every view in one pass. unbind clears those
 * fields and the listener again and may run only once per instance.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  /**
   * Keeps the back view so that unbind can remove the click listener it was given.
   */
  private View view7f090252;

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up when the screen opens, not later.
    target.tvName = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClick'");
    view7f090252 = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier click is still
    // being handled, so a double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivProduct = null;
    target.tab = null;
    target.vp = null;
    target.tvTitle = null;

    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
