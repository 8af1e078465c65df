// Stand-in for the GDT adapter's video ad: its event callback.
package adload;

import android.util.SparseArray;

import java.util.function.Function;

public class VideoHolder {
    public Function<SparseArray, Object> callback;
}
