package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds closeables that are closed once, when the view model is cleared.
 */
public abstract class CloseableViewModel {
    private final ViewModelImpl impl = new ViewModelImpl();

    /**
     * Adds a closeable that is closed when this view model is cleared,
     * or right away if it has already been cleared.
     */
    public void addCloseable(AutoCloseable closeable) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            // isCleared is read outside the lock. Once it is set, new closeables are closed right
            // away and never stored.
            if (impl.isCleared) {
                ViewModelImpl.close(closeable);
                return;
            }
            synchronized (impl.lock) {
                impl.closeables.add(closeable);
            }
        }
    }

    /**
     * Behaves exactly like the AutoCloseable overload.
     */
    @Deprecated
    public void addCloseable(Closeable closeable) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            if (impl.isCleared) {
                ViewModelImpl.close(closeable);
                return;
            }
            synchronized (impl.lock) {
                impl.closeables.add(closeable);
            }
        }
    }

    /**
     * Associates a closeable with {@code key}. If another closeable was associated with the
     * same key, the old one is closed and replaced by the new one.
     *
     * @param key       - the key to associate the {@code Closeable} with
     * @param closeable - the Closeable object
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            if (impl.isCleared) {
                ViewModelImpl.close(closeable);
                return;
            }
            AutoCloseable previous;
            synchronized (impl.lock) {
                // The swap happens under the lock. The replaced closeable is closed after the lock
                // is released.
                previous = (AutoCloseable) impl.keyedCloseables.put(key, closeable);
            }
            ViewModelImpl.close(previous);
        }
    }

    /**
     * Returns the CloseableObject that was previously associated with {@code key}
     * or {@code null} if there is no such Object
     */
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public final <T extends AutoCloseable> T getCloseable(String key) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            AutoCloseable closeable;
            synchronized (impl.lock) {
                closeable = (AutoCloseable) impl.keyedCloseables.get(key);
            }
            return (T) closeable;
        }
        return null;
    }

    public final void clear$lifecycle_viewmodel_release() {
        ViewModelImpl impl = this.impl;
        // isCleared is set before the closing starts, so later additions are closed immediately. A
        // repeated clear closes nothing again.
        if (impl != null && !impl.isCleared) {
            impl.isCleared = true;
            synchronized (impl.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) impl.keyedCloseables.values()) {
                    ViewModelImpl.close(closeable);
                }
                Iterator iterator = impl.closeables.iterator();
                while (iterator.hasNext()) {
                    ViewModelImpl.close((AutoCloseable) iterator.next());
                }
                // Only the unkeyed list is emptied. Keyed closeables stay in the map after being
                // closed, so getCloseable still returns them.
                impl.closeables.clear();
            }
        }
        // Runs on every clear call, including repeated ones.
        onCleared();
    }

    /**
     * Override to release other resources. The default does nothing.
     */
    public void onCleared() {
    }
}
