/*
 * Pairs a key with a lazily evaluated value provider; the identity of an instance depends on the
 * key alone.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KeyedCallback {
    public final Object key;
    public final Function0 valueProvider;

    public KeyedCallback(Object key, Function0 valueProvider) {
        this.key = key;
        this.valueProvider = valueProvider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Callbacks with equal keys are equal even if their providers differ; the key must be
        // non-null.
        if (other == null || KeyedCallback.class != other.getClass() || !this.key.equals(((KeyedCallback) other).key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the key, consistent with equals.
        return this.key.hashCode();
    }
}
