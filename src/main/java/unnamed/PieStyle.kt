package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series options of a pie chart (ChartLayout.options[PIE]), as ChartOptionsParser.applyPieOptions
 * fills them and ChartBuilder tunes them: where the x and y labels sit, the inner label line, the inner
 * ring and centre circle, the centre text, and the slices' border colour (the angles and inner radius
 * are [CircularProgressBase]'s). ChartBuilder names it PieSeriesConfig.
 */
open class PieStyle : CircularProgressBase() {
    @JvmField var labelsAsX: Boolean = false
    @JvmField var xLabelPos: PieLabelPosition? = null
    @JvmField var yLabelPos: PieLabelPosition? = null
    @JvmField var innerStrokeColor: ZDColor? = null
    @JvmField var innerStrokeWidth: Float = 0f

    @JvmField var innerRingEnabled: Boolean = false
    @JvmField var centerCircleEnabled: Boolean = false
    @JvmField var outerRingEnabled: Boolean = false
    @JvmField var ringColor: ZDColor? = null

    @JvmField var drawCenterText: Boolean = false
    @JvmField var centerText: String? = null
    @JvmField var centerTextColor: ZDColor? = null
    @JvmField var centerTextSize: Float = 0f

    /** The line drawn between slices. */
    @JvmField var borderColor: ZDColor? = null
    /** The opacity of that line (ChartThemeApplier fades it to 0.25 on insight charts). */
    @JvmField var sliceBorderOpacity: Double = 0.0
}

typealias PieSeriesConfig = PieStyle
