/*
 * Linearly maps an int progress onto a float range.
 */
package stark.common.basic.utils;

public class ProgressConvertUtil {
    public static float progress2value(int progress, float minValue, float maxValue, int maxProgress) {
        // Progress 50 of 100 over 1..3 gives 2.
        return minValue + (maxValue - minValue) * progress / maxProgress;
    }
}
