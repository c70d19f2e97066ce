/*
 * Update prompt built on BaseDialog. It shows the version name and release notes, and exposes the
 * progress views.
 */
package com.peldetec.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import com.peldetec.common.R

@SuppressLint("SetTextI18n")
class DialogNewVersion(var newVersionName: String, var content : String) : BaseDialog() {
    override fun initView(activity: Activity?) {
        val tvVersion = mView.findViewById<TextView>(R.id.tv_version)
        // A "|" marks a line break, so "Fix bugs|Faster" shows as two lines.
        mView.findViewById<TextView>(R.id.tv_content).text = content.replace("|", "\n")
        tvVersion.text = "V $newVersionName"
        // Back presses and outside taps cannot close this dialog.
        mDialog?.setCancelable(false)
        mDialog?.setCanceledOnTouchOutside(false)
    }


    override fun getLayoutRes(): Int = R.layout.dialog_check_new_version

    /**
     * Only valid after createDialog ran with a non-null activity.
     */
    fun getProgressBar(): ProgressBar = mView.findViewById(R.id.progress)
    fun getProgressText(): TextView = mView.findViewById(R.id.tv_progress)
}
