/*
 * Opens the crash record SQLite file once per process on the first getInstance call, creates its
 * table if needed, and pairs the open handle with a dao.
 */
package crashdb;

import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;

import crashdao.CrashDao;

import java.io.File;

/**
 * 记录已上传崩溃日志的数据库
 */
public class CrashDbManager {
    private static CrashDbManager sInstance;
    public final CrashDao dao = new CrashDao();
    public final SQLiteDatabase database;

    private CrashDbManager() {
        File file = Utils.getApp().getDatabasePath("npth_crash.db");
        // Creates the databases folder first, since SQLite cannot create a file in a missing
        // folder.
        file.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Path as primary key allows one row per file path.
        database.execSQL("CREATE TABLE IF NOT EXISTS crash_record (path TEXT PRIMARY KEY, time INTEGER)");
    }

    public static synchronized CrashDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new CrashDbManager();
        }
        return sInstance;
    }
}
