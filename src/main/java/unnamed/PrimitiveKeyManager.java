/*
 * Singleton wrapper for PrimitiveKey primitives. wrap requires a primary CacheEntry on the
 * ModuleHost. It walks every entry list in the host's ConcurrentMap and reads each entry's
 * primaryValue, then returns a new PrimitiveKeyImpl. Without a primary it logs an error and
 * returns null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveKeyManager implements PrimitiveWrapper {
    public static final PrimitiveKeyManager INSTANCE = new PrimitiveKeyManager();

    @Override
    public final Class getPrimitiveClass() {
        return PrimitiveKey.class;
    }

    @Override
    public final Object wrap(ModuleHost moduleHost) {
        // extra is read as the primary entry; a null value means no primary is set.
        CacheEntry primary = (CacheEntry) moduleHost.extra;

        if (primary != null) {
            Iterator it = ((ConcurrentMap) moduleHost.value).values().iterator();

            while (it.hasNext()) {
                Iterator it2 = ((List) it.next()).iterator();

                while (it2.hasNext()) {
                    // The cast fails for any entry that does not hold a PrimitiveKey.
                    PrimitiveKey primitive = (PrimitiveKey) ((CacheEntry) it2.next()).primaryValue;
                }
            }

            return new PrimitiveKeyImpl();
        }

        CryptoLog.logError("no primary in primitive set");

        return null;
    }

    @Override
    public final Class getKeyClass() {
        return PrimitiveKey.class;
    }
}
