/*
 * Room DAO for tb_book: insert, list delete and update, plus full and by-author reads, each read
 * in a blocking and a LiveData form.
 */
package database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.List;

@Dao
public interface BookDao {
    @Insert
    void insert(Book book);

    @Delete
    void delete(List<Book> books);

    @Update
    void update(Book book);

    @Query("SELECT * FROM tb_book")
    List<Book> getAll();

    @Query("SELECT * FROM tb_book")
    LiveData<List<Book>> getAllForLiveData();

    /**
     * The comparison uses SQL equals, so a null author matches no rows.
     */
    @Query("SELECT * FROM tb_book WHERE author = :author")
    List<Book> getBooksByAuthor(String author);

    @Query("SELECT * FROM tb_book WHERE author = :author")
    LiveData<List<Book>> getBooksByAuthorForLiveData(String author);
}
