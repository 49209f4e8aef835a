/*
 * Paints with a subclass-built shader that is cached together with the size it was made for and
 * rebuilt only when that size changes. Each applyShader call then syncs the paint's color, shader
 * and alpha, touching the paint only where a value differs.
 */
package unnamed

import android.graphics.Shader

abstract class ShaderBrush : LayoutSpec2() {
    var cachedShader: NotificationApiClient? = null

    // Packed sentinel size used while no shader has been built
    var lastSize = 9205357640488583168L

    override fun applyShader(alpha: Float, size: Long, paint: PaintCompat) {
        var holder: NotificationApiClient? = cachedShader
        if (holder == null || !PackedSize.same(lastSize, size)) {
            // An empty size drops the cached shader, so the paint below gets a null shader and the
            // next non-empty size builds a new one.
            if (PackedSize.isEmpty(size)) {
                cachedShader = null
                lastSize = 9205357640488583168L
                holder = null
            } else {
                holder = cachedShader
                if (holder == null) {
                    holder = NotificationApiClient()
                    cachedShader = holder
                }
                holder.delegate = createShader(size)
                cachedShader = holder
                lastSize = size
            }
        }
        val color = paint.getColor()
        val defaultColor = PackedColor.DEFAULT
        if (!PackedColor.same(color, defaultColor)) {
            paint.setColor(defaultColor)
        }
        val current: Shader? = holder?.delegate as Shader?
        if (paint.currentShader != current) {
            paint.setShader(current)
        }

        // Paint alpha is an int from 0 to 255, so 128 compares as about 0.502.
        val currentAlpha = paint.paint.alpha / 255.0f

        if (currentAlpha == alpha) return

        paint.setAlpha(alpha)
    }

    abstract fun createShader(size: Long): Shader
}
