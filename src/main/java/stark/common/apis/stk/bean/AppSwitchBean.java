/*
 * Plain holder of one int switch value, 0 by default.
 */
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
