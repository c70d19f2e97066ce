/*
 * Builds, but does not show, a modal loading dialog from the dialog_loading layout with its
 * message text filled in. The caller must call show() and later dismiss() on the returned Dialog.
 * Both overloads run the same steps and differ only in where the text and the cancel flag come
 * from.
 */
package com.peldetec.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.common.R;

public class LoadingDialog {


	/**
	 * When cancel is false, the back key cannot close the dialog either, so only the caller can
	 * dismiss it.
	 */
	public static Dialog createDialog(Activity context, String msg, boolean cancel) {

		// Inflating with a null parent drops the layout root's XML size, which is why
		// setContentView below supplies MATCH_PARENT params.
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		TextView tvMsg = v.findViewById(R.id.id_tv_loading_dialog_text);
		tvMsg.setText(msg);

		Dialog loadingDialog = new Dialog(context, R.style.loadingDialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(cancel);
		loadingDialog.setCanceledOnTouchOutside(false);// 外部点击不消失
		loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

		return loadingDialog;

	}

	/**
	 * Uses the R.string.loading text and lets the back key cancel.
	 */
	public static Dialog createDialog(Activity context) {

		View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		TextView tvMsg = v.findViewById(R.id.id_tv_loading_dialog_text);
		tvMsg.setText(context.getString(R.string.loading));

		Dialog loadingDialog = new Dialog(context, R.style.loadingDialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);// 外部点击不消失
		loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

		return loadingDialog;

	}

}
