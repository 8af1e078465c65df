/*
 * Holds a time offset and two flags; finishTimeSync marks the manifest processed and records
 * whether a refresh is scheduled.
 */
package dash;

/**
 * DASH 源：时间同步结束后处理清单
 */
public class DashSource {
    public long elapsedRealtimeOffsetMs = Long.MIN_VALUE;
    public boolean manifestProcessed;
    public boolean refreshScheduled;

    public void finishTimeSync(boolean scheduleRefresh) {
        manifestProcessed = true;
        refreshScheduled = scheduleRefresh;
    }
}
