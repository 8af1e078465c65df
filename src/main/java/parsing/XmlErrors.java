package parsing;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public class XmlErrors {
    public static IOException malformed(String message, Throwable cause) {
        return ParserException.createForMalformedManifest(message, cause);
    }
}
