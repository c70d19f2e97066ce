/*
 * Fills the activity's rv, tvPrice, tvTitle and btnPay fields from a root view and sends clicks on
 * btn_pay and iv_back to onViewClicked; unbind later clears the fields and both click listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayWayForAtoshiActivity_ViewBinding implements Unbinder {
    private PayWayForAtoshiActivity target;

    private View view2131296474;
    private View view2131296850;

    @UiThread
    public PayWayForAtoshiActivity_ViewBinding(PayWayForAtoshiActivity target) {
        // Uses the window's decor view as the root, so the views must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayWayForAtoshiActivity_ViewBinding(final PayWayForAtoshiActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or of the wrong type, naming the
        // field in the message.
        target.rv = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, game.lbtb.org.cn.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btn_pay is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view2131296474 = view;
        // The debouncing listener stops a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_back has no field; view2131296850 keeps it only so its listener can be cleared.
        view = Utils.findRequiredView(source, game.lbtb.org.cn.R.id.iv_back, "method 'onViewClicked'");
        view2131296850 = view;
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
        PayWayForAtoshiActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.btnPay = null;

        // Clearing the listeners stops the views from calling back into the released activity.
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
    }
}
