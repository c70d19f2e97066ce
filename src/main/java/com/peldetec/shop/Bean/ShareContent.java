package com.peldetec.shop.Bean;

/**
 * What ShareDialog hands to ShareUtils to share: a link (title, description, url) or a picture
 * file (imagePath).
 */
public class ShareContent {
    private String title;
    private String description;
    private String url;
    private String imagePath;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }
}
