/*
 * Parses an input stream read from a URI into an Object.
 */
package stream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface ResultCallback {
    Object parse(Uri uri, InputStream input) throws IOException;
}
