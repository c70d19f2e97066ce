// Stand-in for com.vondear.rxui.view.dialog.RxDialogEditSureCancel: a dialog with a title, an input field and
// sure / cancel buttons; the caller sets the buttons' click listeners.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogEditSureCancel extends Dialog {
    private final TextView titleView, sureView, cancelView;
    private final EditText editText;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        editText = new EditText(context);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = button(context, "取消", buttons, pad);
        sureView = button(context, "确定", buttons, pad);
        root.addView(titleView);
        root.addView(editText);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, String text, LinearLayout row, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
