package com.peldetec.shop.Bean;

/**
 * What ShareDialog hands to ShareUtils to share: a link (title, description, url, and the picture
 * at imageUrl) or a picture file (imagePath).
 */
public class ShareContent {
    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private String imagePath;

    public ShareContent(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
