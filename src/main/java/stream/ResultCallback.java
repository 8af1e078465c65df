package stream;

import android.net.Uri;

import java.io.IOException;

public interface ResultCallback {
    Object parse(Uri uri, XmlInput input) throws IOException;
}
