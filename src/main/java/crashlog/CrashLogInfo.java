/*
 * Plain holder for one crash log: upload URL, JSON body, JSON options.
 */
package crashlog;

import org.json.JSONObject;

/**
 * 一份崩溃日志：上传地址、内容和请求头
 */
public class CrashLogInfo {
    public String url;
    public JSONObject body;
    public JSONObject options;
}
