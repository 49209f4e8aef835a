package unnamed;

import com.bumptech.glide.load.engine.Resource;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * The active-resource holder's (TaggedHolder's) weak reference to a loaded resource: Glide's ActiveResources
 * ResourceWeakReference, package-private in the library. Keeps the key, whether it may be cached, and the resource.
 */
public final class ResourceReference extends WeakReference<CachedResource> {
    public final DiskCacheKey key;
    public final boolean cacheable;
    public Resource resource;

    public ResourceReference(DiskCacheKey key, CachedResource referent, ReferenceQueue queue) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.isMemoryCacheable();
        this.resource = this.cacheable ? referent.getResource() : null;
    }
}
