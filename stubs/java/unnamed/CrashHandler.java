/*
 * Stand-in for the Apptics crash SDK's uncaught-exception handler (an outside crash-reporting service that no
 * registry serves). Plain stand-in: only the members the tree calls (DependencyFactory builds it with the handler
 * that was the default before; the crash tracker adds its listener). Once built it is the process's default
 * handler: an uncaught exception goes to each listener that is a CrashHandler.Listener, then to the earlier handler.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** What hears of a crash before the process's earlier handler runs. */
    public interface Listener {
        void onCrash(Thread thread, Throwable throwable);
    }

    /** The crash listeners (the crash tracker's); entries that are no Listener are skipped. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        for (Object listener : listeners) {
            if (listener instanceof Listener) {
                try {
                    ((Listener) listener).onCrash(thread, throwable);
                } catch (RuntimeException ignored) {
                    // A failing listener must not keep the crash from the earlier handler.
                }
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
