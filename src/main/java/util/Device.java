package util;

import android.os.Build;

public class Device {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
