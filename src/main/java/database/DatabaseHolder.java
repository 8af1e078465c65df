/*
 * Builds the book Room database lazily on the first getInstance call, under the class lock, from
 * the app Utils supplies.
 */
package database;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.valtaza.novelcreator.lib.model.BookDatabase;

/**
 * 书籍数据库的单例持有者
 */
public class DatabaseHolder {
    private static DatabaseHolder sInstance;
    public final BookDatabase database;

    private DatabaseHolder() {
        // allowMainThreadQueries lets callers query on the UI thread without Room throwing.
        database = Room.databaseBuilder(Utils.getApp(), BookDatabase.class, "book.db").allowMainThreadQueries().build();
    }

    public static synchronized DatabaseHolder getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseHolder();
        }
        return sInstance;
    }
}
