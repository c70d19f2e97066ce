package com.peldetec.shop.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldetec.shop.R;

/**
 * Loading dialog of the shop screens: the dialog_loading view with the "loading" text, on the
 * load_progressdialog theme. Touching outside it doesn't close it.
 */
public class LoadProgressDialog extends Dialog {

    public LoadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = view.findViewById(R.id.id_tv_loading_dialog_text);
        tvMsg.setText(context.getString(R.string.loading));
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    public static LoadProgressDialog createDialog(Context context) {
        return new LoadProgressDialog(context, R.style.load_progressdialog);
    }
}
