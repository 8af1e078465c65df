// Stand-in for the ad SDK's obfuscated event helper: puts an event code and its payload.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.util.SparseArray;

public class a_2 {
    public static void q(int eventCode, SparseArray array, int codeKey, int payloadKey, Object payload) {
        array.put(codeKey, eventCode);
        array.put(payloadKey, payload);
    }
}
