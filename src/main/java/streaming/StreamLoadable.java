/*
 * Loadable with no state, usable wherever a Loadable is needed.
 */
package streaming;

import loader.Loadable;

public class StreamLoadable implements Loadable {
}
