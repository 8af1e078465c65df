// Stand-in for the GDT adapter's native ad in a list: a video ad with its data and event handler.
package adload;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import gdtvideo.ExpressVideoAd;

public class NativeListItem extends ExpressVideoAd {
    public boolean shown;
    public Object eventHandler;
    public NativeUnifiedADData adData;
}
