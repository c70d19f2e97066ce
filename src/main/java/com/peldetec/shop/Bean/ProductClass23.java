/*
 * Holds a list of product class entries, each with an id, name, parent id, sort key, edit time and
 * a few loosely typed extras. It is plain mutable data: every field has a getter and a setter.
 * Nothing here checks or links the entries, so ordering by productClassSort or grouping by
 * parentClassId is left to callers.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProductClass23 {

    private List<ProductClassesBean> productClasses;

    public List<ProductClassesBean> getProductClasses() {
        return productClasses;
    }

    public void setProductClasses(List<ProductClassesBean> productClasses) {
        this.productClasses = productClasses;
    }

    public static class ProductClassesBean {

        private int productClassId;
        private String className;
        private int parentClassId;
        private String editTime;
        private int productClassSort;
        /**
         * Unlike ProductClassOne.ProductClassesBean, size and types are ints here and read as 0
         * when never set, while productClassImg is an untyped Object.
         */
        private int size;
        /**
         * next and productClassImg are typed Object, so callers must check their runtime type
         * before casting.
         */
        private Object next;
        private Object productClassImg;
        private int types;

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

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public Object getNext() {
            return next;
        }

        public void setNext(Object next) {
            this.next = next;
        }

        public Object getProductClassImg() {
            return productClassImg;
        }

        public void setProductClassImg(Object productClassImg) {
            this.productClassImg = productClassImg;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }
    }
}
