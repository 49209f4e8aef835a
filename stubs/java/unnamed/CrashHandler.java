/*
 * Stand-in for the Apptics crash SDK's uncaught-exception handler (an outside crash-reporting service that no
 * registry serves). Plain stand-in: only the members the tree uses (DependencyFactory builds it with the handler
 * that was the default before; the crash tracker adds its listener; MultiModeSuspendLambda.handleUncaughtException,
 * the tree's handler body, reads mutex, listeners and defaultHandler). Once built it is the process's default
 * handler: an uncaught exception goes to each listener, then to the earlier handler (a crash while one is being
 * handled returns at once).
 */
package unnamed;

import android.os.Process;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** What hears of a crash before the process's earlier handler runs. */
    public interface Listener {
        void handle(Throwable throwable);
    }

    /** The crash listeners (the crash tracker's). */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Held while a crash is being handled. */
    public final Mutex mutex = MutexKt.Mutex(false);

    /** The process's handler before this one. */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (!mutex.tryLock(null)) {
            return;
        }
        try {
            for (Listener listener : listeners) {
                try {
                    listener.handle(throwable);
                } catch (RuntimeException ignored) {
                    // A failing listener must not keep the crash from the earlier handler.
                }
            }
            if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(thread, throwable);
            } else {
                Process.killProcess(Process.myPid());
            }
        } finally {
            mutex.unlock(null);
        }
    }
}
