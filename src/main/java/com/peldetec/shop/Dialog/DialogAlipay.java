/*
 * Provides a two-button dialog whose button labels and click listeners are collected by a chained
 * Builder and applied in create(). create() inflates the dialog_alipay layout inside a dialog
 * themed with the delete_mark style. It sets the label of each button whose text was given, hides
 * each button whose text was not, and forwards clicks to the matching
 * DialogInterface.OnClickListener together with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
 * Text can be passed as a string resource id instead of a String; the id is resolved through the
 * builder's Context when the setter is called.
 */
package com.peldetec.shop.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldetec.shop.R;

public class DialogAlipay extends Dialog {
    public DialogAlipay(@NonNull Context context) {
        super(context);
    }

    /**
     * Used by the Builder so the dialog takes the style given as themeResId.
     */
    public DialogAlipay(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Passes the cancelable flag and cancel listener straight to the Dialog constructor.
     */
    protected DialogAlipay(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private DialogInterface.OnClickListener
                positiveButtonClickListener;
        private DialogInterface.OnClickListener
                negativeButtonClickListener;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource id is resolved immediately through the builder's Context, so the builder
         * stores text, not the id.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Stores the label and listener together; a null listener still shows the button, but
         * create() then attaches no click handler to it.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Same rule as the positive button: the text decides whether dialog_false is shown, the
         * listener only whether taps do anything.
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current state, so one builder can
         * produce several dialogs.
         */
        public DialogAlipay create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final DialogAlipay dialog = new DialogAlipay(context, R.style.delete_mark);
            View layout = inflater.inflate(R.layout.dialog_alipay, null);
            // Adds the layout with WRAP_CONTENT size while the buttons are wired below; the same
            // view is set again as the content at the end.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A touch outside the window cancels this dialog; no cancel listener is attached here.
            dialog.setCanceledOnTouchOutside(true);

            // Example: setPositiveButton("OK", null) shows an OK label with no handler, while
            // never calling setPositiveButton hides dialog_true entirely.
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.dialog_true))
                        .setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.dialog_true))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener receives the dialog and BUTTON_POSITIVE;
                                    // nothing here dismisses the dialog, so the listener has to
                                    // dismiss it if the tap should close it.
                                    positiveButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.dialog_true).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.dialog_false))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.dialog_false))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // As with the positive button, only the listener can close the
                                    // dialog after this tap.
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.dialog_false).setVisibility(
                        View.GONE);
            }

            // Sets the same layout as the content view once more, this time without the
            // WRAP_CONTENT params passed to addContentView above.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
