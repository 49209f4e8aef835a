package unnamed

import android.graphics.Paint
import android.graphics.RectF
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A chart graphic drawn as a path (PlatformAdapter.onEvent replays it): its [commands] in order,
 * optionally [closed] after the last one, clipped to [clipRects] and outside [clipOutRects], filled
 * and/or stroked per [drawStyle] with the stroke colour/opacity and the dash [effect].
 */
open class PathNode : Graphic() {
    @JvmField val commands: MutableList<PathCommand> = ArrayList()
    @JvmField var closed: Boolean = false
    @JvmField var clipRects: MutableList<RectF>? = null
    @JvmField var clipOutRects: MutableList<RectF>? = null
    @JvmField var drawStyle: Paint.Style = Paint.Style.FILL
    @JvmField var strokeColor: ZDColor = Colors.defaultStroke
    @JvmField var strokeOpacity: Double = 1.0
    @JvmField var effect: DashEffectSpec? = null
    @JvmField var strokeWidth: Float = 1f
    @JvmField var lineCap: Paint.Cap = Paint.Cap.BUTT
    /** The fill pattern (TooltipOptions.fillPattern); null = no pattern. */
    @JvmField var fillPattern: Any? = null

    /** A line series' point markers (CalloutRenderer's name for the children). */
    val nodes: List<*>? get() = children

    fun setStyle(style: Paint.Style) { drawStyle = style }
    fun setStrokeColor(color: ZDColor) { strokeColor = color }

    fun moveTo(x: Float, y: Float) { commands.add(PathMove(x, y)) }
    fun lineTo(x: Float, y: Float) { commands.add(PathLine(x, y)) }
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float) { commands.add(PathCubic(x1, y1, x2, y2, x, y)) }
    fun quadTo(x1: Float, y1: Float, x: Float, y: Float) { commands.add(PathQuad(x1, y1, x, y)) }
    fun arcTo(bounds: RectF, startAngle: Double, sweepAngle: Double) { commands.add(PathArc(bounds, startAngle, sweepAngle)) }
    fun addCircle(x: Float, y: Float, radius: Float, direction: CircleDirection) { commands.add(PathCircle(x, y, radius, direction)) }
    fun close() { commands.add(PathClose) }

    /** The bounds of the command points (arcs and circles by their boxes); empty without commands. */
    override fun getHitTester(): RectF {
        val r = RectF()
        var first = true
        fun add(left: Float, top: Float, right: Float, bottom: Float) {
            if (first) { r.set(left, top, right, bottom); first = false } else r.union(left, top, right, bottom)
        }
        for (c in commands) when (c) {
            is PathMove -> add(c.x, c.y, c.x, c.y)
            is PathLine -> add(c.x, c.y, c.x, c.y)
            is PathCubic -> { add(c.x1, c.y1, c.x1, c.y1); add(c.x2, c.y2, c.x2, c.y2); add(c.x, c.y, c.x, c.y) }
            is PathQuad -> { add(c.x1, c.y1, c.x1, c.y1); add(c.x, c.y, c.x, c.y) }
            is PathArc -> add(c.bounds.left, c.bounds.top, c.bounds.right, c.bounds.bottom)
            is PathCircle -> add(c.x - c.radius, c.y - c.radius, c.x + c.radius, c.y + c.radius)
            PathClose -> {}
        }
        return r
    }

    override fun getLayer(): ResultHandler? = null
}

/** One step of a [PathNode]'s path. */
sealed class PathCommand

class PathMove(@JvmField val x: Float, @JvmField val y: Float) : PathCommand()
class PathLine(@JvmField val x: Float, @JvmField val y: Float) : PathCommand()
class PathCubic(
    @JvmField val x1: Float, @JvmField val y1: Float,
    @JvmField val x2: Float, @JvmField val y2: Float,
    @JvmField val x: Float, @JvmField val y: Float,
) : PathCommand()
class PathQuad(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x: Float, @JvmField val y: Float) : PathCommand()
object PathClose : PathCommand()
class PathArc(@JvmField val bounds: RectF, @JvmField val startAngle: Double, @JvmField val sweepAngle: Double) : PathCommand()
class PathCircle(
    @JvmField val x: Float, @JvmField val y: Float, @JvmField val radius: Float,
    @JvmField val direction: CircleDirection,
) : PathCommand()

enum class CircleDirection { CW, CCW }
