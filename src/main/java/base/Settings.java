/*
 * Immutable wrapper around a single int value set at construction.
 */
package base;

public class Settings {
    public final int value;

    public Settings(int value) {
        this.value = value;
    }
}
