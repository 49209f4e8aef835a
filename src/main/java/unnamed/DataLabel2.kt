package unnamed
import android.graphics.Paint
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A threshold (limit) line of an axis (Axis.plotLines), as ChartConfigParser.parseAxis builds one per
 * threshold value: the value it is drawn at, its line (colour, width, dash, paint style), its label
 * (text, colour, size, padding) and where it is drawn (on top, clipped to the plot).
 */
class DataLabel2 {
    @JvmField var value: Double = 0.0
    @JvmField var visible: Boolean = true

    @JvmField var lineColor: ZDColor? = null

    /** The line width in px. */
    @JvmField var lineWidth: Float = 0f

    /** The line width as given (unscaled); drawers scale it by the density. */
    @JvmField var lineThickness: Float = 1f
    @JvmField var paintStyle: Paint.Style = Paint.Style.STROKE
    @JvmField var dashes: DoubleArray? = null
    @JvmField var opacity: Float = 1f

    @JvmField var labelText: String = ""
    @JvmField var labelColor: ZDColor? = null
    @JvmField var labelFontSize: Float = 10f
    @JvmField var labelPadding: Float = 0f
    @JvmField var showLabel: Boolean = true

    /** Where the label sits along the line. */
    @JvmField var labelAlign: PointAlign = PointAlign.RIGHT

    /** The marker drawn on the line (a zero-size style by default). */
    @JvmField var marker: SegmentStyle = SegmentStyle()

    @JvmField var drawOnTop: Boolean = false
    @JvmField var clipToPlot: Boolean = false

    /** Whether the line is drawn ([visible]). */
    val enabled: Boolean get() = visible

    /** The label text size under the axis code's name. */
    val fontSize: Float get() = labelFontSize

    /** The marker's radius and the label's offset from the line in px (ChartBuilder's insight plot lines). */
    @JvmField var radius: Float = 0f
    @JvmField var labelOffsetX: Float = 0f
    @JvmField var labelOffsetY: Float = 0f

    fun setOffset(x: Float, y: Float) {
        labelOffsetX = x
        labelOffsetY = y
    }

    fun setDash(on: Double, off: Double) {
        dashes = doubleArrayOf(on, off)
    }

    /** Sets the line width from an unscaled value: px width = value x density. */
    fun updateLineWidth(width: Float) {
        lineThickness = width
        lineWidth = width * ChartConstants.density
    }

    fun alignLabel(align: PointAlign) {
        labelAlign = align
    }

    fun updateLabelFontSize(size: Float) {
        labelFontSize = size
    }
}
