/*
 * Maps RTSP header names to one fixed spelling by case-insensitive lookup, returning unknown names
 * unchanged.
 */
package streaming;

/**
 * RTSP 头名称的规范大小写
 */
public class HeaderNames {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public",
            "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport",
            "User-Agent", "Via", "WWW-Authenticate"};

    public static String toCanonical(String name) {
        for (String canonical : NAMES) {
            // Linear scan, so "cseq" or "CSEQ" both return "CSeq", and the first case-insensitive
            // match wins.
            if (canonical.equalsIgnoreCase(name)) return canonical;
        }
        // Null also falls through to here, since equalsIgnoreCase(null) is false.
        return name;
    }
}
