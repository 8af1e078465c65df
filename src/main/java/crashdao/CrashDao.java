/*
 * Reads and writes rows of the crash_record table on a database supplied by the caller: hasRecord
 * checks for a path, and insert adds one row.
 */
package crashdao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import crashrecord.CrashRecord;

public class CrashDao {
    public boolean hasRecord(SQLiteDatabase db, String path) {
        // Moving to the first row succeeds only if at least one row matches; insert does no
        // duplicate check of its own.
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM crash_record WHERE path = ?", new String[]{path})) {
            return cursor.moveToFirst();
        }
    }

    public void insert(SQLiteDatabase db, CrashRecord record) {
        ContentValues values = new ContentValues();
        values.put("path", record.path);
        values.put("time", record.time);
        db.insert("crash_record", null, values);
    }
}
