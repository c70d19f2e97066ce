/*
 * Wraps a nested URLBean holding three strings: an image file name, a read path and a storage
 * path. The outer object exposes only that bean, and URL stays null until setURL is called, so
 * callers must check it before reading any of the paths.
 */
package com.peldetec.shop.Bean;

public class HeadImage {

    private URLBean URL;

    public URLBean getURL() {
        return URL;
    }

    public void setURL(URLBean URL) {
        this.URL = URL;
    }

    public static class URLBean {
        /**
         * imgFileName : avatarImg.png
         */

        private String imgFileName;
        private String readPath;
        private String storagePath;

        public String getImgFileName() {
            return imgFileName;
        }

        public void setImgFileName(String imgFileName) {
            this.imgFileName = imgFileName;
        }

        public String getReadPath() {
            return readPath;
        }

        public void setReadPath(String readPath) {
            this.readPath = readPath;
        }

        public String getStoragePath() {
            return storagePath;
        }

        public void setStoragePath(String storagePath) {
            this.storagePath = storagePath;
        }
    }
}
