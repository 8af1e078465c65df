/*
 * Single-method callback handed a DisplayTarget through attachDisplay.
 */
package listener;

import display.DisplayTarget;

public interface ConfigListener {
    void attachDisplay(DisplayTarget displayTarget);
}
