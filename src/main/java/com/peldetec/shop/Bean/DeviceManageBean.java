/*
 * Holds a list of trust-device records, each with a login flag, a login time string, a long device
 * id and a device name, all behind plain getters and setters.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class DeviceManageBean {

    /**
     * Null until set.
     */
    private List<TrustDeviceBean> trustDevice;

    public List<TrustDeviceBean> getTrustDevice() {
        return trustDevice;
    }

    public void setTrustDevice(List<TrustDeviceBean> trustDevice) {
        this.trustDevice = trustDevice;
    }

    public static class TrustDeviceBean {
        /**
         * An int flag, not a boolean; this class gives its values no meaning.
         */
        private int isLogin;
        private String loginTime;
        /**
         * A long, so ids beyond the int range fit.
         */
        private long loginDeviceId;
        private String deviceName;

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public long getLoginDeviceId() {
            return loginDeviceId;
        }

        public void setLoginDeviceId(long loginDeviceId) {
            this.loginDeviceId = loginDeviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
