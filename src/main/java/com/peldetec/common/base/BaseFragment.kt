/*
 * Base fragment that inflates the subclass layout into mView. onViewCreated then runs an optional
 * status-bar hook and calls initView before initData, which is the reverse of BaseActivity's
 * order. It also provides toasts and a lazily created loading dialog.
 */
package com.peldetec.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.peldetec.common.dialog.LoadingDialog
import com.peldetec.common.utils.ToastUtils

abstract class BaseFragment : Fragment() {

    var mView: View? = null
    private var mLoadDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar()
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected open fun setStatusBar() {
    }

    /**
     * 吐司
     */
    fun toast(toast: String) {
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
            if (null == mLoadDialog) {
                // The dialog is bound to the hosting activity and reused once it is built.
                mLoadDialog = LoadingDialog.createDialog(activity);
            }
            if (!mLoadDialog!!.isShowing) {
                mLoadDialog?.show();
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun hideLoading() {
        if (null != mLoadDialog) {
            mLoadDialog?.cancel();
            mLoadDialog?.dismiss();
        }
    }

}
