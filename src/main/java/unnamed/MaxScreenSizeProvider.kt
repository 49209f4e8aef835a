/*
 * Resolves every image request to a square whose side is the display's longer dimension in pixels,
 * whatever the request asks for; a 1080×2400 display gives 2400×2400. Equality follows the
 * context.
 */
package unnamed

import android.content.Context

class MaxScreenSizeProvider(
    private val context: Context
) : ImageSizeResolver {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MaxScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override fun provide(request: ResolveRequest): Size2 {
        val displayMetrics = context.resources.displayMetrics
        val maxDimension = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val pixels = Pixels(maxDimension)
        return Size2(pixels, pixels)
    }
}
