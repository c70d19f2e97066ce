/*
 * Binds the views of a ProductSkuDialog layout into the dialog's fields and wires the product
 * image to the dialog's click handler. unbind undoes both. The constructor resolves fifteen views
 * by id from two resource classes. The product image is first fetched as a plain View, so the same
 * instance can take a click listener and be kept in view7f09027a. unbind nulls the fields and then
 * removes that listener through the kept reference, so it must be called only once.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.View.SkuSelectScrollView;
import com.peldetec.shop.Widget.Num;

import game.lbtb.org.cn.R;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  private ProductSkuDialog target;

  /**
   * Holds the product image view, so unbind can detach its click listener after the dialog's own
   * field has been cleared.
   */
  private View view7f09027a;

  @UiThread
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target) {
    this(target, target);
  }

  @UiThread
  public ProductSkuDialog_ViewBinding(final ProductSkuDialog target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.ll, "field 'll'", LinearLayout.class);
    target.skuSelectScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'skuSelectScrollView'", SkuSelectScrollView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnAddCart = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    target.skuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'skuInfo'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", Num.class);
    target.skuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'skuQuantity'", TextView.class);
    // skuPrice is read from tv_sku_selling_price here, which is a different id from the one the
    // ProductSkuDialogNew binding uses.
    target.skuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'skuPrice'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onViewClicked'");
    target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    view7f09027a = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // btn_buy is stored as btnOk, and type2 below is stored as llType2.
    target.btnOk = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_buy, "field 'btnOk'", Button.class);
    target.llType2 = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.type2, "field 'llType2'", LinearLayout.class);
    target.tvGoldenBean = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ll = null;
    target.skuSelectScrollView = null;
    target.btnSubmit = null;
    target.btnAddCart = null;
    target.skuInfo = null;
    target.num = null;
    target.skuQuantity = null;
    target.skuPrice = null;
    target.ivProduct = null;
    target.tvUnit = null;
    target.btnOk = null;
    target.llType2 = null;
    target.tvGoldenBean = null;
    target.tvLimitNum = null;

    // The listener captures the dialog, so leaving it attached would keep the dialog reachable
    // from the view.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
