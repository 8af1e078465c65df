/*
 * Data holder for a Smooth Streaming manifest. Root attributes sit in public fields, and
 * StreamIndex entries go in streamIndexes, which starts empty.
 */
package manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooth Streaming 清单：根节点属性和各个 StreamIndex
 */
public class StreamManifest {
    public int majorVersion;
    public int minorVersion;
    public long timeScale;
    public long duration;
    public boolean isLive;
    public final List<StreamIndex> streamIndexes = new ArrayList<>();

    public static class StreamIndex {
        public String type;
        public String name;
        public String url;
        public int qualityLevels;
        public int chunks;
    }
}
