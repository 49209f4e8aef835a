/*
 * Holds a four-thread worker pool built with NamedThreadFactory(0) and a volatile main-thread
 * handler field, and creates Handlers for a given Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadDispatcher extends StringResourcesKt {

    public volatile Handler mainHandler;
    public final Object lock;
    public final ExecutorService executor;

    public ThreadDispatcher() {
        this.lock = new Object();
        int nThreads = 4;
        this.executor = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(0));
    }

    /**
     * On API 28 and above this calls HandlerCompat.forLooper; below that it reflectively calls the
     * hidden Handler(Looper, Callback, boolean) constructor with true, where Boolean.TYPE matches
     * the primitive parameter. If the constructor is missing, inaccessible or throws, it falls
     * back to a plain Handler.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.forLooper(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused) {
            return new Handler(looper);
        }
    }
}
