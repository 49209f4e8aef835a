package unnamed

/** The safe disk-cache keys already computed, by key ([PatternParser] kind 18): Glide's size-bounded cache. */
typealias LruStore = com.bumptech.glide.util.LruCache<com.bumptech.glide.load.Key, String>
