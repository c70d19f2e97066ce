/*
 * Looks up the review screen's title, list, refresh layout, four tag buttons and tag group in the
 * source view and stores them in the activity's fields. It wires the back button to onViewClicked
 * through a debounced listener. unbind clears every stored field and detaches the listener, after
 * which the activity no longer holds these views through this binding.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductRemarkActivity_ViewBinding implements Unbinder {
  private ProductRemarkActivity target;

  private View view7f090252;

  @UiThread
  public ProductRemarkActivity_ViewBinding(ProductRemarkActivity target) {
    // With no explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductRemarkActivity_ViewBinding(final ProductRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.rbHavePicture = Utils.findRequiredViewAsType(source, R.id.rb_have_pictures, "field 'rbHavePicture'", RadioButton.class);
    target.rbAppendRemark = Utils.findRequiredViewAsType(source, R.id.rb_append_remark, "field 'rbAppendRemark'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_remark_tag, "field 'mRadioGroup'", RadioGroup.class);
    // The back button is kept in a field so that unbind can remove its listener.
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
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled. A second unbind finds
    // null and throws.
    ProductRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.refresh = null;
    target.rbAll = null;
    target.rbNew = null;
    target.rbHavePicture = null;
    target.rbAppendRemark = null;
    target.mRadioGroup = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // click callback.
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
