// Stand-in for the GDT adapter's init holder: its init config.
package gdtadapter;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitHolder {
    public MediationInitConfig initConfig;
}
