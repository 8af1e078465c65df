/*
 * Tests the bookshelf manager and the book database helper. Shelves are compared through a compact
 * name string. LiveData queries are observed forever and polled on the main looper until their
 * lists reach the expected size.
 */
package com.valtaza.novelcreator.lib.model;

import static org.junit.Assert.*;

import flc.ast.ShowHome;
import androidx.lifecycle.LiveData;
import com.valtaza.novelcreator.lib.model.bean.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovelModelTest {
    /**
     * Takes name and image id pairs. After each add the new shelf sits at index i / 2; for
     * example, the pair starting at i = 2 lands at index 1. An odd-length argument list throws at
     * the missing id.
     */
    private static List<Bookshelf> shelves(Object... nameAndImgId) {
        List<Bookshelf> list = new ArrayList<>();
        for (int i = 0; i < nameAndImgId.length; i += 2) {
            list.add(Bookshelf.createBookShelf((String) nameAndImgId[i], ""));
            list.get(i / 2).setImgId((int) nameAndImgId[i + 1]);
        }
        return list;
    }

    private static String names(List<Bookshelf> list) {
        var sb = new StringBuilder();
        // A star marks a shelf with a nonzero image id; trim drops the last separator.
        for (Bookshelf s : list) sb.append(s.getName()).append(s.getImgId() == 0 ? " " : "* ");
        return sb.toString().trim();
    }

    @Test
    public void bookshelves() {
        BookshelfManager m = BookshelfManager.getInstance();
        // Starts from no shelves at all.
        m.delBookshelf(m.getAllBookshelves());
        m.addDefBookshelves(shelves("A", android.R.drawable.ic_menu_add, "B", android.R.drawable.ic_menu_delete));
        m.addCustomBookshelf(Bookshelf.createBookShelf("mine", ""));
        m.addCustomBookshelf(Bookshelf.createBookShelf("other", ""));
        Bookshelf b = m.getAllBookshelves().get(1);
        b.setImgId(0x7f7f7f7f); // no longer a drawable
        m.updateBookshelf(b);
        // In the expected result, this second default set keeps A in place with its new icon,
        // drops B, whose image id was changed, appends C and keeps both custom shelves.
        m.addDefBookshelves(shelves("A", android.R.drawable.ic_menu_edit, "C", android.R.drawable.ic_menu_save));
        List<Bookshelf> all = m.getAllBookshelves();
        assertEquals("A* mine other C*", names(all));
        assertEquals(android.R.drawable.ic_menu_edit, all.get(0).getImgId());
        assertEquals("A* C*", names(m.getDefBookshelves()));
        m.delBookshelf(all.get(1));
        assertEquals("other", names(m.getCustomBookshelves()));
        assertEquals("A* C*", names(m.getBookshelvesByIds(Arrays.asList(all.get(0).getId(), all.get(3).getId()))));
        assertNull(m.getBookshelvesByIds(new ArrayList<>()));
    }

    private static <T> T await(LiveData<T> data, int size) throws InterruptedException {
        // An empty observer keeps the LiveData active so its query runs. T must be a List, or the
        // size check throws ClassCastException.
        data.observeForever(x -> { });
        ShowHome.await(() -> data.getValue() != null && ((List<?>) data.getValue()).size() == size);
        return data.getValue();
    }

    @Test
    public void books() throws InterruptedException {
        for (String book : new String[]{"A ann 1,2", "B bob 2", "C ann 12"}) {
            Book b = new Book();
            b.setName(book.split(" ")[0]);
            b.setAuthor(book.split(" ")[1]);
            b.setTypes(book.split(" ")[2]);
            BookDbHelper.insert(b);
        }
        assertEquals(2, BookDbHelper.getBooksByAuthor("ann").size());
        // Type 2 matches A (1,2) and B (2) but not C (12), so types match whole items, not
        // substrings.
        assertEquals(2, BookDbHelper.getBooksByType(2).size());
        assertEquals("C", await(BookDbHelper.getBooksByTypeForLiveData(12), 1).get(0).getName());
        LiveData<List<Book>> byAuthor = BookDbHelper.getBooksByAuthorForLiveData("ann");
        assertEquals(2, await(byAuthor, 2).size());
        Book b = BookDbHelper.getBooksByAuthor("bob").get(0);
        b.setAuthor("ann");
        BookDbHelper.update(b);
        assertEquals(3, await(byAuthor, 3).size()); // the tracker refreshes the observed query
        BookDbHelper.del(b);
        assertEquals(2, await(BookDbHelper.getAllForLiveData(), 2).size());
        BookDbHelper.del(BookDbHelper.getAll());
        assertTrue(BookDbHelper.getAll().isEmpty());
    }
}
