/*
 * Sizes and builds a two-level memory cache. The constructor picks what share of app memory to
 * use, and build turns that share into a byte limit for the primary cache. build falls back to an
 * empty primary cache when the limit is zero or below.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class MemoryCacheConfig {
    public final Context context;
    public double sizeFraction;
    public final boolean boundedCacheEnabled;
    public final boolean secondaryCacheEnabled;

    public MemoryCacheConfig(Context context) {
        this.context = context;
        Bitmap.Config[] configArr = BitmapConfigs.ALL;
        // 20% of the memory class, or 15% on a low-RAM device; if the service lookup or query
        // throws, 20% is kept.
        double fraction = 0.2d;
        try {
            Object service = ContextUtils.getSystemService(context, ActivityManager.class);
            if (((ActivityManager) service).isLowRamDevice()) {
                fraction = 0.15d;
            }
        } catch (Exception e) {
        }
        sizeFraction = fraction;
        this.boundedCacheEnabled = true;
        this.secondaryCacheEnabled = true;
    }

    public final CombinedMemoryCache build() {
        SecondaryCache secondaryCache;
        if (this.secondaryCacheEnabled) {
            secondaryCache = new TrackedSecondaryCache(8);
        } else {
            secondaryCache = new EmptySecondaryCache(24);
        }
        PrimaryCache primaryCache;
        if (this.boundedCacheEnabled) {
            double fraction = this.sizeFraction;
            int maxSize;
            // sizeFraction is mutable, so setting it to 0 or less before build gives no bounded
            // cache.
            if (fraction > 0.0d) {
                Context context = this.context;
                Bitmap.Config[] configArr = BitmapConfigs.ALL;
                // Memory class in MB; 256 when it can't be read
                int memoryClass = 256;
                try {
                    ActivityManager manager = (ActivityManager) ContextUtils.getSystemService(context, ActivityManager.class);
                    // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; apps that request a large heap
                    // are sized against the larger memory class.
                    memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass() : manager.getMemoryClass();
                } catch (Exception e) {
                }
                // Converts MB to bytes: 0.2 × 256 × 1024 × 1024 = 53,687,091.2, which is cut to
                // 53,687,091.
                maxSize = (int) (fraction * memoryClass * 1024.0d * 1024.0d);
            } else {
                maxSize = 0;
            }
            primaryCache = maxSize > 0 ? new BoundedPrimaryCache(maxSize, secondaryCache) : new EmptyPrimaryCache(secondaryCache);
        } else {
            primaryCache = new EmptyPrimaryCache(secondaryCache);
        }
        return new CombinedMemoryCache(primaryCache, secondaryCache);
    }
}
