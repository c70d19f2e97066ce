/*
 * Binds MainActivity's bottom bar and content container fields from a view tree and nulls them
 * again on unbind. A second unbind throws IllegalStateException.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder{
    private MainActivity target;
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The one-argument form looks the views up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomBarLayout.class);
        target.content = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so a repeated unbind is detected by the check above.
        this.target = null;
        target.navigationBar = null;
        target.content = null;
    }
}
