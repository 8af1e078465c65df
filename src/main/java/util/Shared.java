package util;

import android.util.Log;

/**
 * 共用的检查、日志，以及时间同步是否已完成
 */
public class Shared {
    public static final Object LOCK = new Object();
    public static boolean initialized;

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
