package com.zoho.dashboards.zdapp.coil

import android.content.Context
import android.os.StatFs
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import okhttp3.OkHttpClient
import unnamed.CacheStore
import unnamed.CoroutineDispatchers
import unnamed.DiskCacheImpl
import unnamed.FilePaths
import coil.ImageLoader
import coil.ImageLoaderFactory
import unnamed.MemoryCacheConfig
import unnamed.OAuthTokenRepository

/**
 * Factory for authenticated image loading.
 *
 * CACHE STRATEGY:
 * - Memory cache: fraction 0.25.
 * - Disk cache: 2% of the total size of the cache volume, min 10 MB, max 250 MB.
 *
 * OAUTH TOKEN INJECTION:
 * The [ZDOAuthInterceptor] adds the OAuth token from the SSO kit to requests for the
 * configured hosts.
 *
 * When no token is delivered, the image request proceeds without an Authorization header.
 *
 * @param context Context used for the cache directory and the loader builders.
 * @param ssoKitProvider Provider to retrieve SSOKit instances.
 */
class ZDImageLoaderFactory(
    private val context: Context,
    private val ssoKitProvider: ZDSSOKitProvider
) : ImageLoaderFactory {

    companion object {
        private const val MEMORY_CACHE_PERCENT: Double = 0.25
        private const val DISK_CACHE_PERCENT: Double = 0.02
        private const val DISK_CACHE_DIR: String = "zd_image_cache"
    }

    override fun newImageLoader(): ImageLoader {
        // The lambda runs on every matching request, so getSSOKit(false) is called per request
        // rather than once here.
        val interceptor = ZDOAuthInterceptor { callback ->
            ssoKitProvider.getSSOKit(false).getOAuthToken(callback)
        }
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        val builder = OAuthTokenRepository(context)
        // lazyOf wraps the already-built client, so the interceptor is in place before the loader
        // makes any request.
        builder.okHttpClientLazy = lazyOf(okHttpClient)
        builder.memoryCacheLazy = lazy {
            val memoryCacheConfig = MemoryCacheConfig(context)
            memoryCacheConfig.cacheFraction = MEMORY_CACHE_PERCENT
            memoryCacheConfig.build()
        }
        // Built on first use, so StatFs and the directory lookup do not run when newImageLoader()
        // is called.
        builder.diskCacheLazy = lazy {
            val cacheDir = FilePaths.fromFile(context.cacheDir.resolve(DISK_CACHE_DIR))

            // A fraction of 0 or less gives a size of 0 and skips the StatFs query.
            val diskCacheSizeBytes: Long = if (DISK_CACHE_PERCENT > 0.0) {
                try {
                    val stat = StatFs(cacheDir.toFile().absolutePath)
                    // For example, 16,000,000 blocks of 4096 bytes gives 0.02 × 65,536,000,000 =
                    // 1,310,720,000, which the clamp lowers to 262,144,000 (250 MB).
                    val calculated = (DISK_CACHE_PERCENT * stat.blockCountLong * stat.blockSizeLong).toLong()
                    calculated.coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
                } catch (e: Exception) {
                    10L * 1024 * 1024
                }
            } else {
                0L
            }

            DiskCacheImpl(
                diskCacheSizeBytes,
                CoroutineDispatchers.shared,
                CacheStore.executor,
                cacheDir
            )
        }
        return builder.build()
    }
}
