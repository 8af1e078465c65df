package player;

import media.Format;

public interface TrackNameProvider {
    String getAudioTrackLabel(Format format);
}
