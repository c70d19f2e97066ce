/*
 * Wraps one mobile-number string, userMobile, with a getter and setter and no other state.
 */
package com.peldetec.shop.Bean;

public class FindTradePsd {

    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
