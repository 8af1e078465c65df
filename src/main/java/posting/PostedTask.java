/*
 * Runnable recording whether it ran; the handler field is only stored.
 */
package posting;

import android.os.Handler;

/**
 * 投递到 handler 的任务
 */
public class PostedTask implements Runnable {
    public Handler handler;
    public boolean ran;

    @Override
    public void run() {
        ran = true;
    }
}
