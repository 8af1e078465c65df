/*
 * Locates the crash log directory under the app's internal files directory and parses one crash
 * log file into a CrashLogInfo.
 */
package crashfile;

import android.content.Context;

import crashlog.CrashLogInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class FileUtils {
    public static File getCrashRoot(Context context) {
        return new File(context.getFilesDir(), "npth");
    }

    // 日志文件是 {"url":..., "body":{...}, "options":{...}}，读不出时返回 null
    public static CrashLogInfo readCrashLog(String path) {
        try {
            // The whole file is read into memory and decoded as UTF-8 before parsing.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            CrashLogInfo info = new CrashLogInfo();
            // getString throws when url is missing, so the whole result becomes null, whereas body
            // and options are simply left null when absent or not objects.
            info.url = json.getString("url");
            info.body = json.optJSONObject("body");
            info.options = json.optJSONObject("options");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
