/*
 * Holds five int order tallies, a total count and four per-stage counts, each read-only through a
 * getter and 0 until filled. The class does not check that the stage counts add up to count.
 */
package com.peldetec.shop.Bean;

public class MallOrderCount {

    /**
     * waitSendCount : 0
     * waitReceiveCount : 0
     * waitEvaluateCount : 0
     * portionSendCount : 0
     * count : 15
     */

    private int count;
    private int waitSendCount;
    private int waitReceiveCount;
    private int waitEvaluateCount;
    private int portionSendCount;

    public int getCount() {
        return count;
    }

    public int getWaitSendCount() {
        return waitSendCount;
    }

    public int getWaitReceiveCount() {
        return waitReceiveCount;
    }

    public int getWaitEvaluateCount() {
        return waitEvaluateCount;
    }

    public int getPortionSendCount() {
        return portionSendCount;
    }

}
