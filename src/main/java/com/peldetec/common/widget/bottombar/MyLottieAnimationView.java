/*
 * A Lottie animation view that saves no instance state of its own, so nothing of its animation is
 * stored for restoring.
 */
package com.peldetec.common.widget.bottombar;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

class MyLottieAnimationView extends LottieAnimationView {

    public MyLottieAnimationView(Context context) {
        super(context);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The framework requires the super call and throws if it is skipped, so it stays; its
        // result is thrown away and null is returned instead.
        super.onSaveInstanceState();
        return null;
        //一般选择返回null
    }

}
