/*
 * Base for dialogs that are built from a layout and shown in one step. createDialog inflates the
 * subclass layout, wraps it in a CustomDialog, and wires the optional close and cancel views to
 * dismiss. It then calls initView and shows the dialog.
 */
package com.peldetec.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peldetec.common.R

/**
 *  对话框的逻辑包装类，需要实现对话框的初始化操作和布局id
 */
abstract class BaseDialog {
    lateinit var mView: View
    var mDialog: Dialog? = null

    /**
     * With a null activity nothing is built, so mView stays unset and reading it throws.
     */
    fun createDialog(activity: Activity?) {
        activity?.let { ctx ->
            mView = View.inflate(ctx, getLayoutRes(), null)
            mDialog = CustomDialog.Builder(ctx)
                .setView(mView)
                .create()
            // The safe call lets a layout leave out the close or cancel view.
            mView.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                mDialog?.dismiss()
            }
            mView.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                mDialog?.dismiss()
            }
            // initView runs after mView and mDialog exist but before show, so subclasses can
            // adjust both.
            initView(activity)
            mDialog?.show()
        }
    }

    abstract fun initView(activity: Activity?)
    abstract fun getLayoutRes() : Int
}
