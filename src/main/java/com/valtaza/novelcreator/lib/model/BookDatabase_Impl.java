/*
 * Concrete Room database that connects the schema callback to the SQLite open helper, tells the
 * invalidation tracker which tables to watch, and hands out lazily created DAO instances.
 * clearAllTables empties both tables in one transaction and then compacts the file. The converter,
 * auto-migration spec and auto-migration queries all report nothing.
 */
package com.valtaza.novelcreator.lib.model;

import database.BookDao;
import database.BookDaoImpl;
import database.BookDatabaseCallback;
import database.BookshelfDao;
import database.BookshelfDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookDatabase_Impl extends BookDatabase {
  /**
   * Volatile, so the double-checked lazy creation in bookshelfDao publishes a fully built DAO to
   * other threads; the book DAO field below works the same way.
   */
  public volatile BookshelfDaoImpl _bookshelfDao;

  public volatile BookDaoImpl _bookDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the callback built from this database and two fixed hash strings,
    // and runs schema creation and open checks when the helper first opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new BookDatabaseCallback(this), "35e61aea4cc43c4ff5725c949a6cb824", "952ed2f2f825e1a54e08a386f8d7d665");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean there are no shadow tables and no views, so observers are notified only
    // for changes to these two tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_bookshelf","tb_book");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here on the main thread because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves neither table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_bookshelf`");
      _db.execSQL("DELETE FROM `tb_book`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction even on failure: the checkpoint flushes the WAL, and VACUUM
      // is skipped while an outer transaction is still open because SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookshelfDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final BookshelfDao bookshelfDao() {
    // The fast path reads without locking; the recheck under the lock stops two threads from each
    // building a DAO.
    if (_bookshelfDao != null) {
      return _bookshelfDao;
    } else {
      synchronized(this) {
        if(_bookshelfDao == null) {
          _bookshelfDao = new BookshelfDaoImpl(this);
        }
        return _bookshelfDao;
      }
    }
  }

  @Override
  public final BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }
}
