package unnamed;

/**
 * A pooled key object ({@link PoolKey}, {@link BitmapCacheKey}) that goes back to its pool when it is no longer needed
 * ({@link ObjectPool#recycle}).
 */
public interface Poolable {
    void release();
}
