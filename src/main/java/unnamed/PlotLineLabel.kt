package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A chart annotation (the chart JSON's "notes": a plotValue's x/y values and text, or a note on a point) and
 * ChartBuilder's / ChartThemeApplier's data-label note on a point: what it says, where it sits, its font size
 * and colour, and the series name its style is looked up by.
 */
class PlotLineLabel {
    @JvmField var xValue: Any? = null
    @JvmField var yValue: Any? = null
    @JvmField var text: String = ""
    @JvmField var fontSize: Float = 0f
    @JvmField var fontColor: ZDColor? = null
    @JvmField var point: DataPoint? = null
    @JvmField var name: String? = null

    // The other builders' names for the same fields.
    var dataPoint: DataPoint?
        get() = point
        set(value) { point = value }
    var labelText: String
        get() = text
        set(value) { text = value }
    var seriesName: String?
        get() = name
        set(value) { name = value }
}
