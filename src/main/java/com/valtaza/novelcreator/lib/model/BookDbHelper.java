/*
 * Static wrapper over the book DAO that forwards inserts, deletes, updates and queries. A
 * single-book delete is wrapped in a one-element list, and type filtering is done in memory.
 */
package com.valtaza.novelcreator.lib.model;

import database.BookDao;
import database.DatabaseHolder;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BookDbHelper {
    /**
     * The DAO is looked up again through DatabaseHolder on every call rather than cached.
     */
    private static BookDao dao() {
        return DatabaseHolder.getInstance().database.bookDao();
    }

    public static void insert(@NonNull Book book) {
        dao().insert(book);
    }

    public static void del(@NonNull Book book) {
        List<Book> list = new ArrayList<>();
        list.add(book);
        dao().delete(list);
    }

    public static void del(@NonNull List<Book> books) {
        dao().delete(books);
    }

    public static void update(@NonNull Book book) {
        dao().update(book);
    }

    public static List<Book> getAll() {
        return dao().getAll();
    }

    public static LiveData<List<Book>> getAllForLiveData() {
        return dao().getAllForLiveData();
    }

    public static List<Book> getBooksByType(int type) {
        // Loads every book and keeps those for which isBelongType(type) is true, so the cost grows
        // with the whole table; if nothing matches, the result is an empty list.
        List<Book> all = dao().getAll();
        List<Book> list = new ArrayList<>();
        for (Book book : all) {
            if (book.isBelongType(type)) list.add(book);
        }
        return list;
    }

    public static LiveData<List<Book>> getBooksByTypeForLiveData(int type) {
        // Each emission of the full book list passes through a BookTypeMapper for this type, and
        // observers receive the mapped result.
        return Transformations.map(dao().getAllForLiveData(), new mapper.BookTypeMapper(type));
    }

    public static List<Book> getBooksByAuthor(@NonNull String author) {
        return dao().getBooksByAuthor(author);
    }

    public static LiveData<List<Book>> getBooksByAuthorForLiveData(@NonNull String author) {
        return dao().getBooksByAuthorForLiveData(author);
    }
}
