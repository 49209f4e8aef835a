package unnamed;

/** Told when an active resource is released (Glide's EngineResource.ResourceListener, over CachedResource). */
public interface ResourceEngine {
    void onResourceReleased(DiskCacheKey key, CachedResource resource);
}
