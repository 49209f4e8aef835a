/*
 * Cache keeping its entries in a HashMap; lookup returns the stored CacheEntry, or null when the
 * key is absent.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectCache extends AbstractCache {
   public final HashMap cacheMap = new HashMap<>();

   @Override
   public final CacheEntry lookup(Object key) {
      return (CacheEntry)this.cacheMap.get(key);
   }

   @Override
   public final Object evict(Object key) {
      // Base eviction runs first and its result is returned; the map entry is removed afterwards
      // either way.
      Object removed = super.evict(key);
      this.cacheMap.remove(key);
      return removed;
   }
}
