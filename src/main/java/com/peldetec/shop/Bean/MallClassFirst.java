/*
 * Holds the first-level product classes, each an int product_class_id with its class_name; the
 * underscored names are the reply's keys, so renaming a field stops it being filled.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The first-level product classes.
 */
public class MallClassFirst {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int product_class_id;
        private String class_name;

        public int getProduct_class_id() {
            return product_class_id;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
