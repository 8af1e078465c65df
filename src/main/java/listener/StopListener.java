/*
 * Single-method callback with no arguments, invoked through releaseLatch.
 */
package listener;

public interface StopListener {
    void releaseLatch();
}
