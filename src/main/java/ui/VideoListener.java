/*
 * Single-method callback invoked with no arguments through onComplete.
 */
package ui;

public interface VideoListener {
    void onComplete();
}
