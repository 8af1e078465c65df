// Stand-in for the GDT adapter's logger.
package adlog;

import android.util.Log;

public class AdLog {
    public static void log(String msg) {
        Log.d("AdLog", msg);
    }
}
