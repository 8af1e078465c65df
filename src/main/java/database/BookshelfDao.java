/*
 * Room DAO for tb_bookshelf: single and bulk insert, list delete and update, and reads of all
 * shelves, of default or custom ones split by imgId, or of shelves with given ids.
 */
package database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.List;

@Dao
public interface BookshelfDao {
    @Insert
    void insert(Bookshelf bookshelf);

    @Insert
    void insertAll(List<Bookshelf> bookshelves);

    @Delete
    void delete(List<Bookshelf> bookshelves);

    @Update
    void update(Bookshelf bookshelf);

    @Query("SELECT * FROM tb_bookshelf")
    List<Bookshelf> getAll();

    /**
     * A non-zero imgId marks a default shelf with an image resource; 0 marks a custom one, which
     * is how createBookShelf leaves it.
     */
    @Query("SELECT * FROM tb_bookshelf WHERE imgId != 0")
    List<Bookshelf> getDefBookshelves();

    @Query("SELECT * FROM tb_bookshelf WHERE imgId = 0")
    List<Bookshelf> getCustomBookshelves();

    @Query("SELECT * FROM tb_bookshelf WHERE id IN (:ids)")
    List<Bookshelf> getBookshelvesByIds(List<Integer> ids);
}
