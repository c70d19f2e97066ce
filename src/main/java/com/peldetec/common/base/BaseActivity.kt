/*
 * Base class for the app's activities. onCreate registers the activity with ActivityManager, locks
 * it to portrait, applies the status bar, inflates the subclass layout, and then calls initData
 * before initView. onDestroy unregisters the activity. Helpers cover the shared toolbar, titles,
 * plain navigation, toasts and one reusable loading dialog.
 */
package com.peldetec.common.base

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.peldetec.common.R
import com.peldetec.common.dialog.LoadingDialog
import com.peldetec.common.manager.ActivityManager
import com.peldetec.common.manager.StatusManager
import com.peldetec.common.utils.ToastUtils

abstract class BaseActivity : AppCompatActivity() {

    private var mLoadDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().addActivity(this)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setStatusBar()
        // Content is set before either hook runs, so both can look up views. initData still runs
        // ahead of initView.
        setContentView(getLayoutId())
        initData()
        initView()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    protected open fun setStatusBar() {
        StatusManager.whiteStatusBar(this)
    }

    /**
     * 设置toolbar
     */
    protected fun setToolbar(
        rightTitle: String = "",
        leftClick: () -> Unit = { finish() },
        rightClick: () -> Unit = {}
    ) {
        // The layout must contain iv_back, because a missing view makes this call throw.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { leftClick() }
        // When rightTitle is empty, tv_right keeps its layout visibility and gets no listener.
        if (rightTitle.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_right).text = rightTitle
            findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_right).setOnClickListener {
                rightClick()
            }
        }
    }

    protected fun updateTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }


    /**
     * 跳转
     */
    fun navi(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    /**
     * 吐司
     */
    fun toast(toast: String?) {
        ToastUtils.showToast(toast);
    }

    /**
     * 吐司
     */
    fun toast(toast: Int) {
        ToastUtils.showToast(toast);
    }

    fun showLoading() {
        try {
            // The dialog is built once per activity and reused on later calls.
            if (null == mLoadDialog) {
                mLoadDialog = LoadingDialog.createDialog(this)
            }
            // Repeated calls while the dialog is visible do nothing.
            if (!mLoadDialog!!.isShowing) {
                mLoadDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        // Does nothing if showLoading never created the dialog.
        if (null != mLoadDialog) {
            mLoadDialog?.cancel()
            mLoadDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addActivity call in onCreate.
        ActivityManager.getInstance().removeActivity(this)
    }

}
