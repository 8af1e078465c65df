/*
 * Binding contract: implementers place a long or String value at a numbered statement parameter.
 */
package database;

public interface StatementBinder {
    void bindLong(int index, long value);

    void bindString(int index, String value);
}
