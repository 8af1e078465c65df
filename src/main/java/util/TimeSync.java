/*
 * Shared lock object plus a static, mutable initialized flag.
 */
package util;

/**
 * 时间同步是否已完成
 */
public class TimeSync {
    public static final Object LOCK = new Object();
    public static boolean initialized;
}
