/*
 * Static holder for an application Context; null until some code assigns it.
 */
package crashenv;

import android.content.Context;

public class CrashEnv {
    public static Context context;
}
