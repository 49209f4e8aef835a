/*
 * Caches the first value a wrapped Provider returns and hands that same object to every later get,
 * using double-checked locking over the volatile cachedValue with UNINITIALIZED as the empty
 * marker.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;

    public volatile Object cachedValue;

    public static Provider of(Provider provider) {
        // An already scoped provider is returned as is rather than wrapped again.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.cachedValue = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The lock is reentrant, so delegate.get can reach get again on this thread
                    // and store a value first; the outer result must then be that same object, or
                    // this throws.
                    Object currentValue = cachedValue;
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    cachedValue = result;
                    // Clearing delegate lets it be collected; later calls never reach it because
                    // cachedValue is no longer the marker.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
