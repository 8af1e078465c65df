/*
 * Progress callback for SeekBarView, with float progress and whether the user moved it.
 */
package seekbar;

public interface OnSeekChangeListener {
    void onProgressChanged(SeekBarView seekBar, float progress, boolean fromUser);
}
