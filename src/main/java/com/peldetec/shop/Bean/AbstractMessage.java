/*
 * Subclasses must supply a content string and a long time.
 */
package com.peldetec.shop.Bean;

public abstract class AbstractMessage {
    private String content;
    private long time;

    public abstract String getContent();
    public abstract long getTime();
}
