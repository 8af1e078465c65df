// Stand-in for the GDT adapter's full-screen video ad.
package gdt;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class FullVideoAd extends MediationBaseAdBridge {
}
