/*
 * Single-method callback asked to add a bookshelf by name.
 */
package results;

public interface ResultListener {
    void addBookshelf(String name);
}
