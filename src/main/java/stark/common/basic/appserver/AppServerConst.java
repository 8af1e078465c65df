/*
 * Reads the property on every call, so a later change takes effect.
 */
package stark.common.basic.appserver;

public class AppServerConst {
    // 应用服务器地址，可由系统属性 app.server 指定
    public static String getBaseUrl() {
        return System.getProperty("app.server", "http://localhost/");
    }
}
