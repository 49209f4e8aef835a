/*
 * Creates and caches transport backends by name. The first request for a name looks up a
 * CctBackendFactory, builds a CreationContext from the dependency slots and the name, and stores
 * the result. Later requests return the cached instance. The lookup and the creation both run
 * under the instance lock, so concurrent callers asking for one name share a single backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backendCache;
    public final BackendFactoryLookup backendRegistry;
    public final SlotHolder dependencies;

    public BackendRegistry(Context context, SlotHolder dependencies) {
        BackendFactoryLookup registry = new BackendFactoryLookup(context, 12);
        this.backendCache = new HashMap();
        this.backendRegistry = registry;
        this.dependencies = dependencies;
    }

    public final TransportBackend getBackend(String backendName) {
        TransportBackend backend;
        synchronized (this) {
            if (!this.backendCache.containsKey(backendName)) {
                CctBackendFactory factory = this.backendRegistry.getFactory(backendName);
                // An unknown name returns null and caches nothing, so the factory lookup is
                // repeated on every later call for that name.
                if (factory == null) {
                    return null;
                }
                SlotHolder deps = this.dependencies;
                // The slots must hold a Context and then two Clocks in the order
                // CreationContext.create expects; a different order fails these casts or swaps the
                // clocks.
                Context context = (Context) deps.first;
                Clock monotonicClock = (Clock) deps.second;
                Clock wallClock = (Clock) deps.third;
                TransportBackend created = factory.create(CreationContext.create(context, monotonicClock, wallClock, backendName));
                this.backendCache.put(backendName, created);
                return created;
            }
            backend = (TransportBackend) this.backendCache.get(backendName);
        }
        return backend;
    }
}
