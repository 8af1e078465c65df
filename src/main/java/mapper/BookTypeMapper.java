/*
 * Filter function that returns a new list of the books whose isBelongType accepts the stored type,
 * keeping their order.
 */
package mapper;

import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 只保留属于某个书架的书籍
 */
public class BookTypeMapper implements Function1<List<Book>, List<Book>> {
    private final int type;

    public BookTypeMapper(int type) {
        this.type = type;
    }

    @Override
    public List<Book> invoke(List<Book> books) {
        List<Book> list = new ArrayList<>();
        // An empty input gives an empty list, and the input list is left unchanged.
        for (Book book : books) {
            if (book.isBelongType(type)) list.add(book);
        }
        return list;
    }
}
