/*
 * Assigns OrderAllActivity's pager, tab bar and title fields from the layout and wires its back
 * button to onViewClicked. unbind clears all of it again. Each lookup throws if the id is missing
 * or the view has the wrong type, so the layout must contain every bound view. After unbind the
 * activity's fields are null, and a second call throws.
 */
package com.peldetec.shop.returngoods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.peldetec.shop.R;

public class OrderAllActivity_ViewBinding implements Unbinder {
  private OrderAllActivity target;

  private View view7f090117;

  @UiThread
  public OrderAllActivity_ViewBinding(OrderAllActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAllActivity_ViewBinding(final OrderAllActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    // The title and back ids come from game.lbtb.org.cn.R, while the others come from
    // com.peldetec.shop.R. Both must resolve in the same layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
    view7f090117 = view;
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
    // Copied to a local so the fields can be cleared after this.target is set to null, which is
    // what blocks a repeat call.
    OrderAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;
    target.tvTitle = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
