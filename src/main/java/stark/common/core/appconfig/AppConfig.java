/*
 * Lazily created singleton holding an in-memory ad switch, default true, and reading a user
 * ad-block flag from shared preferences.
 */
package stark.common.core.appconfig;

import android.content.Context;

public class AppConfig {
    private static AppConfig sInstance;
    public boolean adEnabled = true;

    public static synchronized AppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new AppConfig();
        }
        return sInstance;
    }

    // 用户关闭了广告
    public boolean isAdBlocked(Context context) {
        // Reads the value fresh on every call, and a missing key counts as not blocked.
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean("ad_blocked", false);
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }
}
