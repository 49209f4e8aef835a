/*
 * A SettingsStore that forwards each of its four operations unchanged to a MultiValueRegistry and
 * returns the delegate's results as is.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DelegatingStore implements SettingsStore {

    public final MultiValueRegistry delegate;

    /**
     * Stored at construction; no method of this class reads it.
     */
    public final StoreHandler handler;

    public DelegatingStore(MultiValueRegistry delegate, StoreHandler handler) {
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    @Override
    public final androidx.compose.runtime.saveable.SaveableStateRegistry.Entry getOrPut(String sequenceId, Function0 defaultProvider) {
        // Any default from defaultProvider is handled by the delegate; this class adds no caching
        // of its own.
        return this.delegate.getOrPut(sequenceId, defaultProvider);
    }

    @Override
    public final Map getMap() {
        return this.delegate.getMap();
    }

    @Override
    public final Object getValue(String sequenceId) {
        return this.delegate.getValue(sequenceId);
    }
}
