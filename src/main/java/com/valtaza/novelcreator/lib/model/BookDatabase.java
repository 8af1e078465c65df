/*
 * Declares the Room database holding the bookshelf and book entities at schema version 1, without
 * schema export, and exposes one accessor for each of its two DAOs.
 */
package com.valtaza.novelcreator.lib.model;

import database.BookDao;
import database.BookshelfDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.valtaza.novelcreator.lib.model.bean.Book;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

/**
 * 书籍管理数据库
 */
@Database(entities = {Bookshelf.class, Book.class}, version = 1, exportSchema = false)
public abstract class BookDatabase extends RoomDatabase {
    public abstract BookshelfDao bookshelfDao();

    public abstract BookDao bookDao();
}
