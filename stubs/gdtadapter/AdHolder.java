// Stand-in for the GDT adapter's ad holder: its log tag.
package gdtadapter;

public class AdHolder {
    public String tag;
}
