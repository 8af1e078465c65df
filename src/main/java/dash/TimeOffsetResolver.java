/*
 * Holds a pending offset; onResolved first copies it into the source, then marks time sync
 * finished with a refresh scheduled.
 */
package dash;

/**
 * 解析服务器时间偏移，结果交给 DashSource
 */
public class TimeOffsetResolver {
    public final DashSource source;
    public long offsetMs;

    public TimeOffsetResolver(DashSource source) {
        this.source = source;
    }

    public void onResolved() {
        source.elapsedRealtimeOffsetMs = offsetMs;
        source.finishTimeSync(true);
    }
}
