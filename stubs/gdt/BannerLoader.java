// Stand-in for the GDT adapter's banner loader and its bridge to the mediation SDK.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class BannerLoader {
    public final Bridge bridge = new Bridge();

    public static class Bridge {
        public boolean clientBidding;
        public boolean multiBidding;
        public Object loadedAd;
        public Function<SparseArray<Object>, Object> adCallback;
        public int errorCode;
        public String errorMsg;

        public boolean isClientBidding() {
            return clientBidding;
        }

        public boolean isMultiBidding() {
            return multiBidding;
        }

        public void notifyAdSuccess(Object ad, Function<SparseArray<Object>, Object> callback) {
            loadedAd = ad;
            adCallback = callback;
        }

        public void notifyAdFailed(int code, String msg) {
            errorCode = code;
            errorMsg = msg;
        }
    }
}
