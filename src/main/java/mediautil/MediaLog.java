package mediautil;

import android.util.Log;

public class MediaLog {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
