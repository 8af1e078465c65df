// Stand-in for the GDT video adapter's logger.
package logging;

import android.util.Log;

public class AdLogger {
    public static void log(String msg) {
        Log.d("AdLogger", msg);
    }
}
