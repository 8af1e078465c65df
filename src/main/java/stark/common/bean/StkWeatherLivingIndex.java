/*
 * Plain holder of a living index's name and level, with public fields.
 */
package stark.common.bean;

public class StkWeatherLivingIndex {
    public String name;
    public String level;
}
