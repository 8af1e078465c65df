// Stand-in for utilcodex's obfuscated helper g_2: hands on to SPStaticUtils and Utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class g_2 {
    public static void P(String key, String value) {
        SPStaticUtils.put(key, value);
    }

    public static String D(String key) {
        return SPStaticUtils.getString(key);
    }

    public static Application p() {
        return Utils.getApp();
    }
}
