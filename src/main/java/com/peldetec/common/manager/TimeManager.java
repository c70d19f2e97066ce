package com.peldetec.common.manager;

/**
 * Server time: the offset between the server's clock (from a response's Date header) and this device's, applied to
 * the device clock. Until the first calibration it is the device's time.
 */
public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    private volatile long offset;

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public void initServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    public long getServiceTime() {
        return System.currentTimeMillis() + offset;
    }
}
