/*
 * Pairs a Handler with an exception listener; both public fields stay null until assigned.
 */
package audio;

import android.os.Handler;

import java.util.function.Consumer;

/**
 * 音频输出出错时，在 handler 上通知 listener
 */
public class AudioSinkHolder {
    public Handler handler;
    public Consumer<Exception> listener;
}
