package unnamed

/** The typeface caches (FontRequestLoader, TaggedHolder kinds 3/18) are AndroidX's LruCache. */
typealias TypefaceLruCache = androidx.collection.LruCache<Any, Any>
