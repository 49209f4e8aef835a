/*
 * SizedCache that weighs entries by CacheValue.size() and reports removals back to the owner's
 * cache.
 */
package unnamed;

public final class SizedCacheEntry extends SizedCache {
    public CacheOwner owner;

    @Override
    public final int sizeOf(Object value) {
        CacheValue cacheValue = (CacheValue) value;
        // A null value still counts as size 1.
        return cacheValue == null ? 1 : cacheValue.size();
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        CacheValue oldValue = (CacheValue) value;
        // Removals are forwarded only once owner has been assigned, and only for non-null values.
        CacheOwner cacheOwner = this.owner;
        if (cacheOwner != null && oldValue != null) {
            cacheOwner.cache.evict(oldValue, true);
        }
    }

    public SizedCacheEntry(long maxSize) {
        super(maxSize);
    }
}
