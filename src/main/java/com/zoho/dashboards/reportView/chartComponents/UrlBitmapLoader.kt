/*
 * Loads bitmaps by URL through Glide into an in-memory cache and returns a fallback drawable's
 * bitmap while a load is pending, after it fails, or when no URL is given. Each URL has at most
 * one request in flight, and its target is kept so clear can cancel it. Finished or failed loads
 * call onReady so the owner can redraw, unless clear has already run.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.zoho.dashboards.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget as LoadTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

class UrlBitmapLoader(
    private val context: Context,
    private val onReady: () -> Unit,
    @DrawableRes private val fallbackDrawableRes: Int = R.drawable.image_icon,
    private val fallbackSizePx: Int = DEFAULT_FALLBACK_SIZE_PX
) {

    @Volatile
    private var released = false

    /**
     * The fallback shares the cache with URL entries under this key, so clear removes it too.
     */
    private val fallbackKey = "__url_bitmap_fallback__"
    private val bitmapCache = mutableMapOf<String, Bitmap>()
    private val inFlightUrls = mutableSetOf<String>()
    private val inFlightTargets = mutableMapOf<String, LoadTarget<Bitmap>>()

    private fun ensureBitmapLoaded(url: String) {
        // A URL that is already cached, including a failed one that was given the fallback, is not
        // requested again.
        if (bitmapCache.containsKey(url) || inFlightUrls.contains(url)) return
        ensureFallbackLoaded()
        inFlightUrls.add(url)

        val target = object : LoadTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: ResourceTransition<in Bitmap>?
            ) {
                inFlightUrls.remove(url)
                inFlightTargets.remove(url)
                if (released) return
                bitmapCache[url] = resource
                onReady()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                inFlightUrls.remove(url)
                inFlightTargets.remove(url)
                if (released) return
                // A failed URL shows the fallback bitmap when one is available.
                bitmapCache[fallbackKey]?.let { bitmapCache[url] = it }
                onReady()
            }
        }

        // Kept so that clear can hand the target back to Glide for cancellation.
        inFlightTargets[url] = target

        Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(target)
    }

    private fun ensureFallbackLoaded() {
        if (bitmapCache.containsKey(fallbackKey)) return
        // toBitmap needs positive dimensions, so a size of 0 still gives a 1×1 bitmap.
        val fallbackSize = fallbackSizePx.coerceAtLeast(1)
        val drawable = ContextCompat.getDrawable(context, fallbackDrawableRes)
        val bitmap = drawable?.toBitmap(fallbackSize, fallbackSize)
        // If the drawable cannot be loaded, nothing is cached and the next call tries again.
        if (bitmap != null) {
            bitmapCache[fallbackKey] = bitmap
        }
    }

    fun bitmapFor(url: String?): Bitmap? {
        // A null or blank URL goes straight to the fallback without starting a request.
        val key = url?.takeIf { !it.isBlank() }
        if (key == null) {
            ensureFallbackLoaded()
            return bitmapCache[fallbackKey]
        }
        ensureBitmapLoaded(key)
        // Until the load finishes, this returns the fallback, or null if no fallback could be
        // made.
        return bitmapCache[key] ?: bitmapCache[fallbackKey]
    }

    fun clear() {
        // Set first so that any Glide callbacks still arriving change nothing and skip onReady.
        released = true
        inFlightTargets.values.forEach { target ->
            Glide.with(context).clear(target)
        }
        inFlightTargets.clear()
        inFlightUrls.clear()
        bitmapCache.clear()
    }

    companion object {
        private const val DEFAULT_FALLBACK_SIZE_PX = 64
    }
}
