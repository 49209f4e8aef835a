@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.LruCache
import coil.memory.MemoryCache
import coil.memory.WeakMemoryCache

/** The map type the strong memory cache reads its bitmaps through. */
typealias LruMap = BitmapLruMap

/**
 * The strong memory cache's bitmaps ([PatternParser] kind 16), bounded by their total size in bytes ([maxSize]):
 * a bitmap it evicts to make room goes to the owner's weak cache ([PatternParser.primary]), so it can still be found
 * while something else holds it.
 */
class BitmapLruMap(maxSize: Int, private val owner: PatternParser) : LruCache<MemoryCache.Key, CachedBitmap>(maxSize) {
    /** The map's own monitor (its reads and writes synchronize on the map). */
    val lock: Any
        get() = this

    /** The bytes held now. */
    val size: Int
        get() = size()

    /** The most bytes held. */
    val maxSize: Int
        get() = maxSize()

    override fun sizeOf(key: MemoryCache.Key, value: CachedBitmap): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: CachedBitmap, newValue: CachedBitmap?) {
        (owner.primary as WeakMemoryCache).set(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}
