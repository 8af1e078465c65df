/*
 * Single-method callback interface; onSuccess receives the result as a plain Object.
 */
package adcallback;

public interface AdCallback {
    void onSuccess(Object result);
}
