// Stand-in for the GDT video adapter's ad error payload.
package gdtvideo;

import com.qq.e.comm.util.AdError;

public class AdErrorResult extends adload.AdErrorHolder {
    public AdErrorResult(AdError adError) {
        super(adError);
    }
}
