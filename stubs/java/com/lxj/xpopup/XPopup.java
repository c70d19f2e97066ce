// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): its Builder hands its options to a
// popup view, which then shows itself over the activity.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private boolean enableDrag = true;
        private boolean moveUpToKeyboard = true;

        public Builder(Context context) {
        }

        /** Whether the sheet can be dragged down to close it. */
        public Builder enableDrag(boolean enable) {
            enableDrag = enable;
            return this;
        }

        /** Whether the sheet rises above the soft keyboard. */
        public Builder moveUpToKeyboard(boolean move) {
            moveUpToKeyboard = move;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(enableDrag, moveUpToKeyboard);
            return popupView;
        }
    }
}
