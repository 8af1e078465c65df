/*
 * Runs a callback's work on a shared cached thread pool, then hands its result to accept on the
 * main thread.
 */
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 后台执行 doBackground，结果在主线程交给 accept
 */
public class RxUtil {
    /**
     * Adds threads on demand and reuses idle ones across calls.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public interface Callback<T> {
        T doBackground();

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        EXECUTOR.execute(() -> {
            // If this throws, accept is never posted.
            T t = callback.doBackground();
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(t));
        });
    }
}
