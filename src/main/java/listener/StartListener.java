/*
 * Single-method callback given an Exception through releaseOnError.
 */
package listener;

public interface StartListener {
    void releaseOnError(Exception exception);
}
