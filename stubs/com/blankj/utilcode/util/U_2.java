// Stand-in for utilcodex's obfuscated toast helper: hands on to ToastUtils.
package com.blankj.utilcode.util;

public final class U_2 {
    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }
}
