/*
 * Plain holder of a living index's name and level strings.
 */
package stark.common.apis.base;

public class WeatherLivingIndex {
    public String name;
    public String level;
}
