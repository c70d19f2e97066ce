package com.peldetec.shop.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a screen's own view in the place of a placeholder view of a shared layout.
 */
public class ReplaceViewHelper {

    private final Context context;

    public ReplaceViewHelper(Context context) {
        this.context = context;
    }

    /**
     * The new view takes the placeholder's position, layout params and (when it has no id of its
     * own) id, so views placed relative to the placeholder stay where they were.
     *
     * @param toBeReplacedView the placeholder, in its parent
     * @param newView          the view to show instead, not yet in a parent
     * @param marginTop        gap above the new view, in dp
     */
    public void toReplaceView(View toBeReplacedView, View newView, int marginTop) {
        ViewGroup parent = (ViewGroup) toBeReplacedView.getParent();
        int index = parent.indexOfChild(toBeReplacedView);
        ViewGroup.LayoutParams params = toBeReplacedView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin =
                    (int) (marginTop * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        if (newView.getId() == View.NO_ID) {
            newView.setId(toBeReplacedView.getId());
        }
        parent.removeViewAt(index);
        parent.addView(newView, index, params);
    }
}
