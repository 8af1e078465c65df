// Stand-in for the GDT adapter's express video ad: the same events as the native one.
package gdtvideo;

public class ExpressVideoAd extends NativeVideoAd {
}
