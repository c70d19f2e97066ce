/*
 * Binds the order-detail screen's views onto the fields of a BaseOrderDetailActivity, and later
 * clears them. The constructor looks up each view by id under a root view, casts it to the
 * declared type and stores it on the target. unbind nulls the same fields and drops the target, so
 * each binding can be unbound only once. Binding must run after the activity's content view is
 * set, because every lookup is required.
 */
package com.peldetec.shop.Abstract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class BaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private BaseOrderDetailActivity target;

  /**
   * Binds against the whole window by using the decor view as the root, so views anywhere in the
   * content layout can be found.
   */
  @UiThread
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws if an id is absent under source or the view is not of the
   * given class. The layout must therefore contain every view listed below, with a matching type.
   */
  @UiThread
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target, View source) {
    this.target = target;

    // Ids are resolved from two R classes, the imported one and the fully qualified
    // com.peldetec.shop.R. Either way, each id must still match a view inside source.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.recycler, "field 'rv'", RecyclerView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvOrderId'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_cnt, "field 'tvCnt'", TextView.class);
    // viewHeader is bound as a plain View with no cast, so any view class may sit at that id.
    target.viewHeader = Utils.findRequiredView(source, com.peldetec.shop.R.id.fl_header, "field 'viewHeader'");
    // A ConstraintLayout Group sets visibility for all the views it references. Each Group field
    // therefore lets the activity show or hide a whole row, such as a label and its value, through
    // one field.
    target.grpDeliverTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_deliver_time, "field 'grpDeliverTime'", Group.class);
    target.grpDealTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_deal_time, "field 'grpDealTime'", Group.class);
    target.grpPayTime = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_pay_time, "field 'grpPayTime'", Group.class);
    target.grpPayWay = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_pay_way, "field 'grpPayWay'", Group.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.grpRealPay = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_real_pay, "field 'grpRealPay'", Group.class);
    target.tvTotalPrice2 = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_total_price2, "field 'tvTotalPrice2'", TextView.class);
    target.tvTotalCnt = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_total_cnt, "field 'tvTotalCnt'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.grpOrderPrice = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.grp_order_price, "field 'grpOrderPrice'", Group.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", Button.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btn_right, "field 'btnRight'", Button.class);
    target.clBtmBar = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.btm_bar, "field 'clBtmBar'", ConstraintLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.lb_sum, "field 'tvSum'", TextView.class);
    target.tvTotalGoldenBean = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_total_golden_bean, "field 'tvTotalGoldenBean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor so the activity stops holding view references. A
    // view added to the constructor needs a matching null assignment here.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rv = null;
    target.tvOrderId = null;
    target.tvCommitTime = null;
    target.tvPayTime = null;
    target.tvDeliverTime = null;
    target.tvDealTime = null;
    target.tvOrderPrice = null;
    target.tvCnt = null;
    target.viewHeader = null;
    target.grpDeliverTime = null;
    target.grpDealTime = null;
    target.grpPayTime = null;
    target.grpPayWay = null;
    target.tvPayWay = null;
    target.tvRealPay = null;
    target.tvTotalPrice = null;
    target.grpRealPay = null;
    target.tvTotalPrice2 = null;
    target.tvTotalCnt = null;
    target.tvDiscount = null;
    target.tvFreight = null;
    target.grpOrderPrice = null;
    target.btnService = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.clBtmBar = null;
    target.tvSum = null;
    target.tvTotalGoldenBean = null;
  }
}
