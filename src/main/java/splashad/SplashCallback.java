/*
 * Single-method callback invoked with no arguments through onFinish.
 */
package splashad;

public interface SplashCallback {
    void onFinish();
}
