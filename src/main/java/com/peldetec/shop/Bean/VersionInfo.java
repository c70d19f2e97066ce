/*
 * Wraps version details whose getters rename the fields: getVersion returns androidShopVersion,
 * getDownloadUrl returns androidUrl and getUpdateInfo returns androidInfo.
 */
package com.peldetec.shop.Bean;

public class VersionInfo {

    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {

        private String androidInfo;
        private String androidShopVersion;
        private String androidUrl;

        public String getVersion() {
            return androidShopVersion;
        }
        public String getDownloadUrl() {
            return androidUrl;
        }
        public String getUpdateInfo() {
            return androidInfo;
        }
    }
}
