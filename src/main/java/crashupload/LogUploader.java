/*
 * Posts a JSON body to a URL with optional extra headers and reduces the reply to a single code,
 * disconnecting whatever happens.
 */
package crashupload;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class LogUploader {
    public static class Result {
        // 0 表示已送达，否则是 HTTP 状态码，连不上为 -1
        public final int code;

        Result(int code) {
            this.code = code;
        }
    }

    public static Result upload(String url, String body, JSONObject options) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Each key in options becomes a request header of that name with its string value.
            if (options != null) {
                for (Iterator<String> keys = options.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    conn.setRequestProperty(key, options.getString(key));
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code completes the request and waits for the reply.
            int status = conn.getResponseCode();
            // Any 2xx becomes 0: 204 gives 0, while 404 stays 404.
            return new Result(status / 100 == 2 ? 0 : status);
        } catch (Exception e) {
            return new Result(-1);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
