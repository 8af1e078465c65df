/*
 * Mutable holder of a canceled flag and a Settings reference.
 */
package streaming;

import base.Settings;

public class StreamLoader {
    public boolean canceled;
    public Settings settings;
}
