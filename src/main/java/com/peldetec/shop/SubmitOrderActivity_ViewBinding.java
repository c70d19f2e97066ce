/*
 * Fills SubmitOrderActivity's fields with the views found under a root view. Taps on the back
 * icon, the submit button and the address area all go to one onViewClicked, which receives the
 * tapped view. The submit button is both a field and a click target, so it is looked up once and
 * then cast. The three clickable views are also held here so that unbind can detach their
 * listeners before it nulls every field it set.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xhb.jxnk25.maillineview.MailLineView;

/**
 * Wires SubmitOrderActivity's fields and its back, submit and address clicks; unbind() undoes this
 * and may run only once.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewBtSubmit;

  private View viewAddress;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the message names the
    // field.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.write = Utils.findRequiredViewAsType(source, R.id.write, "field 'write'", TextView.class);
    target.mailLineView = Utils.findRequiredViewAsType(source, R.id.mailView, "field 'mailLineView'", MailLineView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // One lookup serves both uses. The description names both the field and the method, so a
    // failure mentions both.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching again.
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    // Debounced: further clicks are dropped until the main thread has handled this one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.details, "field 'tvShopName'", TextView.class);
    target.tvTotalGoldenBean = Utils.findRequiredViewAsType(source, R.id.tv_total_golden_bean, "field 'tvTotalGoldenBean'", TextView.class);
    target.tvNotReview = Utils.findRequiredViewAsType(source, R.id.tv_not_review, "field 'tvNotReview'", TextView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address area has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    viewAddress = view;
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
    SubmitOrderActivity target = this.target;
    // A second unbind fails here because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recycler = null;
    target.write = null;
    target.mailLineView = null;
    target.etRemarks = null;
    target.tvProductPrice = null;
    target.tvFreight = null;
    target.tvTotal = null;
    target.btSubmit = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.tvShopName = null;
    target.tvTotalGoldenBean = null;
    target.tvNotReview = null;

    // Removing each listener drops its reference to the activity, and the held view is then
    // released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
