package com.valtaza.novelcreator.lib.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.valtaza.novelcreator.lib.model.bean.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovelModelTest {
    private static Bookshelf shelf(String name, int imgId) {
        Bookshelf s = Bookshelf.createBookShelf(name, "");
        s.setImgId(imgId);
        return s;
    }

    private static String names(List<Bookshelf> list) {
        StringBuilder sb = new StringBuilder();
        for (Bookshelf s : list) sb.append(s.getName()).append(s.getImgId() == 0 ? "" : "*").append(' ');
        return sb.toString().trim();
    }

    @Test
    public void bookshelves() {
        BookshelfManager m = BookshelfManager.getInstance();
        m.delBookshelf(m.getAllBookshelves());
        m.addDefBookshelves(new ArrayList<>(Arrays.asList(shelf("A", android.R.drawable.ic_menu_add), shelf("B", android.R.drawable.ic_menu_delete))));
        m.addCustomBookshelf(Bookshelf.createBookShelf("mine", ""));
        m.addCustomBookshelf(Bookshelf.createBookShelf("other", ""));
        Bookshelf b = m.getAllBookshelves().get(1);
        b.setImgId(0x7f7f7f7f); // no longer a drawable
        m.updateBookshelf(b);
        m.addDefBookshelves(new ArrayList<>(Arrays.asList(shelf("A", android.R.drawable.ic_menu_edit), shelf("C", android.R.drawable.ic_menu_save))));
        List<Bookshelf> all = m.getAllBookshelves();
        assertEquals("A* mine other C*", names(all));
        assertEquals(android.R.drawable.ic_menu_edit, all.get(0).getImgId());
        assertEquals("A* C*", names(m.getDefBookshelves()));
        m.delBookshelf(all.get(1));
        assertEquals("other", names(m.getCustomBookshelves()));
        assertEquals("A* C*", names(m.getBookshelvesByIds(Arrays.asList(all.get(0).getId(), all.get(3).getId()))));
        assertNull(m.getBookshelvesByIds(new ArrayList<>()));
        m.delBookshelf(m.getAllBookshelves());
        assertTrue(m.getAllBookshelves().isEmpty());
    }

    private static Book book(String name, String author, String types) {
        Book book = new Book();
        book.setName(name);
        book.setAuthor(author);
        book.setTypes(types);
        return book;
    }

    private static <T> T await(LiveData<T> data, int size) throws InterruptedException {
        for (int i = 0; i < 200 && (data.getValue() == null || ((List<?>) data.getValue()).size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void books() throws InterruptedException {
        BookDbHelper.del(BookDbHelper.getAll());
        BookDbHelper.insert(book("A", "ann", "1,2"));
        BookDbHelper.insert(book("B", "bob", "2"));
        BookDbHelper.insert(book("C", "ann", "12"));
        assertEquals(3, BookDbHelper.getAll().size());
        assertEquals(2, BookDbHelper.getBooksByAuthor("ann").size());
        assertEquals(2, BookDbHelper.getBooksByType(2).size());
        LiveData<List<Book>> byType = BookDbHelper.getBooksByTypeForLiveData(12);
        LiveData<List<Book>> byAuthor = BookDbHelper.getBooksByAuthorForLiveData("ann");
        LiveData<List<Book>> all = BookDbHelper.getAllForLiveData();
        byType.observeForever(x -> { });
        byAuthor.observeForever(x -> { });
        all.observeForever(x -> { });
        assertEquals("C", await(byType, 1).get(0).getName());
        assertEquals(2, await(byAuthor, 2).size());
        Book b = BookDbHelper.getBooksByAuthor("bob").get(0);
        b.setAuthor("ann");
        BookDbHelper.update(b);
        assertEquals(3, await(byAuthor, 3).size()); // the tracker refreshes the observed query
        BookDbHelper.del(b);
        assertEquals(2, await(all, 2).size());
        BookDbHelper.del(BookDbHelper.getAll());
        assertTrue(BookDbHelper.getAll().isEmpty());
    }
}
