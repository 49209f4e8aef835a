package unnamed
import android.graphics.Paint
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * How a chart engine's marker or segment is painted (a series' markerStyle, a bar segment, a legend
 * swatch, an arrow): its size, fill and stroke colours and opacities, draw style, stroke width, line
 * type, and the marker shape or renderer that draws it. Readers name some settings twice (setFillColor sets
 * the fill [color], borderColor the [strokeColor], alpha / fillAlpha the opacities, lineWidth the
 * [strokeWidth]): each such name reads and writes the one field.
 */
open class SegmentStyle {
    /** The marker's width and height in px. */
    @JvmField var size: ChartSize = ChartSize()

    /** The fill colour. */
    @JvmField var color: ZDColor? = null
    @JvmField var strokeColor: ZDColor? = null

    @JvmField var drawStyle: Paint.Style = Paint.Style.FILL

    @JvmField var opacity: Double = 1.0
    @JvmField var fillOpacity: Double = 1.0
    @JvmField var strokeOpacity: Double = 1.0

    /** The stroke width in px. */
    @JvmField var strokeWidth: Int = 1

    @JvmField var lineType: LineType2? = null

    /** The marker shape ([LineType2] or a shape object) drawn at each point. */
    @JvmField var marker: Any? = null

    /** The dial options' name for [marker] (the needle / target marker shape). */
    var shape: Any?
        get() = marker
        set(value) { marker = value }

    /** The function that draws the segment, where it is not the plain marker. */
    @JvmField var renderer: Any? = null

    @JvmField var inset: Int = 0
    @JvmField var weight: Double = 1.0

    fun setColor(value: ZDColor?) {
        color = value
    }

    fun setFillColor(value: ZDColor?) = setColor(value)

    fun setStrokeColor(value: ZDColor?) {
        strokeColor = value
    }

    fun setDrawStyle(value: Paint.Style) {
        drawStyle = value
    }

    fun setStyle(value: Paint.Style) = setDrawStyle(value)

    fun setLineType(value: LineType2?) {
        lineType = value
    }

    fun setMarker(value: Any?) {
        marker = value
    }

    var borderColor: ZDColor?
        get() = strokeColor
        set(value) { strokeColor = value }
    var alpha: Double
        get() = opacity
        set(value) { opacity = value }
    var fillAlpha: Double
        get() = fillOpacity
        set(value) { fillOpacity = value }
    var lineWidth: Int
        get() = strokeWidth
        set(value) { strokeWidth = value }
}
