// Stand-in for the GDT adapter's single native ad loader: its load callback.
package adload;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class NativeAdHolder {
    public Function<SparseArray, Object> callback;

    public static void notifyError(NativeAdHolder holder, AdError adError) {
        if (holder.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorHolder(adError));
            holder.callback.apply(sparseArray);
        }
    }
}
