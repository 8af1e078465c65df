/*
 * Builds cache keys by adding the app_switch_ prefix, so "ad" gives "app_switch_ad".
 */
package stark.common.apis.stk;

public class AppSwitchApi {
    public static String getCacheKey(String name) {
        return "app_switch_" + name;
    }
}
