/*
 * Attaches LogisticsFragment's view fields to views found by id under a root view, and sends
 * clicks on three of those views to its onViewClick. The constructor looks up each required view,
 * casts it to the field's type and keeps the three clickable views in fields. Those fields let
 * unbind detach the listeners later. Each click passes through DebouncingOnClickListener, which
 * drops repeat clicks that arrive too close together. Call unbind at most once per binding: it
 * nulls the fragment's fields, and a second call throws.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class LogisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LogisticsFragment target;

  /**
   * Holds the tv_express_num view, which is both a bound field and a click source, so unbind can
   * remove its listener.
   */
  private View view15d3;

  private View view2750;

  private View view25f1;

  @UiThread
  public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only goes into the exception message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.tv_express_num, "field 'tvExpressNum' and method 'onViewClick'");
    target.tvExpressNum = Utils.castView(view, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    view15d3 = view;
    // All three click sources share one handler, so onViewClick must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressCompany2 = Utils.findRequiredViewAsType(source, R.id.tv_express_company_2, "field 'tvExpressCompany2'", TextView.class);
    // rv and tv_status resolve against game.lbtb.org.cn.R, while the other ids here use
    // com.peldetec.shop.R.
    target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvExpressPhone = Utils.findRequiredViewAsType(source, R.id.tv_express_phone, "field 'tvExpressPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivExpressLogo = Utils.findRequiredViewAsType(source, R.id.iv_express_logo, "field 'ivExpressLogo'", ImageView.class);
    target.rlNoMessage = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoMessage'", RelativeLayout.class);
    target.grpExpress = Utils.findRequiredViewAsType(source, R.id.grp_express, "field 'grpExpress'", Group.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tvNoMsg'", TextView.class);
    // iv_copy has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClick'");
    view2750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClick'");
    view25f1 = view;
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
    LogisticsFragment target = this.target;
    // A binding can be cleared only once; the second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partly finished unbind is seen as done.
    this.target = null;

    target.tvExpressNum = null;
    target.tvExpressCompany = null;
    target.tvExpressCompany2 = null;
    target.rv = null;
    target.tvExpressPhone = null;
    target.tvStatus = null;
    target.ivExpressLogo = null;
    target.rlNoMessage = null;
    target.grpExpress = null;
    target.tvNoMsg = null;

    // Listeners are removed as well as the references, so the detached views stop calling into the
    // fragment.
    view15d3.setOnClickListener(null);
    view15d3 = null;
    view2750.setOnClickListener(null);
    view2750 = null;
    view25f1.setOnClickListener(null);
    view25f1 = null;
  }
}
