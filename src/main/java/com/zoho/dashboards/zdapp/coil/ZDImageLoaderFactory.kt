package com.zoho.dashboards.zdapp.coil

import android.content.Context
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import okhttp3.OkHttpClient
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache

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

        return ImageLoader.Builder(context)
            // The client is already built, so the interceptor is in place before the loader makes
            // any request.
            .okHttpClient(okHttpClient)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(MEMORY_CACHE_PERCENT)
                    .build()
            }
            // Built on first use, so StatFs and the directory lookup do not run when
            // newImageLoader() is called. The size is DISK_CACHE_PERCENT of the cache volume,
            // clamped to 10..250 MB (10 MB when the volume cannot be read). For example,
            // 16,000,000 blocks of 4096 bytes gives 1,310,720,000, which the clamp lowers to
            // 262,144,000 (250 MB).
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve(DISK_CACHE_DIR))
                    .maxSizePercent(DISK_CACHE_PERCENT)
                    .minimumMaxSizeBytes(10L * 1024 * 1024)
                    .maximumMaxSizeBytes(250L * 1024 * 1024)
                    .build()
            }
            .build()
    }
}
