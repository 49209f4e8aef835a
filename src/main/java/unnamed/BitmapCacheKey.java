/*
 * Poolable key that compares bitmaps by size and config. release returns the key to the BitmapPool
 * it was built with, so one instance can be reused for many lookups.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey implements Poolable {

    public int size;
    public Bitmap.Config config;

    public final BitmapPool pool;

    public BitmapCacheKey(BitmapPool bitmapPool) {
        this.pool = bitmapPool;
    }

    @Override
    public final void release() {
        pool.put(this);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof BitmapCacheKey) {
            BitmapCacheKey otherKey = (BitmapCacheKey) other;
            return size == otherKey.size
                    && ObjectUtils.equals(config, otherKey.config);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = size;
        result = result * 31;
        Bitmap.Config cfg = config;
        int implHash = 0;
        if (cfg != null)
            implHash = cfg.hashCode();

        implHash += result; return implHash;
    }

    @Override
    public String toString() {
        return BitmapFormatter.format(size, config);
    }
}
