// Stand-in for the GDT adapter's banner ad: its view, its loader and whether it has reported.
package gdt;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BannerAd extends MediationBaseAdBridge {
    public boolean notified;
    public UnifiedBannerView bannerView;
    public BannerLoader loader;
}
