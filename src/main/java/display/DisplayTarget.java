/*
 * Contract for objects that accept an Android Display to target.
 */
package display;

import android.view.Display;

public interface DisplayTarget {
    void setDisplay(Display display);
}
