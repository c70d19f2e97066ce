/*
 * Connects a RemarkWriteActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It then routes clicks on the commit
 * and back buttons to the activity's onViewClick. The two clicked views are kept in fields so
 * unbind can detach their listeners later. unbind is meant to run once after binding: it nulls
 * every view field on the activity and removes both click listeners, and a second call throws.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class RemarkWriteActivity_ViewBinding implements Unbinder {
  private RemarkWriteActivity target;

  /**
   * Commit button, held only so unbind can clear its click listener.
   */
  private View view2131230882;

  /**
   * Back button, held for the same reason.
   */
  private View view2131231507;

  @UiThread
  public RemarkWriteActivity_ViewBinding(RemarkWriteActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkWriteActivity_ViewBinding(final RemarkWriteActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.tvAnonymous = Utils.findRequiredViewAsType(source, R.id.tv_anonymous, "field 'tvAnonymous'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ExtendedEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.srbAll = Utils.findRequiredViewAsType(source, R.id.rtb_all, "field 'srbAll'", ScaleRatingBar.class);
    target.srbDescribe = Utils.findRequiredViewAsType(source, R.id.rtb_describe, "field 'srbDescribe'", ScaleRatingBar.class);
    target.srbExpress = Utils.findRequiredViewAsType(source, R.id.rtb_express, "field 'srbExpress'", ScaleRatingBar.class);
    target.srbService = Utils.findRequiredViewAsType(source, R.id.rtb_service, "field 'srbService'", ScaleRatingBar.class);
    target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.grpAdd = Utils.findRequiredViewAsType(source, R.id.grp_add, "field 'grpAdd'", Group.class);
    // Both buttons call the same onViewClick, so the activity must tell them apart by the view
    // passed in. DebouncingOnClickListener drops a repeat click that arrives before the previous
    // one has been handled, so a double tap on commit runs onViewClick once.
    view = Utils.findRequiredView(source, R.id.btn_commit_remark, "method 'onViewClick'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClick'");
    view2131231507 = view;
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
    // Reads target into a local before clearing the field, so the fields below are cleared on the
    // right object and a repeated call finds null and throws.
    RemarkWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAnonymous = null;
    target.tvAnonymous = null;
    target.etRemark = null;
    target.tvTitle = null;
    target.tvContentAll = null;
    target.srbAll = null;
    target.srbDescribe = null;
    target.srbExpress = null;
    target.srbService = null;
    target.rv = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.ivCover = null;
    target.grpAdd = null;

    // The anonymous listeners capture target, so removing them lets the activity be released along
    // with its views.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
  }
}
