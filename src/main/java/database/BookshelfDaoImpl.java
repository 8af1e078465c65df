/*
 * Room DAO implementation for tb_bookshelf. The constructor builds insert, delete and update
 * statement adapters, the first and last sharing bindBookshelf, and each write runs in a
 * transaction. Every read builds a RoomSQLiteQuery and hands it to query, which maps rows to
 * Bookshelf objects, closes the cursor and releases the statement itself, so a statement passed to
 * query must not be reused.
 */
package database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.ArrayList;
import java.util.List;

public final class BookshelfDaoImpl implements BookshelfDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Bookshelf> __insertionAdapterOfBookshelf;

    private final EntityDeletionOrUpdateAdapter<Bookshelf> __deletionAdapterOfBookshelf;

    private final EntityDeletionOrUpdateAdapter<Bookshelf> __updateAdapterOfBookshelf;

    public BookshelfDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookshelf = new EntityInsertionAdapter<Bookshelf>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL so SQLite assigns the id; a conflict aborts the
                // statement and throws.
                return "INSERT OR ABORT INTO `tb_bookshelf` (`id`,`name`,`imgId`,`imgPath`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookshelf value) {
                bindBookshelf(stmt, value);
            }
        };
        this.__deletionAdapterOfBookshelf = new EntityDeletionOrUpdateAdapter<Bookshelf>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_bookshelf` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookshelf value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfBookshelf = new EntityDeletionOrUpdateAdapter<Bookshelf>(__db) {
            @Override
            public String createQuery() {
                // The fifth placeholder, bound after the shared four, picks the row to update by
                // its current id.
                return "UPDATE OR ABORT `tb_bookshelf` SET `id` = ?,`name` = ?,`imgId` = ?,`imgPath` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookshelf value) {
                bindBookshelf(stmt, value);
                stmt.bindLong(5, value.getId());
            }
        };
    }

    private static void bindBookshelf(SupportSQLiteStatement stmt, Bookshelf value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) stmt.bindNull(2); else stmt.bindString(2, value.getName());
        // imgId is a primitive int and is bound directly; 0 stores a custom shelf.
        stmt.bindLong(3, value.getImgId());
        if (value.getImgPath() == null) stmt.bindNull(4); else stmt.bindString(4, value.getImgPath());
    }

    @Override
    public void insert(Bookshelf bookshelf) {
        __db.runInTransaction(() -> __insertionAdapterOfBookshelf.insert(bookshelf));
    }

    @Override
    public void insertAll(List<Bookshelf> bookshelves) {
        // The whole list is inserted in one transaction, so a conflict on any shelf rolls back all
        // of them.
        __db.runInTransaction(() -> __insertionAdapterOfBookshelf.insert(bookshelves));
    }

    @Override
    public void delete(List<Bookshelf> bookshelves) {
        // Rows match by id; shelves that are not in the table are skipped without error.
        __db.runInTransaction(() -> __deletionAdapterOfBookshelf.handleMultiple(bookshelves));
    }

    @Override
    public void update(Bookshelf bookshelf) {
        __db.runInTransaction(() -> __updateAdapterOfBookshelf.handle(bookshelf));
    }

    @Override
    public List<Bookshelf> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM tb_bookshelf", 0));
    }

    @Override
    public List<Bookshelf> getDefBookshelves() {
        // The default and custom reads split the table on imgId, so every row falls into exactly
        // one of them.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM tb_bookshelf WHERE imgId != 0", 0));
    }

    @Override
    public List<Bookshelf> getCustomBookshelves() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM tb_bookshelf WHERE imgId = 0", 0));
    }

    @Override
    public List<Bookshelf> getBookshelvesByIds(List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM tb_bookshelf WHERE id IN (");
        // One placeholder per id: ids [3, 7] give IN (?,?), and an empty list gives no
        // placeholders and no bindings.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
        int _argIndex = 1;
        for (Integer id : ids) {
            // Placeholders are numbered from 1 in list order; a null id is bound as NULL and
            // matches nothing.
            if (id == null) _statement.bindNull(_argIndex); else _statement.bindLong(_argIndex, id);
            _argIndex++;
        }
        return query(_statement);
    }

    private List<Bookshelf> query(RoomSQLiteQuery _statement) {
        // Checked here, so every read goes through Room's suspending-transaction guard.
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Lookups by name throw when the cursor lacks a column.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
            List<Bookshelf> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Bookshelf _item = new Bookshelf();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                // imgId is NOT NULL in the schema, so it is read without an isNull check.
                _item.setImgId(_cursor.getInt(_cursorIndexOfImgId));
                _item.setImgPath(_cursor.isNull(_cursorIndexOfImgPath) ? null : _cursor.getString(_cursorIndexOfImgPath));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing here returns the statement to Room's pool, so it must not be used after
            // query returns.
            _statement.release();
        }
    }
}
