/*
 * Builds a styled chart configuration and rich-text legend and tooltip items from a JSON response.
 * buildChart asks ArrowPaints for a chart config and restyles its axes, series and per-type
 * settings for dark or light mode. It then reads an optional "highlighters" object that adds stack
 * labels, a data label and custom x-axis tick labels. Finally it installs a legend formatter that
 * calls buildLegendItems with the same paints each time the chart asks for legend entries.
 * buildTooltips separately turns legend rows into one text item list, attaching a click action
 * with parsed tooltip data to rows that carry JSON.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import android.graphics.Paint

object ChartBuilder {

    /**
     * Appends every row to one ItemList in input order and returns its built text. A row gets
     * tooltip data only when its json is non-null; malformed JSON, or JSON that is not an object,
     * makes the parse or the jsonObject call throw and ends the whole build.
     */
    fun buildTooltips(legend: List<ChartRow>): AnnotatedTextSource {
        val b = ItemList(1)
        for (item in legend) {
            val name = item.name
            val aiDescJson = item.json
            var tooltipData:TooltipData? = null
            if (aiDescJson != null) {
                val aiDesc = Json.parseToJsonElement(aiDescJson).jsonObject
                // For example, ALT_TOKEN_VALUES ["a","b"] gives items ["a","b"]. The plain let
                // runs even when the array is absent, so a missing array gives List(1) and the
                // items become [""].
                tooltipData = TooltipData(
                // A missing or unrecognised style falls back to none.
                listType = when (val style = aiDesc["ALT_TOKEN_STYLE"]?.jsonPrimitive?.content) {
                    "UNORDERED_LIST", "ORDERED_LIST" -> style
                    else -> "NONE"
                },
                // A missing value array still yields a single empty value
                items =
                    aiDesc["ALT_TOKEN_VALUES"]?.jsonArray.let { y ->
                        List(y?.size ?: 1) {
                            y?.get(it)?.jsonPrimitive?.content ?: ""
                        }
                    })
            }
            // The highlight type picks the append style: positive rows become success messages,
            // negative rows error messages, and key-value or number rows plain text. Every other
            // type is appended with no click action, even when tooltip data was parsed.
            when (item.type) {
                CellHighlightType.positiveNumber -> {
                    // The action id is "tooltip_" joined with the row name, so two rows with the
                    // same name get the same id.
                    b.addSuccessMessage(
                        name,
                        tooltipData?.let { e->

                            ClickAction(
                                TextUtils2.concatTwoStrings("tooltip_", name),
                                mapOf("tooltipData" to e)
                            )
                        }
                    )
                }
                CellHighlightType.negativeNumber -> {
                    b.addErrorMessage(
                        name,
                        tooltipData?.let { e->

                            ClickAction(
                                TextUtils2.concatTwoStrings("tooltip_", name),
                                mapOf("tooltipData" to e)
                            )
                        }
                    )
                }
                CellHighlightType.keyValueText, CellHighlightType.number -> {
                    b.addPlain(
                        name,
                        tooltipData?.let { e->

                            ClickAction(
                                TextUtils2.concatTwoStrings("tooltip_", name),
                                mapOf("tooltipData" to e)
                            )
                        }
                    )
                }
                else -> b.appendItem(name)
            }
        }
        return b.toItemList()
    }

    /**
     * Returns the ArrowPaints chart config after mutating it in place; each colour picks
     * Colors.dark when forceDark is set, otherwise Colors.light.
     */
    fun buildChart(
        responseActionID: String?,
        value: JsonObject,
        forceDark: Boolean,
    ): ChartConfig5 {
        val density = value
        // Stores the current screen density in ChartConstants before the paints and config are
        // created, and every pixel size below is a base number multiplied by that density.
        ChartConstants.setDensity(CanvasKt.density())
        val paints = ArrowPaints(responseActionID = responseActionID, responseJson = density, forceDark = forceDark)
        val chart = paints.chartConfig
        val config = chart.config
        val axis = chart.xAxis
        // A callout renderer is attached only when at least one per-type series config exists.
        if (config.valuesByKey.isNotEmpty()) {
            config.actionHandler = CalloutRenderer(forceDark)
        }

        // Highlighters are optional; when absent, chartHighlighters is null and the stack labels,
        // custom data label and custom tick labels below are all skipped.
        val highlighters = density["highlighters"]?.jsonObject
        val chartHighlighters = highlighters?.let { json->
            JsonConfig.json.decodeFromJsonElement(ChartHighlighters.serializer(), json)
        }

        val gridColorWithTransparancy = if (forceDark) Colors.dark else Colors.light
        // Tick and axis label colours use the theme colour at 0.25 alpha.
        val labelColor = ZDColor.withAlpha(gridColorWithTransparancy, 0.25)
        axis.tickLabelColor = labelColor
        axis.axisLineColor = if (forceDark) Colors.dark else Colors.light
        axis.gridColor = if (forceDark) Colors.dark else Colors.light
        axis.labelColor = ZDColor.withAlpha(if (forceDark) Colors.dark else Colors.light, 0.25)

        config.emptyText = if (forceDark) Colors.dark else Colors.light

        val labels = AxisLabelFormatter(chart)
        // For each series, both summary formats are cleared, and the tooltip header and stack
        // label hooks are replaced with lambdas that capture this AxisLabelFormatter.
        chart.dataSet?.series?.forEachIndexed { _, widget ->
            chart.formatters(widget).primary().apply {
                when (this){
                    is FormatBase -> this.summaryFormat = null
                    else -> null
                }
            }
            (chart.formatters(widget).secondary() as FormatBase).summaryFormat = null

            widget.labelConfig.headerFormat = { point -> tooltipHeader(labels, point) }
            (chart.config.valuesByKey[ChartType.BAR] as? BarSeriesConfig)?.let { c ->
                if (c.isStacked && c.showStackTotals) widget.labelConfig.dataFormat = { point -> tooltipValue(labels, widget, point) }
            }
            // A stack label is the percent of the first custom stack label whose date equals the
            // category's string, so category "Q1" matches an entry with date "Q1"; no match gives
            // null.
            widget.labelConfig.stackLabelProvider = { category -> chartHighlighters?.customStackLabels?.firstOrNull { it?.date == category?.toString() }?.percent }
        }
        
        chart.dataSet?.series?.onEach { dataGroup -> dataGroup.setThemeColor(if (forceDark) Colors.dark else Colors.light) }
        // The legend is hidden for insight responses unless a stacked bar config exists, and
        // always for "ANAMOLY_INSIGHT"; uppercase(Locale.ROOT) makes that match ignore case
        // regardless of device locale.
        config.legend.legendHidden =
            (responseActionID.isInsightType() && (config.valuesByKey[ChartType.BAR] as? BarSeriesConfig)?.isStacked != true) || responseActionID?.uppercase(Locale.ROOT) == "ANAMOLY_INSIGHT"

        // Every y axis loses its grid and tick marks, and its plot lines get the shared marker
        // colours and sizes.
        chart.yAxes.onEach { axisItem ->
            axisItem.axisLineColor = if (forceDark) Colors.dark else Colors.light
            axisItem.showGrid = false
            axisItem.showTickMarks = false
            axisItem.labelColor = ZDColor.withAlpha(if (forceDark) Colors.dark else Colors.light, 0.25)

            axisItem.plotLines?.forEach { marker ->
                marker.lineColor = ArrowPaints.markerStrokeColor
                marker.labelColor = ArrowPaints.markerFillColor
                marker.radius = 10.toFloat()
                // The label offset is 4 times density on both axes, so density 2.0 gives 8 pixels.
                marker.setOffset(4.times(((CanvasKt.density()))), 4.times(((CanvasKt.density()))))
                marker.updateLineWidth(1.toFloat())
                marker.updateLabelFontSize(10f)
                marker.marker = SegmentStyle().apply {
                    size = ChartSize.sizeOf(2.times(CanvasKt.density()), 2.times(CanvasKt.density()))
                    setStyle(Paint.Style.STROKE)
                    color = ArrowPaints.markerStrokeColor
                }
            }
        }
        // Only pie and bar configs are restyled; other chart types are left as ArrowPaints built
        // them.
        config.valuesByKey.keys.forEach { key ->
            when (key) {
                ChartType.PIE -> {
                    val pieConfig = config.valuesByKey[key] as? PieSeriesConfig
                    pieConfig?.apply {
                        borderColor = ZDColor.withAlpha(if (forceDark) Colors.dark else Colors.light, 0.25)
                        // An inner radius ratio of 0.25 draws pies as rings.
                        innerRadiusRatio = 0.25f
                    }
                }
                ChartType.BAR -> {
                    val barConfig = config.valuesByKey[key] as? BarSeriesConfig
                    barConfig?.apply {
                        barWidth = (24.times(CanvasKt.density()))
                        maxBarWidth = (24.times(CanvasKt.density()))
                        // Corners are rounded only for unstacked bars that request it; at density
                        // 3.0 the radius is 12 pixels, and stacked bars stay square.
                        cornerRadius = if (roundedCorners && !isStacked) 4.times(CanvasKt.density()) else 0f
                        this.labelColor = if (forceDark) Colors.dark else Colors.light
                        labelOffset = 24.times(CanvasKt.density())
                        showLabels = true
                        clipLabels = true
                    }
                }
                else -> Unit
            }
        }

        chart.dataSet?.series?.onEach { dataGroup ->
            dataGroup.setThemeColor(if (forceDark) Colors.dark else Colors.light)
            if (dataGroup.type == ChartType.SCATTER) {
                ((dataGroup.seriesStyle as? ViewContainer)?.markerStyle)?.size = ChartSize.sizeOf(
                    width = 4.times(CanvasKt.density()),
                    height = 4.times(CanvasKt.density())
                )
            }
            if (dataGroup.type == ChartType.BAR) (dataGroup.seriesStyle as? ListLayoutState)?.spacing = 0.toFloat()
            // Value labels stay on only for pie series.
            if (dataGroup.type != ChartType.PIE) dataGroup.showValues = false
            if (dataGroup.type == ChartType.LINE) (((dataGroup.seriesStyle as? LineSeriesStyle)?.markerStyle))?.size = ChartSize.sizeOf(
                width = 4.times(CanvasKt.density()),
                height = 4.times(CanvasKt.density())
            )
        }
        
        // One custom label named "Bar Data Label" is pinned to the last point of the last series.
        // Its style is stored in the styles map under that same name, with the increasing flag
        // taken from the highlighter type.
        if (chartHighlighters?.customDataLabels != null) {
            config.plotLinePaints = PlotLinePaints(
                arrayListOf(
                    PlotLineLabel().apply {
                        // A missing percent shows as empty text.
                        text = chartHighlighters.customDataLabels.percent ?: ""
                        dataPoint = chart.dataSet?.series?.lastOrNull()?.points?.lastOrNull()
                        name = "Bar Data Label"
                    }
                )
            ).apply {
                (styles as LinkedHashMap<String, Any>)["Bar Data Label"] = ChartSeriesStyler(1, forceDark, (chartHighlighters.customDataLabels.type == "increasing"))
            }
        }

        // Custom tick labels collect, from every point of every series with at least three values,
        // the first value and the third value. A point ["Jan", 10, "+5%"] gives PrimaryItem("Jan",
        // "+5%", true), while points with fewer values or a null third value are skipped.
        if (chartHighlighters?.axes?.x?.showCustomTickLabel==true){
            val percVolume=mutableListOf<PrimaryItem>()

            chart.dataSet?.series?.forEach {s->
                s.points.forEach { point->
                    val value = point.values

                    if (value.size >= 3) {
                        val first = value[0]?.toString() ?: ""

                        value[2]?.toString()?.let { third ->
                            val isPos = third.firstOrNull() == '+'
                            percVolume.add(PrimaryItem(first, third, isPos))
                        }
                    }
                }
            }

            axis.labelRenderer = ArrowPainterFactory(
                ArrayList(percVolume),
                forceDark,
                1
            )
            axis.useLabelRenderer = true
        }

        // The legend is built lazily; each call wraps the chart's labels together with these
        // paints.
        chart.config.legendFormatter = { legendLabels -> buildLegendItems(LegendSource(paints, LegendLabels(legendLabels))) }
        return chart
    }

    /**
     * Returns an empty list when there is no legend data, otherwise either one scatter entry or
     * one entry per layout label.
     */
    fun buildLegendItems(configSource: LegendSource): ArrayList<LegendEntry2> {
        val source = configSource.chart
        val series = source.chartConfig.dataSet?.series
        val legendData = configSource.legendData
        val entries = ArrayList<LegendEntry2>()

        if (legendData != null) {
            val item = legendData.layout
            val lineSeries = series?.filter { it.type == ChartType.LINE }
            val scatterSeries = series?.firstOrNull { it.type == ChartType.SCATTER }
            // filter never returns null, so this only requires that series exist and that one of
            // them is a scatter series. In that case only the first label is shown, in the scatter
            // colour. An empty label list falls through to the general path.
            if (lineSeries != null && scatterSeries != null) {
                val label = item.firstOrNull()

                if (label != null) {
                    // The label is a copy of a fresh AnnotatedTextSource's segments with one plain
                    // segment appended.
                    val formattedString = AnnotatedTextSource(
                        segments = AnnotatedTextSource().segments.toMutableList().apply {
                            add(RichTextSegment(text = label.toString()))
                        }.toList()
                    )
                    entries.add(
                        LegendEntry2(
                            label = formattedString,
                            color = ArrowPaints.scatterLegendColor
                        )
                    )
                    return entries
                }

            }

            // Colours alternate by label index: 0 gets primary, 1 secondary, 2 primary again.
            val colors = arrayListOf(ArrowPaints.primaryLegendColor, ArrowPaints.secondaryLegendColor)
            val percVolume = series?.filter { it.type == ChartType.PIE }
            val percentages = mutableListOf<String>()

            // Percentages come only from the first pie series, from each point's third value with
            // "%" appended. They are matched to labels by their position in this list, not by
            // point.
            if (!percVolume.isNullOrEmpty()) {
                val pieSeries = percVolume.first()
                pieSeries.points.forEach { dp ->
                    dp.values.getOrNull(2)?.let { value ->
                        percentages.add("$value%")
                    }
                }
            }

            item.forEachIndexed { index, data ->
                val adjustedDataPoints = ItemList(1).apply {
                    val lbl = data.toString()
                    val sigla = percentages.getOrNull(index)
                    // With a percentage, a label reads like "40%  |  Sales", with the separator in
                    // grey; without one, only the label text is shown.
                    if (sigla != null) {
                        addPlain(sigla, null)
                        addColored("  |  ", "#8E8E93", true, null)
                    }
                    appendItem(lbl)
                }
                entries.add(
                    LegendEntry2(
                        label = adjustedDataPoints.toItemList(),
                        color = colors[index % colors.size]
                    )
                )
            }
        }

        return entries
    }
}

/** A series' tooltip header for [point] (ChartThemeApplier's TabLayoutHelper2 kind 17). */
internal fun tooltipHeader(labels: AxisLabelFormatter, point: DataPoint): String =
    (labels.buildTooltipLines(emptyList(), point).firstOrNull() as? TooltipText)?.text.orEmpty()

/** The tooltip value of [point] in [series], for stacked bars (ChartThemeApplier's TabLayoutHelper2 kind 16). */
internal fun tooltipValue(labels: AxisLabelFormatter, series: DataGroup, point: DataPoint): String =
    (labels.buildTooltipLines(listOf(series), point).getOrNull(1) as? KeyValuePair)?.value.orEmpty()
