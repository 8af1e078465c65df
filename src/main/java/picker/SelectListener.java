/*
 * Callback asked to open a preview for a position and item.
 */
package picker;

public interface SelectListener {
    void openPreview(int position, Object item);
}
