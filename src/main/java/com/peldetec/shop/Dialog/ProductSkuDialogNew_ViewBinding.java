/*
 * Binds the views of a ProductSkuDialogNew layout into the dialog's fields, then clears them again
 * in unbind. The two-argument constructor looks up each view by id in the source view and casts it
 * to the field's type. The ids come from two resource classes. unbind nulls the same twelve
 * fields. Build one binding per dialog view, and call unbind on it at most once.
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
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.Widget.SkuWidget;

import game.lbtb.org.cn.R;

public class ProductSkuDialogNew_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  private ProductSkuDialogNew target;

  @UiThread
  public ProductSkuDialogNew_ViewBinding(ProductSkuDialogNew target) {
    // Uses the dialog itself as the root to search, for when the dialog is its own view.
    this(target, target);
  }

  @UiThread
  public ProductSkuDialogNew_ViewBinding(ProductSkuDialogNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.ll, "field 'll'", LinearLayout.class);
    target.skuSelectScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'skuSelectScrollView'", SkuWidget.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnAddCart = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    target.skuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'skuInfo'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", Num.class);
    target.skuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'skuQuantity'", TextView.class);
    target.skuPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_sku_price, "field 'skuPrice'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The id ll_btm_bar is stored in the field llType2, so here the field name and the id differ.
    target.llType2 = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.ll_btm_bar, "field 'llType2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSkuDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above and throws.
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
    target.llType2 = null;
  }
}
