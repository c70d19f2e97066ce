/*
 * Plain data holder pairing an integer product class id with a class name; the no-argument
 * constructor leaves the id at 0 and the name null until the setters run.
 */
package com.peldetec.shop.Bean.Event;

public class ClassifyListEvent {
    private int productClassId;
    private String className;

    public ClassifyListEvent() {
    }

    public ClassifyListEvent(int productClassId, String className) {
        this.productClassId = productClassId;
        this.className = className;
    }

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
}
