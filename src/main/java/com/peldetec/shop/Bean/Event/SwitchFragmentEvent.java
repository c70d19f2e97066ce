/*
 * Holds an integer pager index alongside a ClassifyListEvent reference, both settable after
 * construction; the constructor stores whatever it receives, including null, and the getters
 * return those same values unchanged.
 */
package com.peldetec.shop.Bean.Event;

public class SwitchFragmentEvent {
    private int pagerIndex;
    private ClassifyListEvent mClassifyListEvent;

    public SwitchFragmentEvent(int pagerIndex, ClassifyListEvent mClassifyListEvent) {
        this.pagerIndex = pagerIndex;
        this.mClassifyListEvent = mClassifyListEvent;
    }

    public int getPagerIndex() {
        return pagerIndex;
    }

    public void setPagerIndex(int pagerIndex) {
        this.pagerIndex = pagerIndex;
    }

    public ClassifyListEvent getClassifyListEvent() {
        return mClassifyListEvent;
    }

    public void setClassifyListEvent(ClassifyListEvent mClassifyListEvent) {
        this.mClassifyListEvent = mClassifyListEvent;
    }
}
