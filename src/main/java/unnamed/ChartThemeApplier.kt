/*
 * Parses a JSON chart configuration into a chart model once, when the object is built, and then,
 * in applyTheme, rewrites that model's colors, sizes and behavior for light or dark mode.
 * applyTheme also reads the optional "highlighters" object from the same JSON into a
 * ChartHighlighters value. It passes that value's rules, custom data label and x-axis settings
 * into series tooltips, a plot-line label and an axis label renderer. Every setting is written in
 * place on chartModel, so none of it takes effect until applyTheme has run. A ChartBuilder2
 * callback, which gets this applier and the parsed highlighters, is installed last.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import android.graphics.Paint

/**
 * insightType decides legend visibility; options is both parsed into chartModel and read directly
 * for "highlighters"; darkMode picks Colors.dark or Colors.light for every themed color.
 */
class ChartThemeApplier(
    val insightType: String?,
    val options: JsonObject,
    val darkMode: Boolean
) {


    companion object {
        // ---- CONSTANTS: RGB Colors ----
        @JvmField val GREEN = ZDColor(102, 170, 130, 1.0)
        @JvmField val LIGHT_GREEN = ZDColor(178, 207, 194, 1.0)
        @JvmField val RED = ZDColor(218, 124, 125, 1.0)
        @JvmField val PINK = ZDColor(224, 186, 187, 1.0)
        @JvmField val SLATE_BLUE = ZDColor(141, 146, 220, 1.0)
        @JvmField val LIGHT_GRAY_BLUE = ZDColor(187, 189, 210, 1.0)
        @JvmField val ORANGE = ZDColor(224, 160, 82, 1.0)
        /**
         * Used below for plot-line strokes and their markers; its components are the same as
         * SLATE_BLUE's.
         */
        @JvmField val SLATE_BLUE_ACCENT = ZDColor(141, 146, 220, 1.0)
        @JvmField val GRAY = ZDColor(142, 142, 147, 1.0)
        @JvmField val SILVER = ZDColor(187, 189, 210, 1.0)
        @JvmField val NEAR_BLACK = ZDColor(28, 28, 30, 1.0)
        @JvmField val WHITE = ZDColor(255, 255, 255, 1.0)
    }

    /**
     * Built once from the text of options, so applyTheme edits this parsed model and never the
     * JSON itself.
     */
    val chartModel = ChartConfigParser().parseConfig(options.toString())
    


    fun applyTheme() {



        val data = chartModel
        // layout holds chart-wide settings and the per-type style map; xAxis gets the axis colors
        // here and, later, the custom tick label renderer.
        val chartSettings = data.layout
        val abstractSettings = data.xAxis

        // Selection Renderer
        if (chartSettings.options.isNotEmpty()) {
            // The callout renderer is installed only when at least one chart-type style exists;
            // with an empty options map the action handler is left as it was.
            chartSettings.actionHandler = CalloutRenderer(darkMode)
        }

        val highlightersElement = options["highlighters"]
        // If "highlighters" is absent, highlightersConfig is null, and the rules, custom data
        // label and custom tick label steps below do nothing; a value that is not a JSON object
        // makes jsonObject throw.
        val highlightersJson = highlightersElement?.jsonObject
        val highlightersConfig: ChartHighlighters? =
            highlightersJson?.let {
                JsonCodec.json.decodeFromJsonElement(
                    ChartHighlighters.serializer(),
                    it
                )
            }

        // --- APPLY DETAILED THEME ---

        abstractSettings.gridColor = ZDColor.withAlpha(if (darkMode) Colors.dark else Colors.light, 0.25)
        abstractSettings.tickLabelColor = if (darkMode) Colors.dark else Colors.light
        abstractSettings.labelColor = if (darkMode) Colors.dark else Colors.light
        // The axis line, like the grid above, uses the theme color at 0.25 alpha, while labels and
        // the no-data text use it at full strength.
        abstractSettings.axisLineColor = ZDColor.withAlpha(if (darkMode) Colors.dark else Colors.light, 0.25)
        chartSettings.noDataColor = if (darkMode) Colors.dark else Colors.light

        // One formatter instance is captured by every series' header closure and by every
        // stacked-group value closure.
        val labels = AxisLabelFormatter(data)
        // For each series, both summary formats are cleared, the tooltip header is replaced, and
        // the series gets its own highlight style that carries the shared rules and data groups.
        data.dataSet?.series?.forEachIndexed { _, it ->
            (data.formatters(it).primary() as? FormatBase)?.summaryFormat = null
            (data.formatters(it).secondary() as FormatBase).summaryFormat = null

            val tooltipSettings = it.labelConfig
            // The closure is evaluated later, when a point's tooltip is built, not during theming.
            tooltipSettings.headerFormat = { point -> tooltipHeader(labels, point) }

            (data.layout.options[ChartType.BAR] as? BarStyle)?.let { bar ->
                if (bar.isStacked && bar.isGrouped) {
                    // Value text is replaced only for bar styles that are both stacked and
                    // grouped; other charts keep their existing data format.
                    tooltipSettings.dataFormat = { point -> tooltipValue(labels, it, point) }
                }
            }

            val seriesHighLightElementsStyle = SeriesHighLightElementsStyle().apply {
                // This is null when there is no highlighters object, and the style then carries no
                // rules.
                highlightRules = highlightersConfig?.rules
                groups = data.dataSet?.dataGroups as ArrayList<*>?
            }
            tooltipSettings.highlightStyle = seriesHighLightElementsStyle

        }

        // Each data group gets the theme color; the loop further down sets it again before the
        // tweaks for each chart type.
        data.dataSet?.let { groups ->
            (groups.dataGroups as ArrayList<DataGroup>?)?.forEach { dp ->
                dp.setThemeColor(if (darkMode) Colors.dark else Colors.light)
            }
        }

        // Visible for generic insights unless bars are stacked; always visible for anomaly insights
        val caSettings = data.layout
        caSettings.legend.visible =
            if (insightType.isInsightType() &&
                (caSettings.options[ChartType.BAR] as? BarStyle)?.isStacked != true
            ) {
                true
            } else {
                // uppercase() makes the match ignore case; a null insightType gives null here, so
                // the comparison is false and the legend is hidden.
                insightType?.uppercase() == "ANAMOLY_INSIGHT"
            }

        // Y axes
        (data.yAxes as List<Axis>).forEach { it ->

            it.tickLabelColor = if (darkMode) Colors.dark else Colors.light
            // Y axes keep only their tick labels, because the grid and the axis line are both
            // turned off.
            it.showGrid = false
            it.showAxisLine = false
            it.axisLineColor = ZDColor.withAlpha(if (darkMode) Colors.dark else Colors.light, 0.25)

            // Plot lines
            (it.plotLines as ArrayList<DataLabel2>?)?.forEach { rule ->
                rule.lineColor = SLATE_BLUE_ACCENT

                rule.labelColor = GRAY
                rule.labelFontSize = 10f

                // Both offsets are 4 times CanvasKt.density(); for example, 8 and 8 when it
                // returns 2. The marker below uses the same factor with 2.
                rule.setOffset(CanvasKt.density() * 4f, CanvasKt.density() * 4f)

                rule.updateLineWidth(1f)
                rule.updateLabelFontSize(10f)

                rule.marker = SegmentStyle().apply {
                    size = CanvasKt.sizeOf(CanvasKt.density() * 2f, 2f * CanvasKt.density())
                    // The stroke style draws the marker as an outline in the accent color instead
                    // of a filled dot.
                    setDrawStyle(Paint.Style.STROKE)
                    color = SLATE_BLUE_ACCENT

                }

            }
        }


        // Only BAR and PIE entries are changed, and the safe casts skip any entry whose value is
        // not the matching style class.
        data.layout.options.keys.forEach {
            when (it) {
                ChartType.BAR -> (data.layout.options[it] as? BarStyle)?.apply {
                    // Max, min and actual width are all 24 times density, which fixes every bar to
                    // one width; for example, 72 at density 3.
                    maxBarWidth = CanvasKt.density() * 24f
                    minBarWidth = CanvasKt.density() * 24f
                    // Corners are rounded only when roundedCorners is set and bars are not
                    // stacked; at density 3 the radius is 12, and stacked bars get 0.
                    cornerRadius = if (roundedCorners && !isStacked) CanvasKt.density() * 4f else 0f
                    barBorderColor = if (darkMode) Colors.dark else Colors.light
                    barWidth = CanvasKt.density() * 24f

                    showBorder = true
                    animateBars = true
                }

                ChartType.PIE -> (data.layout.options[it] as? PieStyle)?.apply {
                    // Slice borders use the theme color at 0.25 alpha, which matches the 0.25
                    // slice border opacity set on the next line.
                    borderColor = ZDColor.withAlpha(if (darkMode) Colors.dark else Colors.light, 0.25)
                    sliceBorderOpacity = 0.25
                }

                else -> {}
            }
        }


        data.dataSet?.let { groups ->
            (groups.dataGroups as ArrayList<DataGroup>?)?.forEach { dp ->
                dp.setThemeColor(if (darkMode) Colors.dark else Colors.light)

                // Each render helper is cast to the class expected for its chart type, and a
                // helper of another class is left untouched.
                if (dp.chartType == ChartType.SCATTER) {
                    (dp.renderHelper as? ViewContainer)?.apply {
                        markerStyle.size = CanvasKt.sizeOf(
                            CanvasKt.density() * 4f,
                            CanvasKt.density() * 4f
                        )
                    }
                }

                if (dp.chartType == ChartType.BAR) {
                    (dp.renderHelper as? ListLayoutState)?.apply {
                        spacing = 0f
                    }
                }

                // Value labels stay on only for pie groups and are hidden for every other type.
                if (dp.chartType != ChartType.PIE) {
                    dp.showValues = false
                }

                if (dp.chartType == ChartType.LINE) {

                    (dp.renderHelper as? BaseRecord)?.apply {
                        markerStyle.size = CanvasKt.sizeOf(CanvasKt.density() * 4f, CanvasKt.density() * 4f)
                    }
                }


            }
        }


        // A custom data label becomes a single plot-line label attached to the first point of the
        // first data group; if there are no groups or points, that point is null.
        highlightersConfig?.customDataLabels?.let { line ->

            val plotLine = PlotLineLabel().apply {
                // A missing percent is shown as empty text.
                labelText = line.percent ?: ""
                point = (data.dataSet?.dataGroups as ArrayList<DataGroup>?)
                    ?.firstOrNull()?.points
                    ?.firstOrNull() as DataPoint?
                seriesName = "Bar Data Label"
            }

            // The style is stored under the same "Bar Data Label" key used as seriesName, which
            // ties the label to its style; isMax is true only when type is exactly "increasing".
            caSettings.plotLinePaints = PlotLinePaints(arrayListOf(plotLine)).apply {
                val isMax = line.type == "increasing"
                (styles as MutableMap<String, Any?>)["Bar Data Label"] = ChartSeriesStyler(
                    0,
                    darkMode,
                    isMax,
                )
            }

        }


        highlightersConfig?.axes?.x?.let { highlight ->
            if (highlight.showCustomTickLabel) {
                // Items are collected across all groups in point order, and only when the x-axis
                // highlighter asks for custom tick labels.
                val items = ArrayList<SecondaryItem>()
                (data.dataSet?.dataGroups as ArrayList<DataGroup>?)?.forEach { dataGroup ->
                    dataGroup.points.forEach { dp ->
                        val y = (dp as DataPoint).values
                        // Points with fewer than three values, or with a null third value, are
                        // skipped. Value 0 gives the label and value 2 the text, and a leading '+'
                        // sets the flag; for example, ["Q1", 10, "+5%"] gives SecondaryItem("Q1",
                        // "+5%", true).
                        if (y.size >= 3) {
                            val label = y[0]?.toString() ?: ""
                            y[2]?.toString()?.let {
                                val tag = it.firstOrNull()
                                items.add(
                                    SecondaryItem(
                                        label,
                                        it,
                                        tag == '+',
                                    )
                                )
                            }
                        }
                    }
                }

                // Renderer and flag are set together here; without showCustomTickLabel the x axis
                // keeps its existing label settings.
                abstractSettings.labelRenderer = ArrowPainterFactory(items, darkMode, 0)
                abstractSettings.useLabelRenderer = true
            }
        }


        // This runs after all the theming, and it passes this applier plus highlightersConfig,
        // which may be null.
        data.layout.callback =
            ChartBuilder2(26, this, highlightersConfig)

    }
}
