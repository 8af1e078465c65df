/*
 * Plain holder pairing a log file path with a long time value.
 */
package crashrecord;

/**
 * 已上传但未能删除的崩溃日志
 */
public class CrashRecord {
    public String path;
    public long time;
}
