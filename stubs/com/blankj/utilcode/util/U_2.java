// Stand-in for utilcodex's obfuscated toast helper U_2: a(resId) = a short toast via ToastUtils.
package com.blankj.utilcode.util;

public final class U_2 {
    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }
}
