/*
 * Binds the ten view fields of PayProductDialog to views looked up under a source view, and
 * attaches click handlers to five views, each forwarding to the dialog's onClick through a
 * DebouncingOnClickListener. rl_atoshi_pay is both stored in mrlAtoshiPay and given a click
 * handler, so it is found once and then cast. The one-argument constructor uses the dialog itself
 * as the source view. unbind nulls the fields and removes the five listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class PayProductDialog_ViewBinding implements Unbinder {
    private PayProductDialog target;

    /**
     * Click-bound views kept only so unbind can remove their listeners again.
     */
    private View view7f0903b6;
    private View view7f0903b5;
    private View view7f0903c7;
    private View view7f0900da;
    private View view7f090258;

    @UiThread
    public PayProductDialog_ViewBinding(PayProductDialog target) {
        this(target, target);
    }

    @UiThread
    public PayProductDialog_ViewBinding(final PayProductDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is absent under the source or the
        // view has another type, quoting the given field description.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_atoshi, "field 'tvAtoshi'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_atoshi_pay, "field 'mrlAtoshiPay' and method 'onClick'");
        // castView checks the view already found against RelativeLayout instead of searching the
        // hierarchy again.
        target.mrlAtoshiPay = Utils.castView(view, R.id.rl_atoshi_pay, "field 'mrlAtoshiPay'", RelativeLayout.class);
        view7f0903b6 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so one quick double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gpOriginalPrice = Utils.findRequiredViewAsType(source, R.id.group_original_price, "field 'gpOriginalPrice'", Group.class);
        target.lbDiscount = Utils.findRequiredViewAsType(source, R.id.lb_discount, "field 'lbDiscount'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvAtoshiBalance = Utils.findRequiredViewAsType(source, R.id.tv_atoshi_balance, "field 'tvAtoshiBalance'", TextView.class);
        target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
        target.lbAtoshi = Utils.findRequiredViewAsType(source, R.id.lb_atoshi, "field 'lbAtoshi'", TextView.class);
        // rl_alipay has no field in the dialog; it is looked up only to receive the shared onClick
        // handler, as are rl_wxpay, btn_pay and iv_close below.
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
        view7f0903b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wxpay, "method 'onClick'");
        view7f0903c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        PayProductDialog target = this.target;
        // A null target marks bindings already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrice = null;
        target.tvAtoshi = null;
        target.tvPower = null;
        target.mrlAtoshiPay = null;
        target.gpOriginalPrice = null;
        target.lbDiscount = null;
        target.tvOriginalPrice = null;
        target.tvAtoshiBalance = null;
        target.rvPayWay = null;
        target.lbAtoshi = null;

        // Removing the listeners drops the anonymous handlers, which hold the dialog through the
        // captured target.
        view7f0903b6.setOnClickListener(null);
        view7f0903b6 = null;
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
        view7f0903c7.setOnClickListener(null);
        view7f0903c7 = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
    }
}
