/*
 * Pairs an OkHttp Request with its CacheEntry; both fields are final and set once by the
 * constructor.
 */
package unnamed;

import okhttp3.Request;

public final class CachedResponse {
    public final CacheEntry cacheEntry;
    public final Request request;

    public CachedResponse(Request request, CacheEntry cacheEntry) {
        this.request = request;
        this.cacheEntry = cacheEntry;
    }
}
