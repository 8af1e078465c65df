/*
 * Returns a display label for an audio track's Format.
 */
package player;

import com.google.android.exoplayer2.Format;

public interface TrackNameProvider {
    String getAudioTrackLabel(Format format);
}
