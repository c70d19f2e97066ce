// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose layout sits along the
// bottom of the screen, full width (a bottom sheet).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
