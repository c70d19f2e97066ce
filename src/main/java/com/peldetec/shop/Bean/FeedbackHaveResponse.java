/*
 * Carries a single int haveRespond value, read and written through a plain getter and setter pair.
 */
package com.peldetec.shop.Bean;

public class FeedbackHaveResponse {

    /**
     * haveRespond : 0
     */

    private int haveRespond;

    public int getHaveRespond() {
        return haveRespond;
    }

    public void setHaveRespond(int haveRespond) {
        this.haveRespond = haveRespond;
    }
}
