/*
 * Callback for confirmed text; InputDialog calls it only for non-blank, trimmed input.
 */
package input;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
