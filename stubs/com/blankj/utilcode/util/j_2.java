// Stand-in for utilcodex's obfuscated JSON helper: hands on to GsonUtils.
package com.blankj.utilcode.util;

public final class j_2 {
    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
