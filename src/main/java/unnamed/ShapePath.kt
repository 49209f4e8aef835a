package unnamed

import android.graphics.Path
import android.graphics.RectF

/**
 * A graphic drawn as one path, the outline of a container (a callout's box and arrow): traced with [moveTo],
 * [lineTo], [arcTo] and [close], then [attach]ed to its layer like any graphic.
 */
class ShapePath : Graphic() {
    val path = Path()

    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)

    /** Adds the arc of [oval] from [startAngle] over [sweepAngle] degrees, joined to the current point by a line. */
    fun arcTo(oval: RectF, startAngle: Double, sweepAngle: Double) =
        path.arcTo(oval, startAngle.toFloat(), sweepAngle.toFloat())

    fun close() = path.close()

    /** The path's bounds, computed anew on each call. */
    override fun getHitTester(): RectF = RectF().also { path.computeBounds(it, true) }

    override fun getLayer(): ResultHandler? = null
}
