package com.peldetec.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds LoginAcitivity's tab layout and pager fields by id and sends clicks on the back view to
 * onViewClicked. The clicked view is passed along so the activity's id switch can match it. unbind
 * nulls the fields and detaches the listener, and a second call throws.
 */
public class LoginAcitivity_ViewBinding implements Unbinder {
  private LoginAcitivity target;

  /**
   * Held only so unbind can clear the click listener, since the activity keeps no field for the
   * back view.
   */
  private View view7f09021c;

  @UiThread
  public LoginAcitivity_ViewBinding(LoginAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAcitivity_ViewBinding(final LoginAcitivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself; onViewClicked switches on its id, which here is always
        // R.id.im_back.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAcitivity target = this.target;
    // A repeated unbind throws instead of touching the already cleared target and listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
  }
}
