// Stand-in for the GDT adapter's ad error payload.
package adload;

import com.qq.e.comm.util.AdError;

public class AdErrorHolder {
    public final AdError adError;

    public AdErrorHolder(AdError adError) {
        this.adError = adError;
    }
}
