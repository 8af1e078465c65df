// Stand-in for the GDT adapter's single native ad: a video ad with its data and event handler.
package adload;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import gdtvideo.NativeVideoAd;

public class NativeItem extends NativeVideoAd {
    public boolean shown;
    public Object eventHandler;
    public NativeUnifiedADData adData;
}
