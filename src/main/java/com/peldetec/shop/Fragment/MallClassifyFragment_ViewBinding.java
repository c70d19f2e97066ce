/*
 * Connects MallClassifyFragment's annotated view fields to the views in `source` by id. Clicks on
 * the search bar and the back icon are routed to `onViewClicked` through debouncing listeners.
 * `unbind` reverses this by nulling the fields and listeners, and it may run only once per
 * binding.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class MallClassifyFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is set to null by `unbind` to mark the binding as cleared.
     */
    private MallClassifyFragment target;

    /**
     * Keeps the clickable views so `unbind` can remove their listeners after the fragment's own
     * fields are nulled.
     */
    private View view2131297292;
    private View view2131296850;

    @UiThread
    public MallClassifyFragment_ViewBinding(final MallClassifyFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description appears in the error raised when no view with the id exists in
        // `source`.
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        // The search bar is found once and reused both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
        target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", TextView.class);
        view2131297292 = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap does
        // not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvSearch'", RecyclerView.class);
        target.gpNotFound = Utils.findRequiredViewAsType(source, R.id.gp_not, "field 'gpNotFound'", Group.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MallClassifyFragment target = this.target;
        // A second call fails, because the first call already cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvLeft = null;
        target.rvRight = null;
        target.searchBar = null;
        target.rvSearch = null;
        target.gpNotFound = null;
        target.ivBack = null;
        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        view2131297292.setOnClickListener(null);
        view2131297292 = null;
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
    }
}
