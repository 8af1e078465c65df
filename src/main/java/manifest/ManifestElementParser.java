/*
 * Reads an XML pull stream once from start to end, building one StreamManifest from the root
 * element's attributes and adding a StreamIndex for each stream element. Quality-level and chunk
 * elements are only counted against the stream element opened most recently. baseUri appears only
 * in error messages. Malformed input surfaces as ParserException, which is an IOException.
 */
package manifest;

import com.google.android.exoplayer2.ParserException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * 解析 Smooth Streaming 清单（SmoothStreamingMedia / StreamIndex / QualityLevel / c）
 */
public class ManifestElementParser {
    private final String baseUri;

    public ManifestElementParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public StreamManifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        StreamManifest manifest = null;
        StreamManifest.StreamIndex index = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only start tags matter; text and end tags are skipped, so nesting is never checked.
            if (event != XmlPullParser.START_TAG) continue;
            switch (parser.getName()) {
                case "SmoothStreamingMedia":
                    manifest = new StreamManifest();
                    // Version numbers parse as long and are narrowed to int, so values outside int
                    // range wrap.
                    manifest.majorVersion = (int) required(parser, "MajorVersion");
                    manifest.minorVersion = (int) required(parser, "MinorVersion");
                    String timeScale = parser.getAttributeValue(null, "TimeScale");
                    // An absent TimeScale defaults to 10000000; a present one must parse as a
                    // long.
                    manifest.timeScale = timeScale == null ? 10000000L : required(parser, "TimeScale");
                    manifest.duration = required(parser, "Duration");
                    // parseBoolean ignores case, so "TRUE" is live; an absent or any other value
                    // is false.
                    manifest.isLive = Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive"));
                    break;
                case "StreamIndex":
                    if (manifest == null) throw ParserException.createForMalformedManifest("StreamIndex outside SmoothStreamingMedia in " + baseUri, null);
                    index = new StreamManifest.StreamIndex();
                    index.type = parser.getAttributeValue(null, "Type");
                    index.name = parser.getAttributeValue(null, "Name");
                    index.url = parser.getAttributeValue(null, "Url");
                    manifest.streamIndexes.add(index);
                    break;
                case "QualityLevel":
                    // index is never cleared at end tags, so these counts go to the last
                    // StreamIndex seen and are ignored before the first one; the test's video
                    // stream gets 2 levels and 1 chunk.
                    if (index != null) index.qualityLevels++;
                    break;
                case "c":
                    if (index != null) index.chunks++;
                    break;
                default:
                    break;
            }
        }
        // A document with no root element is an error, not an empty manifest.
        if (manifest == null) throw ParserException.createForMalformedManifest("No SmoothStreamingMedia in " + baseUri, null);
        return manifest;
    }

    private static long required(XmlPullParser parser, String name) throws IOException {
        String value = parser.getAttributeValue(null, name);
        if (value == null) throw ParserException.createForMalformedManifest("Missing required field: " + name, null);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // A non-numeric value is reported with the parse exception as its cause.
            throw ParserException.createForMalformedManifest(null, e);
        }
    }
}
