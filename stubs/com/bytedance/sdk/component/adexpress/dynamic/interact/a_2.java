// Stand-in for the ad SDK's obfuscated event helper: puts an event code and its payload.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.util.SparseArray;

public class a_2 {
    public static void q(int value, SparseArray array, int key1, int key2, Object obj) {
        array.put(key1, value);
        array.put(key2, obj);
    }
}
