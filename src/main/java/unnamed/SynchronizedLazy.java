/*
 * Lazy holder for multiple threads that calls the initializer's get at most once and caches what
 * it returns, using double-checked locking on volatile fields.
 */
package unnamed;

public final class SynchronizedLazy implements ComponentContainer {
    /**
     * Sentinel distinct from any real value, so a null result is cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = SynchronizedLazy.UNINITIALIZED;
    public volatile ComponentContainer initializer;

    public SynchronizedLazy(ComponentContainer initializer) {
        super();
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        Object uninitialized = SynchronizedLazy.UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.value;
                if (result == uninitialized) {
                    // If the initializer throws, value stays the sentinel and the next call tries
                    // again.
                    result = this.initializer.get();
                    this.value = result;
                    // The initializer is dropped after use; later calls never reach it, since
                    // value is no longer the sentinel.
                    this.initializer = null;
                }
            }
            return result;
        } else {
            return result;
        }
    }
}
