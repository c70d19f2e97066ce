/*
 * Shows one trusted device's name and last login time, taken from the launching intent's extras,
 * and lets the user delete that device after confirming in a dialog. initView copies the extras
 * into the views and keeps the device id in deviceId, which setNetDeleteDevice later sends to the
 * server. A successful delete sets RESULT_CODE_DETAIL and finishes, so the list screen knows to
 * reload.
 */
package com.peldetec.shop.returngoods

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.Utils.mapToRequestBody
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper

import kotlinx.android.synthetic.main.activity_device_manager_detail.*

class DeviceManageDetailActivity : BaseActivity() {
    // Extra keys that DeviceManagerActivity fills when it launches this screen.
    companion object {
        const val BUNDLE_DEVICE_NAME = "bundle_device_name"
        const val BUNDLE_LATE_LOGIN_TIME = "bundle_late_login_time"
        const val BUNDLE_DEVICE_ID = "bundle_device_id"
        const val BUNDLE_IS_LOGIN = "bundle_is_login"
        /**
         * Set only after the server confirms the delete; the list screen reloads only when it
         * receives this code.
         */
        const val RESULT_CODE_DETAIL = 201
    }

    // Holds the id read in initView until the delete request sends it.
    var deviceId = ""

    override fun getLayoutId(): Int = R.layout.activity_device_manager_detail

    override fun initData() {
    }

    private fun setNetDeleteDevice() {
        val map = HashMap<String, Any>()
        // The server identifies the device to delete by this key.
        map["loginDeviceId"] = deviceId
        GlobalLication.getlication()
                .api
                .deleteTrusDevice(map.mapToRequestBody())
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(
                        object : MyObserver<Empty>(this) {
                            // On failure nothing is set and the screen stays open, so the list
                            // screen does not reload.
                            override fun onSuccess(result: Empty?) {
                                setResult(RESULT_CODE_DETAIL)
                                finish()
                            }
                        }

                )
    }

    override fun initView() {
        tv_title.text = "设备管理"
        val deviceName = intent.getStringExtra(BUNDLE_DEVICE_NAME)
        val lateLoginTime = intent.getStringExtra(BUNDLE_LATE_LOGIN_TIME)
        deviceId = intent.getStringExtra(BUNDLE_DEVICE_ID)
        // With the default of -1, a missing flag counts as not logged in, so the delete button
        // stays visible.
        val isLogin = intent.getIntExtra(BUNDLE_IS_LOGIN, -1);
        // The device currently logged in cannot be deleted
        tvDeleteDevice.visibility = if (isLogin == DeviceManagerActivity.IS_LOGIN) View.GONE else View.VISIBLE
        tvDeviceName.text = deviceName
        tvLateLoginTime.text = lateLoginTime
        initListen()
    }

    private fun initListen() {
        tvDeleteDevice.setOnClickListener {
            showDialogDelete();
        }
        iv_back.setOnClickListener {
            finish()
        }
    }

    private fun showDialogDelete() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_delete_device, null)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        // The dialog is dismissed as soon as the request starts, not when it completes.
        inflate.findViewById<TextView>(game.lbtb.org.cn.R.id.tv_commit).setOnClickListener {
            setNetDeleteDevice()
            dialog.dismiss()

        }

        dialog.show()
    }

}
