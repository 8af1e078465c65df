/*
 * Room DAO implementation for tb_book. Three statement adapters built in the constructor handle
 * insert, delete and update inside transactions, and the insert and update adapters share bindBook
 * for the column bindings. Reads build a RoomSQLiteQuery and pass it to query, which maps cursor
 * rows to Book objects; the blocking reads release the statement themselves, while the LiveData
 * reads keep it for every re-run.
 */
package database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.ArrayList;
import java.util.List;

public final class BookDaoImpl implements BookDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

    private final EntityDeletionOrUpdateAdapter<Book> __deletionAdapterOfBook;

    private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

    public BookDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new Book with id 0 gets the next
                // autoincrement id; INSERT OR ABORT throws on a constraint conflict.
                return "INSERT OR ABORT INTO `tb_book` (`id`,`name`,`author`,`types`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                bindBook(stmt, value);
            }
        };
        this.__deletionAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_book` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                // Rows are matched by id alone, so a Book whose id is not in the table deletes
                // nothing.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: the first four rewrite every column, and the fifth, bound
                // separately below, selects the row by id.
                return "UPDATE OR ABORT `tb_book` SET `id` = ?,`name` = ?,`author` = ?,`types` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                bindBook(stmt, value);
                stmt.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Binds positions 1 to 4 in column order; null strings are bound as SQL NULL instead of being
     * passed to bindString.
     */
    private static void bindBook(SupportSQLiteStatement stmt, Book value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) stmt.bindNull(2); else stmt.bindString(2, value.getName());
        if (value.getAuthor() == null) stmt.bindNull(3); else stmt.bindString(3, value.getAuthor());
        if (value.getTypes() == null) stmt.bindNull(4); else stmt.bindString(4, value.getTypes());
    }

    @Override
    public void insert(Book book) {
        // runInTransaction wraps the write, so a thrown exception rolls it back.
        __db.runInTransaction(() -> __insertionAdapterOfBook.insert(book));
    }

    @Override
    public void delete(List<Book> books) {
        // handleMultiple runs the delete once per book within one transaction; if any of them
        // fails, none of the deletions are kept.
        __db.runInTransaction(() -> __deletionAdapterOfBook.handleMultiple(books));
    }

    @Override
    public void update(Book book) {
        __db.runInTransaction(() -> __updateAdapterOfBook.handle(book));
    }

    @Override
    public List<Book> getAll() {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_book", 0);
        try {
            return query(_statement);
        } finally {
            // Released in finally because query closes only the cursor, not the statement.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Book>> getAllForLiveData() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_book", 0);
        // The lambda reruns the same statement whenever tb_book is invalidated; false means the
        // query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tb_book"}, false, () -> query(_statement));
    }

    @Override
    public List<Book> getBooksByAuthor(String author) {
        __db.assertNotSuspendingTransaction();
        RoomSQLiteQuery _statement = byAuthor(author);
        try {
            return query(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Book>> getBooksByAuthorForLiveData(String author) {
        RoomSQLiteQuery _statement = byAuthor(author);
        return __db.getInvalidationTracker().createLiveData(new String[]{"tb_book"}, false, () -> query(_statement));
    }

    private static RoomSQLiteQuery byAuthor(String author) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_book WHERE author = ?", 1);
        // With a null author the placeholder is bound to NULL, and author = NULL is never true, so
        // the result is empty.
        if (author == null) _statement.bindNull(1); else _statement.bindString(1, author);
        return _statement;
    }

    private List<Book> query(RoomSQLiteQuery _statement) {
        // false skips copying the cursor into memory, and no cancellation signal is passed.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name and throw if a column is missing.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
            // The row count presizes the list.
            List<Book> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Book _item = new Book();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Nullable text columns are tested with isNull first and map to null.
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setAuthor(_cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor));
                _item.setTypes(_cursor.isNull(_cursorIndexOfTypes) ? null : _cursor.getString(_cursorIndexOfTypes));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even if mapping throws.
            _cursor.close();
        }
    }
}
