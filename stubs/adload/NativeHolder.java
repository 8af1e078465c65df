// Stand-in for the GDT adapter's native list loader: its load callback.
package adload;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeHolder {
    public Function<SparseArray, Object> callback;
}
