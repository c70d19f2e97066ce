/*
 * Lists the express companies a return may use, each pairing a code with a display name; list
 * stays null when the reply carries none.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The express companies a return can be sent with.
 */
public class ExpressCompany {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String code;
        private String companyName;

        public String getCode() {
            return code;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
