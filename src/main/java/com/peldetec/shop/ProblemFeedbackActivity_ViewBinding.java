/*
 * Fills the feedback activity's tvTitle, nsType and ivDot fields from a root view and sends clicks
 * on iv_back and tv_right to onViewClicked; unbind later clears the fields and both listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.angmarch.views.NiceSpinner;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
    private ProblemFeedbackActivity target;

    private View view2131296850;
    private View view2131297670;

    @UiThread
    public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or of another type, naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.nsType = Utils.findRequiredViewAsType(source, R.id.ns_type, "field 'nsType'", NiceSpinner.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        // iv_back and tv_right have no fields; they are kept in view2131296850 and view2131297670
        // only so unbind can detach their listeners.
        view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
        view2131296850 = view;
        // The debouncing listener stops a fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view2131297670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemFeedbackActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.nsType = null;
        target.ivDot = null;

        // Removes the listeners so the views no longer call into the released activity.
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
        view2131297670.setOnClickListener(null);
        view2131297670 = null;
    }
}
