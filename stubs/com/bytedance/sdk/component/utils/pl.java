// Stand-in for the ad SDK's obfuscated logger.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class pl {
    public static void xj(Throwable throwable) {
        Log.w("pl", throwable);
    }
}
