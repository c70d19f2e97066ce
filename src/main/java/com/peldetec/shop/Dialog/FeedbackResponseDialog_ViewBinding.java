/*
 * Binds FeedbackResponseDialog's rv and tvMore fields to views found under a source view, and
 * routes clicks on iv_close to the dialog's onClick through a DebouncingOnClickListener. The
 * one-argument constructor uses the dialog itself as the source. unbind clears the fields and the
 * click listener and may run only once; a second call throws IllegalStateException.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import game.lbtb.org.cn.R;

public class FeedbackResponseDialog_ViewBinding implements Unbinder {
    private FeedbackResponseDialog target;

    /**
     * Kept so unbind can detach the click listener from the close view.
     */
    private View view7f090258;

    @UiThread
    public FeedbackResponseDialog_ViewBinding(FeedbackResponseDialog target) {
        this(target, target);
    }

    @UiThread
    public FeedbackResponseDialog_ViewBinding(final FeedbackResponseDialog target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, com.peldetec.shop.R.id.tv_more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_close, "method 'onClick'");
        view7f090258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackResponseDialog target = this.target;
        // A null target marks bindings already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.tvMore = null;

        view7f090258.setOnClickListener(null);
        view7f090258 = null;
    }
}
