/*
 * Runnable that hands a stored exception to the holder's listener when run, but only when the type
 * is 1 and the listener is non-null; otherwise it does nothing.
 */
package audio;

public class AudioErrorTask implements Runnable {
    private final AudioSinkHolder holder;
    private final Exception error;
    private final int type;

    public AudioErrorTask(AudioSinkHolder holder, Exception error, int type) {
        this.holder = holder;
        this.error = error;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1 && holder.listener != null) {
            holder.listener.accept(error);
        }
    }
}
