package unnamed

import android.graphics.Paint
import android.graphics.RectF
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A chart marker drawn at a point (ShapeRenderer.onEvent draws it by [kind]: star, square, line, arrow, circle,
 * diamond, or its [custom] drawer; ChevronDrawer / ObjectWrapper draw the chevron arrow): its top-left corner
 * ([x], [y]), its [bounds] size, rotation, the dash pattern of a line marker, and the fill / stroke opacity and
 * stroke width ([Graphic.fill] / [Graphic.stroke] are its colours).
 */
open class ChevronShape : Graphic() {
    @JvmField var kind: LineType2 = LineType2.CIRCLE
    @JvmField var x: Float = 0f
    @JvmField var y: Float = 0f
    @JvmField var bounds: ChartSize = ChartSize()
    @JvmField var rotation: Float = 0f
    @JvmField var dashPattern: ArrayList<*>? = null
    @JvmField var custom: ResultHandler? = null
    @JvmField var fillOpacity: Double = 1.0
    @JvmField var strokeOpacity: Double = 1.0
    @JvmField var strokeWidth: Float = 1f
    @JvmField var lineCap: Paint.Cap = Paint.Cap.BUTT

    /** The marker's inset from its bounds in px (ArrowPainterFactory's arrows: 2 dp). */
    @JvmField var inset: Int = 0

    // The other drawers' names for the same values.
    val left: Float get() = x
    val top: Float get() = y
    val startX: Float get() = x
    fun startY(): Float = y
    val strokeAlpha: Double get() = strokeOpacity
    val fillAlpha: Double get() = fillOpacity
    val size: ChartSize get() = bounds
    val color: ZDColor get() = fill
    val fillColor: ZDColor get() = fill
    val strokeColor: ZDColor get() = stroke
    var marker: LineType2
        get() = kind
        set(value) { kind = value }

    fun setStyle(style: Paint.Style) = setFillRule(style)
    fun setStrokeColor(color: ZDColor) = setStroke(color)

    fun getRight(): Float = x + bounds.width
    fun getBottom(): Float = y + bounds.height
    fun getCenterX(): Float = x + bounds.width / 2f
    fun getCenterY(): Float = y + bounds.height / 2f
    fun centerX(): Float = getCenterX()
    fun centerY(): Float = getCenterY()

    override fun getHitTester(): RectF = RectF(x, y, getRight(), getBottom())

    override fun getLayer(): ResultHandler? = null
}
