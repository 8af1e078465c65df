/*
 * Loader that reports its positions and loading state and can continue loading.
 */
package source;

public interface SequenceableLoader {
    long getNextLoadPositionUs();

    long getBufferedPositionUs();

    void reevaluateBuffer(long positionUs);

    boolean isLoading();

    boolean continueLoading(long positionUs);
}
