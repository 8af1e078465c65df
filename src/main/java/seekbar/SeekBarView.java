/*
 * SeekBar that reports progress as a float through OnSeekChangeListener.
 */
package seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 拖动条，进度变化交给 OnSeekChangeListener
 */
public class SeekBarView extends SeekBar {
    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxProgress() {
        return getMax();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        // Replaces any listener set earlier. Only progress changes are forwarded; touch start and
        // stop are ignored. The int progress widens to float, so 42 becomes 42.0.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeekBarView.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
