/*
 * Plain holder of two strings, an id and a page URL, each read and replaced through its own getter
 * and setter; both are null until set.
 */
package com.peldetec.shop.Bean;

public class WePay {
    private String orginId;
    private String pageUrl;

    public String getOrginId() {
        return orginId;
    }

    public void setOrginId(String orginId) {
        this.orginId = orginId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
