/*
 * Holds the shared DONT_RETRY action, whose type value is 2.
 */
package loader;

public class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2);
}
