package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.charts.plot.utils.MPPointF

/**
 * One series of a chart ([DataSet2]'s groups), as [ChartConfigParser.buildSeries] builds it from a
 * chartdata entry: its name, chart type and points, its colours, whether it is shown, how its data
 * labels look, and the type-specific style the renderer draws it with.
 *
 * Readers name some of these under more than one name (the label size is labelFontSize, fontSize,
 * textSize or dataLabelFontSize; showing labels is showLabels, showLabel, showValues or
 * showDataLabels): each such group of names reads and writes one field.
 */
open class DataGroup {

    @JvmField var name: String = ""

    lateinit var type: ChartType

    /** The series' chart type ([type]). */
    val chartType: ChartType get() = type

    @JvmField var points: MutableList<DataPoint> = ArrayList()

    /** The nested points of a hierarchical series: its top-level points. */
    val children: List<DataPoint> get() = points

    @JvmField var visible: Boolean = true

    fun isVisible(): Boolean = visible

    /** Whether the series answers taps and highlights. */
    @JvmField var interactive: Boolean = true

    /** The series' fill colours (the first is the series colour) and border colours. */
    @JvmField var colors: MutableList<ZDColor> = ArrayList()
    @JvmField var borderColors: MutableList<ZDColor> = ArrayList()

    /** The colour the series is drawn with: its first colour, else the palette's first. */
    fun seriesColor(): ZDColor = colors.firstOrNull() ?: Colors.defaultColor

    /** The data-label text size (unscaled). */
    @JvmField var labelFontSize: Float = 7f
    var fontSize: Float
        get() = labelFontSize
        set(value) { labelFontSize = value }
    var textSize: Float
        get() = labelFontSize
        set(value) { labelFontSize = value }
    var dataLabelFontSize: Float
        get() = labelFontSize
        set(value) { labelFontSize = value }

    /** Whether the series' data labels are drawn. */
    @JvmField var showLabels: Boolean = false
    var showLabel: Boolean
        get() = showLabels
        set(value) { showLabels = value }
    var showValues: Boolean
        get() = showLabels
        set(value) { showLabels = value }
    var showDataLabels: Boolean
        get() = showLabels
        set(value) { showLabels = value }

    /** Where a data label sits relative to its point. */
    @JvmField var labelOffset: MPPointF = MPPointF()
    val offset: MPPointF get() = labelOffset

    /** The label colour the options set, and the theme's text colour used when they set none. */
    @JvmField var labelColor: ZDColor? = null
    @JvmField var themeColor: ZDColor? = null

    fun setLabelColor(color: ZDColor?) {
        labelColor = color
    }

    fun setFontColor(color: ZDColor?) = setLabelColor(color)

    fun setThemeColor(color: ZDColor?) {
        themeColor = color
    }

    /** The data-label colour: the one the options set, else the theme's. */
    fun valueColor(): ZDColor? = labelColor ?: themeColor

    fun color(): ZDColor? = valueColor()

    /** The type-specific style the series is drawn with (marker, line, bar ... options). */
    @JvmField var seriesStyle: Any? = null
    val renderHelper: Any? get() = seriesStyle
    val style: Any? get() = seriesStyle

    /** Extra per-series options of a type (a bar series' level colours and target). */
    @JvmField var extraOptions: Any? = null

    /** The series' own plot options, over the type-wide ones. */
    @JvmField var attachment: IamHelper? = null
    var baseOptions: IamHelper?
        get() = attachment
        set(value) { attachment = value }

    @JvmField var yColumnOrder: MutableList<Any?> = ArrayList()

    /** The series' tooltip texts where the chart overrides the default ones (ChartBuilder). */
    @JvmField val labelConfig: SeriesLabelConfig = SeriesLabelConfig()

    @JvmField var startIndex: Int = -1
    @JvmField var endIndex: Int = -1
    @JvmField var labelStyles: HashMap<Any?, Any?> = HashMap()
    @JvmField var pointStyles: HashMap<Any?, Any?> = HashMap()

    fun pointAt(index: Int): DataPoint? = points.getOrNull(index)

    /** The smallest and largest number among the points' y values (the values after x); NaN while none is a number. */
    @JvmField var minValue: Double = Double.NaN
    @JvmField var maxValue: Double = Double.NaN

    /** Recomputes [minValue] and [maxValue] from the current points. */
    fun updateRanges() {
        var min = Double.NaN
        var max = Double.NaN
        for (point in points) {
            for (value in point.values.drop(1)) {
                val number = (value as? Number)?.toDouble() ?: continue
                if (min.isNaN() || number < min) min = number
                if (max.isNaN() || number > max) max = number
            }
        }
        minValue = min
        maxValue = max
    }

    /** Recomputes [startIndex] and [endIndex]: the first and last visible point, -1 when none is visible. */
    fun updateBounds() {
        startIndex = points.indexOfFirst { it.visible }
        endIndex = points.indexOfLast { it.visible }
    }
}
