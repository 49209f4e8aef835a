/*
 * Holds three fixed strategies that use mode to decide whether data from a DataSource may be
 * cached. NONE never caches. NOT_LOCAL_CACHE caches anything except disk-cache or memory-cache
 * data. REMOTE_ONLY caches only REMOTE data.
 */
package unnamed;

public final class CacheStrategy {
   public static final CacheStrategy NONE = new CacheStrategy(0);
   public static final CacheStrategy NOT_LOCAL_CACHE = new CacheStrategy(1);
   public static final CacheStrategy REMOTE_ONLY = new CacheStrategy(2);
   public final int mode;

   public CacheStrategy(int mode) {
      this.mode = mode;
   }

   public final boolean isDataCacheable(DataSource source) {
      int mode = this.mode;
      boolean remote = true;
      boolean notLocal = true;
      switch(mode) {
      case 0:
         return false;
      case 1:
         if (source == DataSource.DATA_DISK_CACHE || source == DataSource.MEMORY_CACHE) {
            notLocal = false;
         }

         return notLocal;
      // Mode 2, and any mode other than 0 or 1, takes this remote-only rule.
      default:
         if (source != DataSource.REMOTE) {
            remote = false;
         }

         return remote;
      }
   }
}
