package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * The strong (size-bounded) half of an image memory cache, by cache key: [PatternParser]'s kind 16 keeps the bitmaps
 * in a [BitmapLruMap] and hands the ones it evicts or can't hold to the weak cache.
 */
interface MemoryCacheStore {
    fun trimMemory(level: Int)

    fun clearMemory()

    fun remove(key: MemoryCache.Key): Boolean

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
}
