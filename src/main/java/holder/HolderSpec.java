/*
 * Declares an empty class with no fields or methods.
 */
package holder;

public class HolderSpec {
}
