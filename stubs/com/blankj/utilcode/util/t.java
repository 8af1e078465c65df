// Stand-in for utilcodex's obfuscated name of PermissionUtils.SimpleCallback.
package com.blankj.utilcode.util;

public interface t extends PermissionUtils.SimpleCallback {
}
