/*
 * Binds the views that SearchProductActivity declares with @BindView, looking each up by id in the
 * activity's window and storing it in the matching field. It also routes clicks on the back button
 * to onViewClick. Only the back button's listener is set here; the activity attaches the other
 * listeners itself. unbind clears each bound field and the back listener, and it throws if called
 * twice.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131231507;

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Looks views up from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so every one of these
    // views must be in the layout.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.fl_search_records, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.search_bar, "field 'searchBar'", EditText.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.moreArrow = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.iv_arrow, "field 'moreArrow'", TextView.class);
    target.ll_clean_all = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.ll_clean_all, "field 'll_clean_all'", LinearLayout.class);
    target.tv_clean_all = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_clean_all, "field 'tv_clean_all'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_complete, "field 'tv_complete'", TextView.class);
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
    SearchProductActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
    target.searchBar = null;
    target.clearAllRecords = null;
    target.moreArrow = null;
    target.ll_clean_all = null;
    target.tv_clean_all = null;
    target.tv_complete = null;

    view2131231507.setOnClickListener(null);
    view2131231507 = null;
  }
}
