package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

/**
 * Wires H5PayActivity's WebView, title and back icon into its fields by id and sends back-icon
 * clicks to onViewClicked; unbind reverses this. The one-argument constructor binds against the
 * window's decor view. Every lookup is required, so a missing id throws during binding.
 */
public class H5PayActivity_ViewBinding implements Unbinder {
  private H5PayActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f090252;

  @UiThread
  public H5PayActivity_ViewBinding(H5PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5PayActivity_ViewBinding(final H5PayActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.web_view, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, game.lbtb.org.cn.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090252 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5PayActivity target = this.target;
    // A second unbind fails fast, since the target and listener were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.ivBack = null;

    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
