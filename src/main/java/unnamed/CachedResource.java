package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * A loaded image resource with its cache key, as the active-resource holder (TaggedHolder) keeps and hands back to its
 * engine: Glide's EngineResource, which the library keeps package-private. Only what the holder reads is here.
 */
public final class CachedResource {
    private final Resource resource;
    private final boolean isMemoryCacheable;
    private final boolean isRecyclable;
    public final DiskCacheKey key;
    public final ResourceEngine listener;

    public CachedResource(Resource resource, boolean isMemoryCacheable, boolean isRecyclable, DiskCacheKey key, ResourceEngine listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public Resource getResource() {
        return this.resource;
    }

    public boolean isMemoryCacheable() {
        return this.isMemoryCacheable;
    }
}
