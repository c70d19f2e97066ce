/*
 * Holds shared string constants: an access id and two type key strings.
 */
package com.m7.imkfsdk.constant;

/**
 * Description: 常量类
 */

public class Constants {
    public static final String ACCESS_ID = "YOUR_ACCESS_ID";

    public static final String TYPE_PEER = "peedId";
    public static final String TYPE_SCHEDULE = "schedule";
}
