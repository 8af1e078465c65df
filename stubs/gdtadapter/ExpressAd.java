// Stand-in for the GDT adapter's express ad: forwards click and show to the ad callback.
package gdtadapter;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class ExpressAd extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
        notify(1009);
    }

    public void notifyOnShowAd() {
        notify(1008);
    }

    private void notify(int event) {
        if (mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(event, sparseArray, -99999987, -99999985, Void.class);
            mGMAd.apply(sparseArray);
        }
    }
}
