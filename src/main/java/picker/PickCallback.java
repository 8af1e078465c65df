/*
 * Single-method callback receiving the picked result as an Object.
 */
package picker;

public interface PickCallback {
    void onResult(Object result);
}
