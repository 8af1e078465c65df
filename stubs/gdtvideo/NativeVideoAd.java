// Stand-in for the GDT adapter's native video ad: forwards its events to the callback.
package gdtvideo;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeVideoAd {
    public Function<SparseArray, Object> callback;

    public void notifyClicked() {
        if (callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60004, sparseArray, -99999987, -99999985, Void.class);
            callback.apply(sparseArray);
        }
    }
}
