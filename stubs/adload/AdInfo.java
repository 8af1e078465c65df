// Stand-in for the GDT adapter's loaded interstitial: the ad and its event callback.
package adload;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class AdInfo {
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray, Object> callback;
}
