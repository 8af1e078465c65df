/*
 * Tells whether the build properties look like those of a physical device.
 */
package stark.common.basic.device;

import android.os.Build;

public class DeviceCheckUtil {
    // 模拟器不算真实用户设备
    public static boolean isRealUserDevice() {
        // Any one of the three matches makes the result false.
        return !(Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu"));
    }
}
