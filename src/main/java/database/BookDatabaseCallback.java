/*
 * RoomOpenHelper delegate for schema version 1 of the book database. It creates and drops the
 * tb_bookshelf and tb_book tables and writes the identity row that Room checks on open. It also
 * attaches the opened database to the database instance through reflection and checks the live
 * schema of both tables against the expected column lists.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valtaza.novelcreator.lib.model.BookDatabase_Impl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

/**
 * BookDatabase_Impl 的 RoomOpenHelper 回调：建表、打开、校验表结构
 */
public class BookDatabaseCallback extends RoomOpenHelper.Delegate {
    private final BookDatabase_Impl database;

    public BookDatabaseCallback(BookDatabase_Impl database) {
        // 1 is the schema version passed to the open helper.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_bookshelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imgId` INTEGER NOT NULL, `imgPath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `author` TEXT, `types` TEXT)");
        // Room keeps its identity hash in this table and compares it on open to detect schema
        // changes; the hash and the row id are fixed values.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35e61aea4cc43c4ff5725c949a6cb824')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `tb_bookshelf`");
        db.execSQL("DROP TABLE IF EXISTS `tb_book`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // generated code does this inside the subclass: both members are protected in RoomDatabase
        try {
            // The opened database is stored before the tracker is initialised with it; a missing
            // field or method surfaces as IllegalStateException.
            Field field = RoomDatabase.class.getDeclaredField("mDatabase");
            field.setAccessible(true);
            field.set(database, db);
            Method method = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            method.setAccessible(true);
            method.invoke(database, db);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS tables before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // tb_book is checked only when tb_bookshelf passes, so at most one table's mismatch is
        // reported.
        RoomOpenHelper.ValidationResult result = validate(db, "tb_bookshelf", "name", "TEXT", "imgId", "INTEGER", "imgPath", "TEXT");
        return result.isValid ? validate(db, "tb_book", "name", "TEXT", "author", "TEXT", "types", "TEXT") : result;
    }

    /**
     * columns holds name-type pairs; an odd count would index past the end at columns[i + 1].
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String... columns) {
        HashMap<String, TableInfo.Column> _columns = new HashMap<>();
        // id is always expected as INTEGER, not null, primary key position 1.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (int i = 0; i < columns.length; i += 2) {
            // A column is expected NOT NULL exactly when its type is INTEGER: imgId INTEGER
            // matches its NOT NULL DDL, while name TEXT stays nullable.
            _columns.put(columns[i], new TableInfo.Column(columns[i], columns[i + 1], "INTEGER".equals(columns[i + 1]), 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // No foreign keys or indices are expected.
        TableInfo _info = new TableInfo(table, _columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
            // The message names the table and prints the expected and the found TableInfo for
            // diagnosis.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
