// Stand-in for the GDT adapter's interstitial loader: its ad, the loaded ad info and the load callback.
package adload;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialHolder {
    public UnifiedInterstitialAD interstitialAd;
    public AdInfo adInfo;
    public Function<SparseArray, Object> callback;
}
