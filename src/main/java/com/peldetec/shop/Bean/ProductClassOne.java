/*
 * Holds a list of product class entries with the same field names as ProductClass23. Here size,
 * next and types are untyped Objects and productClassImg is a String. Every field has a getter and
 * a setter except productClassImg, which can only be read.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProductClassOne {

    private List<ProductClassesBean> productClasses;

    public List<ProductClassesBean> getProductClasses() {
        return productClasses;
    }

    public void setProductClasses(List<ProductClassesBean> productClasses) {
        this.productClasses = productClasses;
    }

    public static class ProductClassesBean {

        /**
         * productClassId, parentClassId and productClassSort are ints, so each reads as 0 when
         * never set.
         */
        private int productClassId;
        private String className;
        private int parentClassId;
        private String editTime;
        private int productClassSort;
        /**
         * Because size and types are Objects, an unset value reads as null rather than 0, and
         * numeric use needs a type check and a cast.
         */
        private Object size;
        private Object next;
        private String productClassImg;
        private Object types;

        public int getProductClassId() {
            return productClassId;
        }

        public void setProductClassId(int productClassId) {
            this.productClassId = productClassId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        public int getParentClassId() {
            return parentClassId;
        }

        public void setParentClassId(int parentClassId) {
            this.parentClassId = parentClassId;
        }

        public int getProductClassSort() {
            return productClassSort;
        }

        public void setProductClassSort(int productClassSort) {
            this.productClassSort = productClassSort;
        }

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public Object getNext() {
            return next;
        }

        public void setNext(Object next) {
            this.next = next;
        }

        public String getProductClassImg() {
            return productClassImg;
        }

        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }
    }
}
