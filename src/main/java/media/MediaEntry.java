package media;

public class MediaEntry {
    public Object playback;
}
