package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * One axis of a chart ([ChartConfig5.xAxis], [ChartConfig5.yAxes]), as ChartConfigParser.parseAxis
 * reads it from the chart's axis JSON: categories, range, ticks, the axis line, grid, label, tick
 * labels, sub ticks, threshold lines, colour overlay and baseline. The axis layout (ChartAxis2) reads
 * some settings under other names (fontSize, fixedMin, interval, limitLines ...): each such name reads
 * and writes the one field below.
 */
class Axis(@JvmField var position: AxisPosition) {

    @JvmField var visible: Boolean = true

    /** The ordinal categories (empty values removed). */
    @JvmField var categories: ArrayList<Any?> = ArrayList()

    @JvmField var minRange: Double = 0.0
    @JvmField var maxRange: Double = 0.0
    @JvmField var hasMinRange: Boolean = false
    @JvmField var hasMaxRange: Boolean = false
    @JvmField var reversed: Boolean = false
    @JvmField var tickCount: Int = 5

    /** The tick interval; NaN when the JSON gives none. */
    @JvmField var tickInterval: Double = Double.NaN

    /** Explicit tick values (axis "ticks"); null when the scale makes its own. */
    @JvmField var ticks: List<*>? = null

    @JvmField var showAxisLine: Boolean = true
    @JvmField var axisLineColor: ZDColor? = null
    @JvmField var axisLineWidth: Float = 1f
    @JvmField var axisLineDashes: ArrayList<DashEffectSpec>? = null

    @JvmField var showGrid: Boolean = false
    @JvmField var gridColor: ZDColor? = null
    @JvmField var gridLineWidth: Float = 1f
    @JvmField var gridDashes: ArrayList<DashEffectSpec>? = null

    @JvmField var showLabel: Boolean = false
    @JvmField var labelText: String = ""
    @JvmField var labelColor: ZDColor? = null
    @JvmField var labelFontSize: Int = 12
    @JvmField val labelMargins: ChartMargins = ChartMargins()

    @JvmField var showTickLabels: Boolean = true
    @JvmField var tickLabelColor: ZDColor? = null
    @JvmField var tickLabelFontSize: Float = 10f
    @JvmField val tickLabelMargins: ChartMargins = ChartMargins()
    @JvmField var tickLabelMaxHeight: Float = Float.NaN
    @JvmField var tickLabelMaxWidth: Float = Float.NaN
    @JvmField var tickLabelSizeLimited: Boolean = false
    /** How the tick labels are placed ("alignMode"): AUTO (the default) fits them, FORCED keeps [tickLabelRotation]. */
    @JvmField var scaleMode: ScaleMode = ScaleMode.AUTO
    @JvmField var tickLabelRotation: Float = 0f
    /** Tick labels are never rotated (the rotation reads 0); no JSON key sets it. */
    @JvmField var noRotation: Boolean = false
    /** The axis' range ends are its raw data bounds, not the first and last ticks; no JSON key sets it. */
    @JvmField var useRawBounds: Boolean = false
    @JvmField var showMinMaxLabels: Boolean = false
    @JvmField var minMaxExcludeIntervals: Boolean = false

    @JvmField var showTickMarks: Boolean = false
    @JvmField var tickMarkColor: ZDColor? = null
    @JvmField var tickMarkSize: Float = 0f
    @JvmField var tickMarkWidth: Float = 0f

    @JvmField var showSubTickMarks: Boolean = false
    @JvmField var subTickColor: ZDColor? = null
    @JvmField var subTickSize: Float = 0f
    @JvmField var subTickWidth: Float = 1f
    @JvmField var subTickCount: Int = 0

    /** Threshold lines, in parse order; null until the axis has one. */
    @JvmField var plotLines: ArrayList<DataLabel2>? = null

    /** The threshold colour overlay; null unless the JSON shows one. */
    @JvmField var colorOverlay: Any? = null

    @JvmField var baseline: AxisRange? = null

    /** A custom measurer of label sizes; used only when [useLabelRenderer] is set. */
    @JvmField var labelRenderer: LabelRenderer? = null
    @JvmField var useLabelRenderer: Boolean = false

    /** The axis layout's name for the renderer where it is the arrow-label painter (custom-label mode). */
    val arrowFactory: ArrowPainterFactory? get() = labelRenderer as? ArrowPainterFactory

    fun interface LabelRenderer {
        fun measureSize(axis: ChartAxis2, value: Any?): ChartSize?
    }

    // The layout's names for the fields above.
    var fontSize: Float
        get() = tickLabelFontSize
        set(value) { tickLabelFontSize = value }
    var fixedMin: Double
        get() = minRange
        set(value) { minRange = value }
    var fixedMax: Double
        get() = maxRange
        set(value) { maxRange = value }
    var hasFixedMin: Boolean
        get() = hasMinRange
        set(value) { hasMinRange = value }
    var hasFixedMax: Boolean
        get() = hasMaxRange
        set(value) { hasMaxRange = value }
    var interval: Double
        get() = tickInterval
        set(value) { tickInterval = value }
    var limitLines: ArrayList<DataLabel2>?
        get() = plotLines
        set(value) { plotLines = value }
    var includeExtremes: Boolean
        get() = showMinMaxLabels
        set(value) { showMinMaxLabels = value }
    var extremesOnly: Boolean
        get() = minMaxExcludeIntervals
        set(value) { minMaxExcludeIntervals = value }
    var tickLabelAlignMode: ScaleMode
        get() = scaleMode
        set(value) { scaleMode = value }
    val customLabels: List<*>? get() = ticks
    val labelValues: ArrayList<Any?> get() = categories
    val padding: ChartMargins get() = tickLabelMargins
}
