// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a dimmed layer over the activity's
// content holding the popup's own layout (getImplLayoutId) at one edge. A tap outside it or the
// back key closes it; onCreate runs once, on the first show, then onShow on each show and
// onDismiss on each dismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private final FrameLayout popupContent;
    private boolean created;
    private boolean enableDrag = true;
    private boolean moveUpToKeyboard = true;
    private Activity activity;
    private int oldSoftInputMode;
    private float downY;
    private boolean dragging;

    protected BasePopupView(Context context, int gravity) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        popupContent = new FrameLayout(context);
        popupContent.setClickable(true);
        addView(popupContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Options from XPopup.Builder. */
    public void setOptions(boolean enableDrag, boolean moveUpToKeyboard) {
        this.enableDrag = enableDrag;
        this.moveUpToKeyboard = moveUpToKeyboard;
    }

    public BasePopupView show() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity) || getParent() != null) return this;
        activity = (Activity) context;
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContent, true);
            onCreate();
        }
        oldSoftInputMode = activity.getWindow().getAttributes().softInputMode;
        if (moveUpToKeyboard) activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This stub shows and dismisses the popup at once, with no open or close animation. XPopup
        // animates both, for example sliding a bottom sheet in.
        popupContent.setTranslationY(0);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        activity.getWindow().setSoftInputMode(oldSoftInputMode);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getParent() != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // Dragging the popup down (while its content is at its top) by a third of its height closes it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableDrag) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && event.getY() > popupContent.getTop() && !canScrollUp(popupContent)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) return super.onTouchEvent(event);
        float dy = Math.max(0, event.getY() - downY);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            popupContent.setTranslationY(dy);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (dy > popupContent.getHeight() / 3f) dismiss();
            else popupContent.animate().translationY(0).start();
        }
        return true;
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScrollUp(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
