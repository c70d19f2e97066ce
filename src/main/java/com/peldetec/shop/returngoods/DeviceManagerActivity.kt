/*
 * Lists the account's trusted devices fetched from the server, adding one inflated row per device
 * to llContainer. Tapping a row opens DeviceManageDetailActivity with that device's name, login
 * time, id and login flag as extras. When that screen returns RESULT_CODE_DETAIL after a delete,
 * the container is cleared and the list is fetched again.
 */
package com.peldetec.shop.returngoods

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Bean.DeviceManageBean
import com.peldetec.shop.Bean.Empty
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.R
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper

import kotlinx.android.synthetic.main.activity_device_manager.*

class DeviceManagerActivity : BaseActivity() {
    // Matched in onActivityResult to recognise the return from the detail screen.
    private val REQUEST_CODE_DETAIL = 1001

    companion object {
        /**
         * isLogin value for the current session's device; the detail screen also uses it to hide
         * the delete button.
         */
        const val IS_LOGIN = 1;
    }

    override fun getLayoutId(): Int = R.layout.activity_device_manager

    override fun initData() {
        // Fetched once here; later reloads come only from onActivityResult.
        setNetDeviceList()

    }

    override fun initView() {

        tv_title.text = "设备管理"
        iv_back.setOnClickListener {
            finish()
        }
    }

    private fun setNetDeviceList() {
        // Cleared before each request so that a reload replaces the rows instead of adding a
        // second copy; if the reply is empty, the container stays blank.
        llContainer.removeAllViews()
        GlobalLication.getlication()
                .api
                .getDeviceList(Empty())
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(
                        object : MyObserver<DeviceManageBean>(this) {
                            override fun onSuccess(result: DeviceManageBean?) {
                                // A null reply, a missing list or an empty list all return early
                                // without any message, leaving no rows.
                                if (result == null || result.trustDevice == null || result.trustDevice.size == 0) {
                                    return
                                }
                                setDataView(result)
                            }
                        }

                )
    }

    private fun setDataView(result: DeviceManageBean) {
        val mData = result.trustDevice;
        for (bean in mData) {
            val inflate = View.inflate(this, R.layout.item_device, null);
            inflate.findViewById<TextView>(R.id.tv_device_name).text = bean.deviceName;
            // Only the row whose isLogin equals 1 shows the current-device label.
            inflate.findViewById<TextView>(R.id.tv_current_device).visibility = if (bean.isLogin == IS_LOGIN) View.VISIBLE else View.GONE
            inflate.findViewById<View>(R.id.rl_device).setOnClickListener {
                jumpDetailActivity(bean.deviceName, bean.loginTime, bean.loginDeviceId.toString(), bean.isLogin)
            };
            llContainer.addView(inflate)
        }
    }

    internal fun jumpDetailActivity(deviceName: String?, lateLoginTime: String?, deviceId: String?, isLogin: Int) {
        val intent = Intent(this, DeviceManageDetailActivity::class.java)
        intent.putExtra(DeviceManageDetailActivity.BUNDLE_DEVICE_NAME, deviceName)
        intent.putExtra(DeviceManageDetailActivity.BUNDLE_LATE_LOGIN_TIME, lateLoginTime)
        intent.putExtra(DeviceManageDetailActivity.BUNDLE_DEVICE_ID, deviceId)
        intent.putExtra(DeviceManageDetailActivity.BUNDLE_IS_LOGIN, isLogin)

        // Without a request code, onActivityResult would not be called with this screen's result.
        startActivityForResult(intent,REQUEST_CODE_DETAIL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_DETAIL -> {
                // Leaving through the back button sets no result, so no reload happens.
                if (resultCode == DeviceManageDetailActivity.RESULT_CODE_DETAIL) {
                    setNetDeviceList()
                }
            }
        }
    }
}
