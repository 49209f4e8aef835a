/*
 * Produces a cache on each call: kind 0 builds a fresh one through CacheBuilder, while other kinds
 * return PlatformAdapter.sharedCache, first creating an ImageDiskCache in the app's image_cache
 * directory when it is missing.
 */
package unnamed

import android.content.Context
import android.os.StatFs
import kotlin.jvm.internal.Lambda

// kind 0 builds a cache from the context, any other kind returns the shared image cache
class CacheProvider(
    val context: OAuthTokenRepository,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> CacheBuilder(this.context.database as Context).build()
        else -> {
            val lock = PlatformAdapter
            val appContext = this.context.database as Context
            // Holding the PlatformAdapter lock across the null check and the assignment means
            // concurrent callers of this path create at most one cache and all get the same
            // instance.
            synchronized(lock) {
                var cache = PlatformAdapter.sharedCache
                if (cache == null) {
                    val fileSystem = FileSystems.DEFAULT
                    val dispatcher = TaskDispatcher.DEFAULT
                    val cacheDir = appContext.cacheDir
                    cacheDir.mkdirs()
                    val file = cacheDir.resolve("image_cache")
                    val directory = TabLayoutHelper.fromFile(file)
                    val maxSize: Long
                    if (0.02 > 0.0) {
                        var size = 10485760L
                        try {
                            val stats = StatFs(directory.toFile().absolutePath)
                            // Two percent of the volume's bytes, clamped to 10485760..262144000;
                            // 1,000,000 blocks of 4096 bytes give 81,920,000, which stays, while a
                            // 100 MB volume gives 2 MB, raised to 10485760.
                            size = (0.02 * stats.blockCountLong * stats.blockSizeLong).toLong()
                                .coerceIn(10485760L, 262144000L)
                        } catch (e: Exception) {
                            // Keeps the minimum size when the disk stats are unavailable
                        }
                        maxSize = size
                    } else {
                        maxSize = 0L
                    }
                    cache = ImageDiskCache(maxSize, dispatcher, fileSystem, directory)
                    PlatformAdapter.sharedCache = cache
                }
                cache
            }
        }
    }
}
