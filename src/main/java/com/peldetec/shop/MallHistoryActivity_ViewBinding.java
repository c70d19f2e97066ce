/*
 * Connects MallHistoryActivity's fields to views in its layout and routes clicks on the select-all
 * box, back icon, edit label and delete button to onViewClicked. The constructor looks up each
 * view by id, casting it where a field is assigned, and keeps each clickable view so unbind can
 * detach its listener. unbind may run only once: it clears the target reference first, then nulls
 * every assigned field and removes each listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallHistoryActivity_ViewBinding implements Unbinder {
  private MallHistoryActivity target;

  private View cbAllView;

  private View ivBackView;

  private View tvEditView;

  private View btnDelView;

  @UiThread
  public MallHistoryActivity_ViewBinding(MallHistoryActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallHistoryActivity_ViewBinding(final MallHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'recycle'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'empty'", Group.class);
    View view;
    // cbx_all is both a field and a click source, so it is found once, cast for the field, and
    // kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.cbx_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cbx_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.btm_bar, "field 'bottomBar'", ConstraintLayout.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit only gets a listener here; the activity assigns its tvRight field itself.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelView = view;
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
    MallHistoryActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle = null;
    target.empty = null;
    target.cbAll = null;
    target.bottomBar = null;
    target.ivToTop = null;

    cbAllView.setOnClickListener(null);
    cbAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
