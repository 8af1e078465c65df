/*
 * Lazily created singleton that wraps the bookshelf DAO for create, update, delete and query
 * calls, and reconciles a supplied list of default shelves with the stored ones. Reconciliation
 * matches shelves by name to refresh their image ids. It then deletes stored shelves whose nonzero
 * image id no longer resolves to a drawable, and finally inserts the defaults left unmatched.
 */
package com.valtaza.novelcreator.lib.model;

import database.BookshelfDao;
import database.DatabaseHolder;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.ArrayList;
import java.util.List;

/**
 * BookshelfManager 书架数据管理类
 * <p> 去掉僵尸的书架，比如add时候已经不存在的书架
 */
@Keep
public class BookshelfManager {
    private static final String TAG = "BookshelfManager";
    private BookshelfDao dao;
    private static BookshelfManager sInstance;

    private BookshelfManager() {
        dao = DatabaseHolder.getInstance().database.bookshelfDao();
    }

    public static synchronized BookshelfManager getInstance() {
        if (sInstance == null) {
            sInstance = new BookshelfManager();
        }
        return sInstance;
    }

    /**
     * True only when the id resolves to a drawable; a lookup that throws, for example for an id
     * missing from resources, is printed and counted as false.
     */
    private boolean checkImgId(int imgId) {
        try {
            Drawable drawable = Utils.getApp()
                .getResources()
                .getDrawable(imgId);
            return drawable != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addCustomBookshelf(Bookshelf bookshelf) {
        dao.insert(bookshelf);
    }

    public void delBookshelf(Bookshelf bookshelf) {
        // A null shelf is ignored instead of passed to the DAO.
        if (bookshelf == null) return;
        List<Bookshelf> list = new ArrayList<>();
        list.add(bookshelf);
        dao.delete(list);
    }

    public void delBookshelf(List<Bookshelf> bookshelves) {
        dao.delete(bookshelves);
    }

    public void updateBookshelf(Bookshelf bookshelf) {
        if (bookshelf == null) return;
        dao.update(bookshelf);
    }

    /**
     * This mutates the caller's list: matched entries are removed from it as they are merged.
     */
    public void addDefBookshelves(List<Bookshelf> bookshelves) {
        if (bookshelves == null || bookshelves.size() == 0) return;

        List<Bookshelf> dbBookshelves = dao.getAll();

        // 数据库中书架为空
        if (dbBookshelves.size() == 0) {
            dao.insertAll(bookshelves);
            return;
        }

        for (int i = 0; i < bookshelves.size(); i++) {
            Bookshelf bookshelf = bookshelves.get(i);
            for (int j = 0; j < dbBookshelves.size(); j++) {
                Bookshelf dbBookshelf = dbBookshelves.get(j);
                // On a name match, the stored row takes the new image id and the entry is removed
                // from the input. The i-- compensates for the shift, so with input [A, B] and A
                // matched, i returns to 0 and B is examined next.
                if (dbBookshelf.getName().equals(bookshelf.getName())) {
                    dbBookshelf.setImgId(bookshelf.getImgId());
                    dao.update(dbBookshelf);
                    bookshelves.remove(bookshelf);
                    i--;
                    break;
                }
            }
        }

        // 处理多余的书架
        for (int i = 0; i < dbBookshelves.size(); i++) {
            Bookshelf dbBookshelf = dbBookshelves.get(i);
            if (dbBookshelf.getImgId() != 0 && !checkImgId(dbBookshelf.getImgId())) {
                delBookshelf(dbBookshelf);
            }
        }
        // 添加不存在的数据
        if (bookshelves.size() > 0) {
            dao.insertAll(bookshelves);
        }
    }

    public List<Bookshelf> getAllBookshelves() {
        return dao.getAll();
    }

    public List<Bookshelf> getDefBookshelves() {
        return dao.getDefBookshelves();
    }

    public List<Bookshelf> getCustomBookshelves() {
        return dao.getCustomBookshelves();
    }

    public List<Bookshelf> getBookshelvesByIds(List<Integer> ids) {
        // Null or empty ids return null rather than an empty list.
        if (ids == null || ids.size() == 0) return null;
        return dao.getBookshelvesByIds(ids);
    }

}
