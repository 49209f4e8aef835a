/*
 * Serves one of two roles, set by the constructor. Built with a PolymorphicDelegate, it lazily
 * creates a Glide disk cache in the app's cache directory. Built with an ErrorHandler2, it
 * forwards errors to that handler unless an optional interceptor consumes them first. Both roles
 * share the untyped diskCache and provider fields, so an instance works only in the role that
 * matches its constructor.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ImageDiskCacheHolder implements ErrorHandler2 {
    /**
     * Volatile, so the unlocked first check in getDiskCache sees a fully published cache. In the
     * error-handler role the same field holds an optional Function1 interceptor.
     */
    public volatile Object diskCache;
    public final Object provider;

    public ImageDiskCacheHolder(PolymorphicDelegate polymorphicDelegate) {
        this.provider = polymorphicDelegate;
    }

    public ImageDiskCacheHolder(ErrorHandler2 errorHandler2) {
        this.provider = errorHandler2;
    }

    public com.bumptech.glide.load.engine.cache.DiskCache getDiskCache() {
        // The first check runs without the lock. The second check, inside synchronized, stops two
        // threads from both creating a cache.
        if (((com.bumptech.glide.load.engine.cache.DiskCache) this.diskCache) == null) {
            synchronized (this) {
                if (((com.bumptech.glide.load.engine.cache.DiskCache) this.diskCache) == null) {
                    File cacheDir = ((Context) ((JsonMapBuilder) ((PolymorphicDelegate) this.provider).delegate).context).getCacheDir();
                    File file = null;
                    // A null cache directory leaves file null. Otherwise the subdirectory is used
                    // only if mkdirs creates it or it already exists as a directory.
                    File candidate = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
                    if (candidate == null) {
                        file = candidate;
                    } else if (candidate.mkdirs() || (candidate.exists() && candidate.isDirectory())) {
                        file = candidate;
                    }
                    // A usable directory yields a DiskLruCacheWrapper capped at Glide's default
                    // disk cache size; otherwise the field stays null until the fallback below.
                    this.diskCache = file == null ? null : com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(file, com.bumptech.glide.load.engine.cache.DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
                }
                // If there is no usable directory, it falls back to Glide's no-op DiskCacheAdapter, so the
                // result is never null.
                if (((com.bumptech.glide.load.engine.cache.DiskCache) this.diskCache) == null) {
                    this.diskCache = new com.bumptech.glide.load.engine.cache.DiskCacheAdapter();
                }
            }
        }
        return (com.bumptech.glide.load.engine.cache.DiskCache) this.diskCache;
    }

    @Override // unnamed.ErrorHandler2
    public void handleErrorGlobally(ErrorModal errorModal) {
        Function1 interceptor = (Function1) this.diskCache;
        // An interceptor that returns true consumes the error. If it returns false or there is no
        // interceptor, the error goes to the provider handler.
        if (interceptor != null && (Boolean) interceptor.invoke(errorModal)) {
            return;
        }
        ((ErrorHandler2) this.provider).handleErrorGlobally(errorModal);
    }

    @Override // unnamed.ErrorHandler2
    public void handleTimeOutError(Function1 function1) {
        ((ErrorHandler2) this.provider).handleTimeOutError(function1);
    }
}
