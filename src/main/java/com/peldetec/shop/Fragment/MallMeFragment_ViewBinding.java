/*
 * Wires the 21 clickable views of the MallMeFragment layout to the fragment's single onViewClick
 * handler. The constructor looks up each id inside the source view, keeps the found View in its
 * own field and installs a debouncing click listener that forwards to the target. unbind reverses
 * this: it drops the target, detaches every listener and nulls every field. Construction must
 * happen on the UI thread, and unbind may run only once per instance, after which the object holds
 * no view or fragment references.
 */
package com.peldetec.shop.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public final class MallMeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the clicks; set in the constructor and cleared first in unbind, which
   * treats null here as proof that unbind already ran.
   */
  private MallMeFragment target;

  /**
   * Each view field keeps the exact View a listener was installed on, so unbind can clear that
   * same listener later without searching the layout again.
   */
  private View view7f09051b;

  private View view7f0904d4;

  private View view7f0902bf;

  private View view7f090285;

  private View view7f09052a;

  private View view7f0902c4;

  private View view7f0902d5;

  private View view7f09057b;

  private View view7f09025e;

  private View view7f09028b;

  private View view7f0905aa;

  private View view7f090274;

  private View view7f09054f;

  private View view7f090505;

  private View view7f09054d;

  private View view7f090273;

  private View view7f090281;

  private View view7f090581;

  private View view7f090275;

  private View view7f09055e;

  private View view7f090153;

  /**
   * Runs on the UI thread because it touches views. source is the root searched for every id; an
   * id not found inside it throws before later views are bound, leaving the earlier views already
   * holding listeners.
   */
  @UiThread
  public MallMeFragment_ViewBinding(final MallMeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when tv_fav is absent; this id,
    // like tv_history and tv_remark, resolves through the imported R class rather than
    // com.peldetec.shop.R.
    view = Utils.findRequiredView(source, R.id.tv_fav, "method 'onViewClick'");
    view7f09051b = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, and
    // that flag is shared by all such listeners, so a fast double tap across any of these views
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onViewClick can only tell
        // the views apart by the View passed as p0.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_all_order, "method 'onViewClick'");
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.lb_fav, "method 'onViewClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_setting, "method 'onViewClick'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClick'");
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.lb_history, "method 'onViewClick'");
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.lb_remark, "method 'onViewClick'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onViewClick'");
    view7f09057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Order status shortcuts come in icon and text pairs, such as iv_delivering here and
    // tv_delivering further down; both views of a pair are bound separately and both must exist in
    // the layout.
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_delivering, "method 'onViewClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_unpaied, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_unpaied, "method 'onViewClick'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_not_send, "method 'onViewClick'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_not_send, "method 'onViewClick'");
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_delivering, "method 'onViewClick'");
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_not_review, "method 'onViewClick'");
    view7f09054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_not_review, "method 'onViewClick'");
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_return, "method 'onViewClick'");
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_return, "method 'onViewClick'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.iv_part_send, "method 'onViewClick'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.tv_part_send, "method 'onViewClick'");
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last of the 21 bindings; adding a view here also needs a matching field and a matching
    // clear in unbind, or its listener keeps the fragment reachable after unbind.
    view = Utils.findRequiredView(source, com.peldetec.shop.R.id.cl_golden_bean, "method 'onViewClick'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor, walking the views in the same order they were bound.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a repeated unbind fail on the check above rather than
    // on a null view field.
    target = null;

    // Removing the listener matters, not just dropping the field: each anonymous listener captured
    // target, so a view that outlives this binding would otherwise still reach the fragment.
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f09054d.setOnClickListener(null);
    view7f09054d = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
    // Clears cl_golden_bean, the last view bound; after this all 21 fields are null and the object
    // cannot be used again.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
