/*
 * Butter Knife binder for an order card holder: the constructor finds fourteen views in the card
 * (order id, copy, status, nested recycler, totals, bars and three buttons) and stores each on the
 * holder. unbind clears the stored target and nulls every one of those fields. No click listeners
 * are set here, because BaseOrderAdapter wires clicks itself in onBindDataViewHolder. A second
 * unbind throws, so each binder is used once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class BaseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseOrderAdapter.ViewHolder target;

  @UiThread
  public BaseOrderAdapter$ViewHolder_ViewBinding(BaseOrderAdapter.ViewHolder target, View source) {
    // The target must be stored before the lookups, because unbind reads it back later to clear
    // the fields.
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, naming the field in the
    // message.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // The nested list view that BaseOrderAdapter.ViewHolder gets its layout manager and adapter on
    // right after binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_allNumber, "field 'tvAllNumber'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tvAllPrice'", TextView.class);
    target.tvAtosNumber = Utils.findRequiredViewAsType(source, R.id.tv_atosNumber, "field 'tvAtosNumber'", TextView.class);
    // Container types must match the layout exactly: LinearLayout here, ConstraintLayout for
    // operateBar.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.operateBar = Utils.findRequiredViewAsType(source, R.id.operateBar, "field 'operateBar'", ConstraintLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
    target.tvTotalGoldenBean = Utils.findRequiredViewAsType(source, R.id.tv_total_golden_bean, "field 'tvTotalGoldenBean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderAdapter.ViewHolder target = this.target;
    // A null target means this binder was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call throws at once.
    this.target = null;

    // Fields are nulled in the same order they were bound; adapter is not a bound view, so it is
    // left alone.
    target.tvOrderId = null;
    target.tvCopy = null;
    target.tvOrderStatus = null;
    target.recycler = null;
    target.tvAllNumber = null;
    target.total = null;
    target.tvAllPrice = null;
    target.tvAtosNumber = null;
    target.bottomBar = null;
    target.operateBar = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnDetail = null;
    target.tvTotalGoldenBean = null;
  }
}
