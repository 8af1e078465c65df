/*
 * Receives a loadable's completion, cancellation or error with durations; onLoadError returns the
 * action to take next.
 */
package loader;

import java.io.IOException;

public interface LoaderCallback {
    void onLoadCompleted(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs);

    void onLoadCanceled(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs, boolean released);

    LoadErrorAction onLoadError(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs, IOException exception, int errorCount);
}
