/*
 * Builds chart styling from a chart JSON string and a theme. The constructor first derives base,
 * grid and label colors from the ThemeStyle. When parsing is on, it then reads chart.plot,
 * chart.axes and seriesdata.chartdata to fill the axis configs, border, background, per-plot-type
 * data labels and per-series styles. After construction these are plain mutable fields.
 * colorForSeries reads yAxes, backgroundColor and settings each time it is called, so later
 * changes to them change its result.
 */
package unnamed

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import unnamed.Border
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Chart configuration parsed from a chart JSON string.
 * Contains axis configs, background color, border config, data label settings and series styles.
 */
class ChartConfig {
    var xAxis: AxisConfig = AxisConfig()
    var yAxes: List<AxisConfig> = emptyList()
    var backgroundColor: ZDColor = ZDColor.TRANSPARENT
    /**
     * Starts as baseColor and is replaced by white or black only when a background color parses,
     * so that labels contrast with the background.
     */
    var labelColor: ZDColor
    var border: Border = Border()
    /**
     * Keyed by each plotoptions entry name; holds the innerLabel object when one is present,
     * otherwise the whole datalabels object.
     */
    val innerLabels: MutableMap<String, DataLabel> = mutableMapOf()
    val seriesLabels: MutableMap<Int, SeriesStyleProperty> = mutableMapOf()

    val settings: ThemeStyle

    /** Base color: settings.base, overridden by accent if present */
    val baseColor: ZDColor

    /** Grid color: settings.base with 25% alpha */
    val gridColor: ZDColor

    /**
     * Passes an empty JSON object with parsing on, so every lookup finds nothing and only
     * theme-derived values and defaults remain.
     */
    constructor(settings: ThemeStyle) : this("{}", settings, true)

    constructor(chartConfig: String, settings: ThemeStyle, isOverride: Boolean) {
        this.settings = settings
        baseColor = settings.userPreferredFontColor ?: settings.primaryTextColor
        gridColor = ZDColor.withAlpha(settings.primaryTextColor, .25)
        labelColor = baseColor

        // The JSON is only parsed when isOverride is set
        if (isOverride) {
            val json = AuthDefaults.json
            val processElement = json.parseToJsonElement(chartConfig)
            // Each lookup is null-safe, so a missing chart, plot, axes or seriesdata key leaves
            // that value null; a key whose value is not an object still throws in jsonObject.
            val plot = processElement.jsonObject["chart"]?.jsonObject?.get("plot")
            val axes = processElement.jsonObject["chart"]?.jsonObject?.get("axes")
            val chartData = processElement.jsonObject["seriesdata"]?.jsonObject?.get("chartdata")

            val xAxisElement = axes?.jsonObject?.get("xaxis")
            val axisDataString = xAxisElement?.jsonObject?.toString() ?: "{}"
            val yAxisElement = axes?.jsonObject?.get("yaxis")
            val yAxesArray = yAxisElement?.jsonArray
            xAxis = json.decodeFromString<AxisConfig>(axisDataString)
            // A missing yaxis gives an empty list; a present one must be an array, and each
            // element becomes its own AxisConfig.
            yAxes = yAxesArray?.map { json.decodeFromJsonElement<AxisConfig>(it) } ?: emptyList()

            val borderElement = plot?.jsonObject?.get("border")?.toString()
            if (borderElement != null) border = json.decodeFromString<Border>(borderElement)

            val backgroundColorElement = plot?.jsonObject?.get("background")?.jsonObject?.get("color")
            val bgColorString = backgroundColorElement?.toString() ?: ""
            val parsedBgColor = ColorParser.parseHexColor(bgColorString)
            if (parsedBgColor != null) {
                backgroundColor = parsedBgColor
                // For example, a background that counts as dark contrast gives white labels, and
                // any other parsed color gives black.
                labelColor = if (parsedBgColor.isDarkContrast()) ZDColor.WHITE else ZDColor.BLACK
            }

            val plotOptions = plot?.jsonObject?.get("plotoptions")
            plotOptions?.jsonObject?.forEach { (key, value) ->
                val dataLabelsElement = value.jsonObject["datalabels"] ?: return@forEach
                val innerLabelElement = dataLabelsElement.jsonObject["innerLabel"]?.jsonObject?.toString()
                if (innerLabelElement != null) {
                    innerLabels[key] = json.decodeFromString<DataLabel>(innerLabelElement)
                } else {
                    val dataLabelElement = dataLabelsElement.jsonObject.toString()
                    innerLabels[key] = json.decodeFromString<DataLabel>(dataLabelElement)
                }
            }

            chartData?.jsonArray?.forEachIndexed { index, element ->
                seriesLabels[index] = json.decodeFromJsonElement(element)
            }
        }
    }

    /** Returns the series color from the y-axis grid color, or a faded variant of the background-derived or base color */
    fun colorForSeries(index: Int): ZDColor {
        // Example: with no grid color at this index and a dark-contrast background, the result is
        // white at 15% alpha; with a transparent background it is the theme's primary text color
        // at 15% alpha. An out-of-range index acts like a missing grid color.
        val yA = yAxes.getOrNull(index)
        val grid = yA?.grid
        val styledColor = grid?.color
        val parsed = if (styledColor != null) ColorParser.parseHexColor(styledColor) else null
        if (parsed != null) return parsed
        return if (backgroundColor != ZDColor.TRANSPARENT) {
            val fill = if (backgroundColor.isDarkContrast()) ZDColor.WHITE else ZDColor.BLACK
            ZDColor.withAlpha(fill, .15)
        } else {
            ZDColor.withAlpha(settings.primaryTextColor, .15)
        }
    }
}
