/*
 * Builds frameless dialogs around a view the caller supplies: the Builder collects the owning
 * activity and the content view, and create() applies the window settings in the order Android
 * accepts.
 */
package com.peldetec.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Dialog without a title or window frame that shows the view it is given (BaseDialog's dialogs).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Activity activity;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(activity);
            // Must come before setContentView, because requesting a window feature after content
            // has been added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With no view set, the dialog is created empty.
            if (view != null) {
                dialog.setContentView(view);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout draws its own background and corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
