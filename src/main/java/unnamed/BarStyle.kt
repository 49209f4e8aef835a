package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series options of a bar chart (ChartLayout.options[BAR]), as ChartOptionsParser.applyBarOptions
 * fills them from the plot options and ChartBuilder tunes them: band and bar widths and spacings (px),
 * the level and target markers, stacking, data and stack labels, and the bar's corner radius. The
 * parser names it BarOptions and ChartBuilder BarSeriesConfig; ChartBuilder's other names for the same
 * settings (isStacked, showStackTotals, barWidth) read and write the fields below.
 */
open class BarStyle : AbstractStyleState() {
    @JvmField var strictBandWidth: Boolean = false
    @JvmField var maxBandWidth: Float = 0f
    @JvmField var minBarWidth: Float = 0f
    @JvmField var maxBarWidth: Float = 0f
    @JvmField var barSpacing: Float = 0f
    @JvmField var groupSpacing: Float = 0f
    @JvmField var segmentSpacing: Float = 0f
    @JvmField var stackSpacing: Float = 0f
    @JvmField var paddingRatio: Float = 0f
    @JvmField var paddingRatioComplement: Float = 1f
    @JvmField var multiColoring: Boolean = false

    @JvmField var levelMarkerEnabled: Boolean = false
    @JvmField var levelMarkerIndex: Int = -1
    @JvmField var levelMarkerSpacing: Float = 0f

    @JvmField var targetEnabled: Boolean = false
    @JvmField var targetDataIndex: Int = -1

    /** The target marker's colour (its outer stroke, or its label's font colour). */
    @JvmField var color: ZDColor? = null
    @JvmField var labelEnabled: Boolean = false
    @JvmField var labelHAlign: HorizontalAlign = HorizontalAlign.RIGHT
    @JvmField var labelVAlign: VerticalAlign = VerticalAlign.CENTER
    @JvmField var labelFontSize: Float = 0f
    @JvmField var labelPadding: Float = 0f

    @JvmField var stacked: Boolean = false
    @JvmField var stackedPercent: Boolean = false

    /** Where data labels sit on the bar. */
    @JvmField var labelPosition: VerticalPosition = VerticalPosition.TOP
    @JvmField var stackLabelsShow: Boolean = false
    @JvmField var fixedTopLabel: Boolean = false
    @JvmField var stackLabelFontSize: Float = 0f
    @JvmField var stackLabelColor: ZDColor? = null

    /** Data labels: shown, their colour, their distance from the bar (px), and clipped to the plot. */
    @JvmField var showLabels: Boolean = false
    @JvmField var labelColor: ZDColor? = null
    @JvmField var labelOffset: Float = 0f
    @JvmField var clipLabels: Boolean = false

    /** The corner radius of the bars (px); rounded corners are asked for by [roundedCorners]. */
    @JvmField var cornerRadius: Float = 0f
    @JvmField var roundedCorners: Boolean = false

    /** What the insight charts set (ChartThemeApplier): whether the bars are grouped, the bars' border and its colour, and bar animation. */
    @JvmField var isGrouped: Boolean = false
    @JvmField var barBorderColor: ZDColor? = null
    @JvmField var showBorder: Boolean = false
    @JvmField var animateBars: Boolean = false

    var isStacked: Boolean
        get() = stacked
        set(value) { stacked = value }
    var showStackTotals: Boolean
        get() = stackLabelsShow
        set(value) { stackLabelsShow = value }
    var barWidth: Float
        get() = minBarWidth
        set(value) { minBarWidth = value }
}

typealias BarOptions = BarStyle
typealias BarSeriesConfig = BarStyle
