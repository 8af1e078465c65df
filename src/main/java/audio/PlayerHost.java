/*
 * Wraps one AudioSinkHolder, fixed at construction and readable through sinkHolder.
 */
package audio;

public class PlayerHost {
    public final AudioSinkHolder sinkHolder;

    public PlayerHost(AudioSinkHolder sinkHolder) {
        this.sinkHolder = sinkHolder;
    }
}
