/*
 * Converts a JSON chart description into a ChartConfig5: parseConfig turns the text into nested
 * maps and lists, and buildChart walks them in a fixed order. buildChart first reads column
 * metadata through parseColumns and returns a bare config when that fails. It then reads the
 * tooltip, the axes, the series (buildSeries with collectData), plot options, legend, titles,
 * notes, map settings, render order and margins. Most companion functions write into an object
 * passed to them and quietly skip keys whose values have another type. buildSeries registers one
 * style object per chart type in config.layout.options, which parsePlotOptions then fills, so
 * series must be built before plot options are parsed.
 */
package unnamed

import com.zoho.charts.plot.components.ColorAxis.Type as SeriesType
import com.zoho.charts.plot.plotdata.SunBurstPlotOption.FillColorMode as ColorScheme

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import android.graphics.Paint
import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.charts.plot.utils.MPPointF

/**
 * Chart configuration parser.
 *
 * Turns the JSON chart description into a [ChartConfig5].
 */

class ChartConfigParser {
    /**
     * Holds the parsing steps that need no instance state; each fills the target it is given, so
     * calling one twice on the same target lays the second map over the first.
     */
    companion object {
        /**
         * Chart types that are placed at the front of the render order
         */
        @JvmField
        val PRIORITY_TYPES: ArrayList<ChartType> = arrayListOf(
            ChartType.BAR,
            ChartType.BAR_RANGE,
            ChartType.WATERFALL,
            ChartType.BOXPLOT
        )

        const val DEFAULT_SIZE = 10f

        /**
         * Parses chart type from string
         */
        @JvmStatic
        fun parseChartType(typeStr: String): ChartType? {
            // Matching is exact and case-sensitive, so only the spellings listed here match; for
            // example "Bar" gives null while "bar" gives BAR. Several names and numeric codes
            // share one type, for example "stkdbar" and "bar" both give BAR; stacking is decided
            // separately in buildSeries from the raw string.
            return when (typeStr) {
                "bar", "stkdbar", "6", "9", "10", "bullet" -> ChartType.BAR
                "line", "LINE", "11" -> ChartType.LINE
                "area", "AREA", "14", "15", "stkdarea" -> ChartType.AREA
                "pie", "8" -> ChartType.PIE
                "scatter", "SCATTER", "12" -> ChartType.SCATTER
                "dial", "18" -> ChartType.DIAL
                "bubble", "20" -> ChartType.BUBBLE
                "bubblepie", "BUBBLEPIE", "5" -> ChartType.BUBBLE_PIE
                "arearange", "AREARANGE", "21" -> ChartType.AREA_RANGE
                "heatmap", "3" -> ChartType.HEAT_MAP
                "funnel", "7", "pyramid" -> ChartType.FUNNEL
                "geoheatmap", "30" -> ChartType.GEO_HEATMAP
                "wordcloud", "2" -> ChartType.WORD_CLOUD
                "packedbubble", "19" -> ChartType.PACKED_BUBBLE
                "sunburst", "17" -> ChartType.SUNBURST
                "web", "16" -> ChartType.RADAR
                "waterfall", "27" -> ChartType.WATERFALL
                "barrange", "37" -> ChartType.BAR_RANGE
                "SANKEY", "sankey", "36" -> ChartType.SANKEY
                "boxplot", "35" -> ChartType.BOXPLOT
                else -> null
            }
        }

        /**
         * Parses tooltip format from JSON
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseTooltip(axes: Map<String, Any?>): TooltipData2? {
            // Returns null when the key is absent or maps to null; a value that is not a list
            // falls through to the empty-data check and also yields null.
            val tooltipData = axes["tooltip"] ?: return null

            // Collects one entry per tooltip row: a TooltipSeriesPart for a bare column number, or
            // an ItemListHolder2 of parts for a template string.
            val data = arrayListOf<Any?>()

            if (tooltipData is MutableList<*>) {
                // An empty list yields no tooltip at all rather than a tooltip with no rows.
                if (tooltipData.isEmpty()) return null

                // Items that are neither numbers nor strings, such as maps or nulls, add nothing.
                tooltipData.forEach { item ->
                    when (item) {
                        is Number -> {
                            // A number n becomes the row column-name, " : ", column-value for
                            // column n; for example 2 gives ColumnIndex(2), " : ", ColumnValue(2).
                            // Fractions are truncated by toInt.
                            val index = item.toInt()
                            data.add(TooltipSeriesPart(ColumnIndex(index), " : ", ColumnValue(index)))
                        }
                        is String -> {
                            // Parse template string for combined parts
                            val templateParts = arrayListOf<Any>()

                            // Matches placeholders such as {{val(3)}}: group 1 is the kind and
                            // group 2 the digits. Braces that do not form exactly this shape stay
                            // in the literal text.
                            val regex = Regex("\\{\\{(col|val|per|splitper)\\((\\d+)\\)\\}\\}")
                            // End of the previous match, so the text between two matches can be
                            // cut out as a literal part.
                            var lastIndex = 0

                            // Worked example: "Sales {{val(1)}} ({{per(1)}})" yields
                            // TextPart("Sales "), ColumnValue(1), TextPart(" ("), PercentValue(1),
                            // and the trailing TextPart(")") is added after the loop.
                            regex.findAll(item).forEach { match ->
                                if (match.range.first > lastIndex) {
                                    val text = item.substring(lastIndex, match.range.first)
                                    if (text.isNotEmpty()) {
                                        templateParts.add(TextPart(text))
                                    }
                                }

                                val type = match.groupValues[1]
                                // The regex admits only digits, so toIntOrNull fails only for
                                // numbers too large for Int, which then fall back to column 0.
                                val index = match.groupValues[2].toIntOrNull() ?: 0

                                when (type) {
                                    "col" -> templateParts.add(ColumnIndex(index))
                                    "val" -> templateParts.add(ColumnValue(index))
                                    "per" -> templateParts.add(PercentValue(index))
                                    "splitper" -> templateParts.add(SplitPercent(index))
                                }

                                // range.last is inclusive, so adding 1 points just past the
                                // closing braces.
                                lastIndex = match.range.last + 1
                            }

                            // Text after the last placeholder; a string with no placeholders at
                            // all becomes a single TextPart.
                            if (lastIndex < item.length) {
                                val text = item.substring(lastIndex)
                                if (text.isNotEmpty()) {
                                    templateParts.add(TextPart(text))
                                }
                            }

                            // A string that produces no parts, such as an empty string, adds no
                            // row.
                            if (templateParts.isNotEmpty()) {
                                data.add(ItemListHolder2(templateParts))
                            }
                        }
                    }
                }
            }

            // The tooltip exists only when at least one row was built.
            if (data.isNotEmpty()) {
                val tooltip = TooltipData2()
                tooltip.labels = data
                return tooltip
            }

            return null
        }

        /**
         * Parses axis configuration
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseAxis(axis: Axis, axisData: Map<String, Any?>?) {
            // A null map leaves the axis as applyAxisDefaults or its constructor left it.
            if (axisData == null) return

            // Categories
            val categories = axisData["categories"] as? MutableList<*>
            if (categories != null) {
                // Entries for which UiUtils.isNullOrNaN is true are dropped, which shortens the
                // list and moves every later category down by one position.
                val cleanCategories = categories.filter { !UiUtils.isNullOrNaN(it) }.toCollection(arrayListOf())
                axis.categories = cleanCategories
            }

            // Range settings
            (axisData["maxRange"] as? Number)?.let {
                axis.maxRange = it.toDouble().takeIf { value -> value != 0.0 } ?: 0.0
                // The flag is set whenever the key holds a number, including 0, so an explicit
                // zero bound is still told apart from an absent one.
                axis.hasMaxRange = true
            }

            (axisData["minRange"] as? Number)?.let {
                axis.minRange = it.toDouble().takeIf { value -> value != 0.0 } ?: 0.0
                axis.hasMinRange = true
            }

            (axisData["reversed"] as? Boolean)?.let { axis.reversed = it }
            (axisData["tickCount"] as? Int)?.let { axis.tickCount = it }
            (axisData["interval"] as? Number)?.let { axis.tickInterval = it.toDouble() }

            // Axis line configuration
            (axisData["axisline"] as? MutableMap<String, Any?>)?.let { axisLine ->
                (axisLine["color"] as? String)?.let { axis.axisLineColor = ColorParser.parseColor(it) }
                (axisLine["show"] as? Boolean)?.let { axis.showAxisLine = it }
                (axisLine["strokeWidth"] as? Int)?.let { axis.axisLineWidth = ChartConstants.toPx(it) }

                (axisLine["style"] as? String)?.takeIf { it != "solid" }?.let {
                    // Any style other than "solid" gives the same dash of 10 on and 5 off,
                    // converted to pixels; the style name is not read further.
                    axis.axisLineDashes = arrayListOf(DashEffectSpec(arrayListOf(ChartConstants.toPxDouble(10.0), ChartConstants.toPxDouble(5.0))))
                }
            }

            // Grid configuration
            (axisData["grid"] as? MutableMap<String, Any?>)?.let { grid ->
                axis.showGrid = true
                (grid["color"] as? String)?.let { axis.gridColor = ColorParser.parseColor(it) }
                (grid["show"] as? Boolean)?.let { axis.showGrid = it }
                (grid["strokeWidth"] as? Int)?.let { axis.gridLineWidth = ChartConstants.toPx(it) }

                (grid["style"] as? String)?.takeIf { it != "solid" }?.let {
                    // As with the axis line, any non-solid grid style maps to one 10/5 dash in
                    // pixels. The grid map's presence alone turned the grid on above, and an
                    // explicit show of false turns it off again.
                    axis.gridDashes = arrayListOf(DashEffectSpec(arrayListOf(ChartConstants.toPxDouble(10.0), ChartConstants.toPxDouble(5.0))))
                }
            }

            // Axis label
            (axisData["label"] as? MutableMap<String, Any?>)?.let { labelData ->
                axis.labelColor = ColorParser.parseColor((labelData["fontColor"] as? String) ?: "black")

                // labelMargins is changed in place; each margin key present replaces the 5dp
                // default from applyAxisDefaults and is scaled by density, for example marginLeft
                // 4 at density 2 gives 8.
                val padding = axis.labelMargins
                (labelData["fontSize"] as? Int)?.let { axis.labelFontSize = it }
                (labelData["marginLeft"] as? Int)?.let { padding.left = it * ChartConstants.density }
                (labelData["marginRight"] as? Int)?.let { padding.right = it * ChartConstants.density }
                (labelData["marginTop"] as? Int)?.let { padding.top = it * ChartConstants.density }
                (labelData["marginBottom"] as? Int)?.let { padding.bottom = it * ChartConstants.density }

                // Visibility and text default to shown and empty when the keys are missing, and
                // they overwrite earlier values whenever the label map exists.
                axis.showLabel = labelData["show"] as? Boolean ?: true
                axis.labelText = labelData["text"] as? String ?: ""
            }

            // Ticks
            (axisData["ticks"] as? MutableList<*>)?.let { ticks ->
                axis.ticks = ticks
            }

            // Tick labels
            (axisData["ticklabel"] as? MutableMap<String, Any?>)?.let { tickLabel ->
                axis.tickLabelColor = ColorParser.parseColor((tickLabel["fontColor"] as? String) ?: "black")

                // Tick label margins use the same density scaling as the axis label margins above.
                val padding = axis.tickLabelMargins
                (tickLabel["fontSize"] as? Int)?.let { axis.tickLabelFontSize = it.toFloat() }
                (tickLabel["marginLeft"] as? Int)?.let { padding.left = it * ChartConstants.density }
                (tickLabel["marginRight"] as? Int)?.let { padding.right = it * ChartConstants.density }
                (tickLabel["marginTop"] as? Int)?.let { padding.top = it * ChartConstants.density }
                (tickLabel["marginBottom"] as? Int)?.let { padding.bottom = it * ChartConstants.density }

                // A font size of 0 hides tick labels; the check reads the axis field, so it also
                // fires when a zero size was already there before this call.
                if (axis.tickLabelFontSize == 0f) axis.showTickLabels = false

                // Limits are scaled by density, and NaN means no limit; for example maxWidth 60 at
                // density 2 gives 120, while a missing key resets any earlier limit to NaN.
                axis.tickLabelMaxHeight = (tickLabel["maxHeight"] as? Number)?.let { it.toFloat() * ChartConstants.density } ?: Float.NaN
                axis.tickLabelMaxWidth = (tickLabel["maxWidth"] as? Number)?.let { ChartConstants.density * it.toFloat() } ?: Float.NaN

                // The flag is only set here, never cleared, so one finite limit is enough to turn
                // size limiting on.
                if (!axis.tickLabelMaxHeight.isNaN() || !axis.tickLabelMaxWidth.isNaN()) axis.tickLabelSizeLimited = true

                // Align mode
                (tickLabel["alignMode"] as? String)?.let { alignMode ->
                    when {
                        // Only the prefix is tested, so "auto" and "autoRotate" both select AUTO;
                        // strings matching neither prefix leave the mode unchanged.
                        alignMode.startsWith("auto") -> axis.tickLabelAlignMode = LabelAlignMode.AUTO
                        alignMode.startsWith("rotate") -> {
                            axis.tickLabelAlignMode = LabelAlignMode.FORCED
                            // "rotate(-45)" strips down to "-45" and gives -45f. A body that does
                            // not parse as a float, such as "rotate(x)" or a bare "rotate", gives
                            // 0f while the mode stays FORCED.
                            val rotation = alignMode.removePrefix("rotate(").removeSuffix(")").toFloatOrNull() ?: 0f
                            axis.tickLabelRotation = rotation
                        }
                    }
                }

                // Min/max labels
                (tickLabel["minmaxlabels"] as? MutableMap<String, Any?>)?.let { minMax ->
                    (minMax["show"] as? Boolean)?.let { axis.showMinMaxLabels = it }
                    (minMax["excludeIntervals"] as? Boolean)?.let { axis.minMaxExcludeIntervals = it }
                }
            }

            // Threshold
            (axisData["threshold"] as? MutableMap<String, Any?>)?.let { threshold ->
                (threshold["line"] as? MutableMap<String, Any?>)?.let { thresholdLine ->
                    val values = thresholdLine["values"] as? MutableList<*> ?: return
                    // Colors are matched to threshold values by position; a missing color key
                    // gives an empty list, so every line then uses the default color.
                    val colors = ColorParser.parseColors((thresholdLine["color"] as? MutableList<*>) ?: arrayListOf<Any>())
                    val show = thresholdLine["show"] as? Boolean ?: true
                    // Stroke width defaults to 1 and is passed to updateLineWidth as given.
                    val strokeWidth = (thresholdLine["strokeWidth"] as? Number) ?: 1
                    // True for any string other than "solid"; false when the key is absent.
                    val dashStyle = (thresholdLine["dashStyle"] as? String)?.let { it != "solid" } ?: false
                    val labelStyle = thresholdLine["label"] as? MutableMap<String, Any?> ?: LinkedHashMap()
                    // Label texts are matched by position too; values past the end of this list
                    // get an empty label.
                    val labels = labelStyle["text"] as? MutableList<*> ?: arrayListOf<Any>()

                    // One DataLabel2 is built per threshold value. Example: values [50, 80] with
                    // colors ["red"] give a red line at 50 and a default-colored line at 80.
                    values.forEachIndexed { index, value ->
                        val defaultColor = Colors.defaultColor
                        // Starts from fixed defaults that the keys below may override: a 1dp
                        // stroke, a 10-unit label, right alignment, drawing on top and clipped to
                        // the plot, and a zero-size marker.
                        val plotLine = DataLabel2().apply {
                            visible = true
                            labelColor = defaultColor
                            labelPadding = 10.0f
                            labelFontSize = 10.0f
                            lineWidth = ChartConstants.density * 1f
                            paintStyle = Paint.Style.STROKE
                            lineColor = defaultColor
                            labelText = ""
                            labelAlign = PointAlign.RIGHT
                            drawOnTop = true
                            clipToPlot = true
                            opacity = 1f
                            marker = SegmentStyle()
                            marker.size.width = 0f
                            marker.size.height = 0f
                        }

                        // Each value must be a Number; any other element throws a
                        // ClassCastException at this cast.
                        plotLine.value = (value as Number).toDouble()

                        if (dashStyle) {
                            plotLine.setDash(ChartConstants.toPxDouble(10.0), ChartConstants.toPxDouble(5.0))
                        }

                        // getOrNull lets the color list be shorter than the value list: indexes
                        // past its end use the default color.
                        val color = colors.getOrNull(index) ?: defaultColor
                        plotLine.lineColor = color
                        // show applies to every line of this threshold at once.
                        plotLine.visible = show
                        plotLine.updateLineWidth(strokeWidth.toFloat())

                        // Label color is parsed but not applied
                        ColorParser.parseColor((labelStyle["fontColor"] as? String) ?: "black")

                        // Label font size
                        val labelFontSize = (labelStyle["fontSize"] as? Number)
                        // Only a numeric fontSize replaces the 10f default set above.
                        if (labelFontSize != null) {
                            plotLine.updateLabelFontSize(labelFontSize.toFloat())
                        }

                        // Label text
                        val labelText = (if (index >= 0 && index < labels.size) labels[index] else "").toString()
                        plotLine.labelText = labelText

                        // Label alignment
                        (labelStyle["hAlign"] as? String)?.let { align ->
                            when (align) {
                                "center" -> plotLine.alignLabel(PointAlign.CENTER)
                                "right" -> plotLine.alignLabel(PointAlign.RIGHT)
                                "left" -> plotLine.alignLabel(PointAlign.LEFT)
                            }
                        }

                        // A missing or non-string hAlign centers the label in place of the RIGHT
                        // default; an unrecognized string leaves RIGHT.
                        if (labelStyle["hAlign"] as? String == null) {
                            plotLine.alignLabel(PointAlign.CENTER)
                        }

                        // The list is created on the first threshold line and appended to
                        // afterwards, so the lines of one axis keep the order of their values.
                        axis.plotLines = axis.plotLines ?: arrayListOf()
                        axis.plotLines?.add(plotLine)
                    }
                }

                // Color overlay
                (threshold["coloroverlay"] as? Map<String, Any?>)?.let { colorOverlay ->
                    if (colorOverlay["show"] as? Boolean == true) {
                        // The holder's first slot takes colors, the second the numeric break
                        // values and the third the range position, which defaults to ABOVE.
                        // Strings, nulls and values that UiUtils.isNullOrNaN rejects are left out
                        // of the break values.
                        val overlay = TaggedHolder3(5, false).apply {
                            first = arrayListOf<Any?>()
                            second = arrayListOf<Float>()
                            third = RelativePosition.ABOVE
                        }

                        (colorOverlay["values"] as? MutableList<*>)?.let { values ->
                            overlay.second = values.mapNotNullTo(ArrayList()) { item ->
                                if (item !is String && !UiUtils.isNullOrNaN(item) && item != null) {
                                    if (item.toString() == "null") 0f
                                    else item.toString().removeSuffix("%").toFloat()
                                } else {
                                    null
                                }
                            }
                        }

                        (colorOverlay["color"] as? MutableList<*>)?.takeIf { it.isNotEmpty() }?.let {
                            // An empty color list is ignored, so the overlay keeps its empty
                            // starting color list.
                            overlay.first = ColorParser.parseColors(it)
                        }

                        (colorOverlay["overlayRange"] as? String)?.let { range ->
                            overlay.third = when (range.lowercase(Locale.ROOT)) {
                                "below" -> RelativePosition.BELOW
                                "above" -> RelativePosition.ABOVE
                                "equal" -> RelativePosition.EQUAL
                                "equalandbelow" -> RelativePosition.EQUAL_AND_BELOW
                                "equalandabove" -> RelativePosition.EQUAL_AND_ABOVE
                                else -> RelativePosition.ABOVE
                            }
                        }

                        // The overlay is stored only when show is true; otherwise any overlay the
                        // axis already had stays.
                        axis.colorOverlay = overlay
                    }
                }
            }

            // Sub tick marks
            (axisData["subtickmark"] as? MutableMap<String, Any?>)?.let { subTick ->
                axis.subTickColor = ColorParser.parseColor((subTick["color"] as? String) ?: "black")
                (subTick["size"] as? Number)?.let { axis.subTickSize = it.toFloat() * ChartConstants.density }
                // Sub tick stroke width is taken as given and defaults to 1, unlike the tick mark
                // width below, which is scaled by density. A missing count gives 0.
                axis.subTickWidth = (subTick["strokeWidth"] as? Number)?.toFloat() ?: 1f
                axis.subTickCount = (subTick["count"] as? Int) ?: 0
                // Sub tick marks are shown whenever this map exists; only an axis show of false
                // turns them off again.
                axis.showSubTickMarks = true
            }

            // Tick marks
            (axisData["tickmark"] as? MutableMap<String, Any?>)?.let { tick ->
                axis.tickMarkColor = ColorParser.parseColor((tick["color"] as? String) ?: "black")
                (tick["size"] as? Number)?.let { axis.tickMarkSize = it.toFloat() * ChartConstants.density }
                // Width is scaled by density, with 1dp as the default; for example strokeWidth 2
                // at density 3 gives 6.
                axis.tickMarkWidth = (tick["strokeWidth"] as? Number)?.let { it.toFloat() * ChartConstants.density } ?: (ChartConstants.density * 1f)
            }

            // Show/hide
            (axisData["show"] as? Boolean)?.let { show ->
                if (!show) {
                    // show false switches off every visible part of the axis; show true changes
                    // nothing, so each part keeps what earlier keys set.
                    axis.visible = false
                    axis.showAxisLine = false
                    axis.showTickMarks = false
                    axis.showSubTickMarks = false
                    axis.showTickLabels = false
                    axis.showLabel = false
                    axis.showMinMaxLabels = false
                }
            }
        }

        /**
         * Parses legend configuration
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseLegend(data: Map<String, Any?>, legend: LegendOptions) {
            // Colors
            (data["colors"] as? MutableList<*>)?.let {
                // Replaces the legend palette; buildChart later gives these colors to series when
                // no color band is active.
                legend.colors = ColorParser.parseColors(it)
            }

            // Color band
            (data["colorBand"] as? MutableMap<String, Any?>)?.let { colorBand ->
                legend.colorBandEnabled = true

                (colorBand["type"] as? String)?.let { type ->
                    when (type) {
                        "discrete" -> legend.applyBandType(SeriesType.DISCRETE)
                        "continuous" -> legend.applyBandType(SeriesType.LINEAR)
                        "continuousDiscrete" -> legend.applyBandType(SeriesType.LINEAR_RANGE)
                    }
                }

                (colorBand["minRange"] as? Number)?.let { legend.minRange = it.toDouble(); legend.applyBandType(SeriesType.LINEAR) }
                (colorBand["maxRange"] as? Number)?.let { legend.maxRange = it.toDouble(); legend.applyBandType(SeriesType.LINEAR) }

                (colorBand["stops"] as? MutableList<*>)?.let { stops ->
                    legend.applyBandType(SeriesType.LINEAR)
                    // Each stop must be a Number or the cast throws; it is stored as a double
                    // parsed from its text, for example 25 gives 25.0. Setting stops, minRange or
                    // maxRange forces the LINEAR band type over the type key read above.
                    val processedStops = stops.map {
                        it as Number
                        if (it.toString() == "null") 0.0
                        else it.toString().removeSuffix("%").toDouble()
                    }.toCollection(arrayListOf())
                    legend.stops = processedStops
                }

                (colorBand["ranges"] as? MutableList<*>)?.let { ranges ->
                    if (ranges.isNotEmpty()) {
                        // The first entry decides the band kind. A number, or a list starting with
                        // a number, means numeric ranges; anything else means categories. Only the
                        // chosen collection is reset to empty.
                        val firstElement = ranges.first()
                        val isLinearRange = (firstElement is Number) ||
                            ((firstElement as? MutableList<*>)?.firstOrNull() is Number)

                        if (isLinearRange) {
                            legend.applyBandType(SeriesType.LINEAR_RANGE)
                            legend.ranges = arrayListOf()
                        } else {
                            legend.applyBandType(SeriesType.DISCRETE_CONTINUES)
                            legend.categories = arrayListOf()
                        }
                    }

                    // Bare numbers are read as successive upper bounds starting from 0: [10, 25,
                    // 40] gives (0,10), (10,25) and (25,40).
                    var lastValue = 0.0
                    ranges.forEach { range ->
                        when (range) {
                            is String -> {
                                // Strings are added to the categories even when the first entry
                                // chose numeric ranges, so a mixed list fills both collections.
                                legend.categories.add(range)
                            }
                            is Number -> {
                                val value = UiUtils.asDouble(range)
                                legend.ranges.add(DoublePair(lastValue, value))
                                lastValue = value
                            }
                            is List<*> -> {
                                // A one-element list acts like a bare number or a category. A
                                // two-element list is an explicit (from, to) pair that does not
                                // move lastValue. Longer lists are ignored.
                                when (range.size) {
                                    1 -> {
                                        when (val item = range[0]) {
                                            is Number -> {
                                                val value = UiUtils.asDouble(item)
                                                legend.ranges.add(DoublePair(lastValue, value))
                                                lastValue = value
                                            }
                                            else -> legend.categories.add(range[0].toString())
                                        }
                                    }
                                    2 -> legend.ranges.add(DoublePair(UiUtils.asDouble(range[0]), UiUtils.asDouble(range[1])))
                                }
                            }
                        }
                    }
                }
            }

            // Font color
            (data["fontColor"] as? String)?.let { legend.textStyle.updateColor(ColorParser.parseColor(it)) }

            // Font size
            (data["fontSize"] as? Number)?.let { legend.textStyle.size = it.toFloat() }

            // Enabled
            (data["enabled"] as? Boolean)?.let { legend.enabled = it }

            // Margins
            (data["marginLeft"] as? Number)?.let { legend.margins.left = it.toFloat() }
            (data["marginTop"] as? Number)?.let { legend.margins.top = it.toFloat() }
            (data["marginRight"] as? Number)?.let { legend.margins.right = it.toFloat() }
            (data["marginBottom"] as? Number)?.let { legend.margins.bottom = it.toFloat() }

            // Color box
            (data["colorBox"] as? MutableMap<String, Any?>)?.let { colorBox ->
                (colorBox["size"] as? Number)?.let { size ->
                    legend.colorBox.size.width = size.toFloat()
                    // One size value makes the color box square.
                    legend.colorBox.size.height = size.toFloat()
                }

                (colorBox["fillColor"] as? String)?.let { legend.colorBox.applyFillColor(ColorParser.parseColor(it)) }
                (colorBox["strokeColor"] as? String)?.let { legend.colorBox.applyStrokeColor(ColorParser.parseColor(it)) }
                (colorBox["strokeWidth"] as? Number)?.let { legend.colorBox.strokeWidth = it.toInt() }
            }
        }

        /**
         * Parses column metadata
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseColumns(chartMetadata: ChartMetadata, metadata: Map<String, Any?>?, config: ChartConfig5): Boolean {
            // Returns false without touching chartMetadata when metadata or its columns list is
            // missing; buildChart then returns the bare config.
            if (metadata == null) return false
            val columns = metadata["columns"] as? List<*> ?: return false

            // Each column entry must be a map; any other entry throws at the cast.
            columns.forEach { col ->
                val colInfo = col as Map<String, Any?>
                // Defaults describe an unnamed ordinal column with data index -1 and empty format
                // holders; the keys below overwrite them.
                val column = ColumnSpec().apply {
                    name = ""
                    dataIndex = -1
                    dataType = AxisTickMode.ORDINAL
                    ordinalFormats = OrdinalFormats()
                    numericFormats = NumericFormats()
                    timeFormats = CalendarConfig()
                }

                column.name = colInfo["columnname"] as? String ?: ""
                // Only an Int value is accepted; any other numeric type leaves -1.
                column.dataIndex = colInfo["dataindex"] as? Int ?: -1

                // Unknown datatype strings, and values that are not strings, fall back to ordinal.
                colInfo["datatype"]?.let { dataType ->
                    column.dataType = when (dataType) {
                        "ordinal" -> AxisTickMode.ORDINAL
                        "numeric" -> AxisTickMode.LINEAR
                        "time" -> AxisTickMode.DATETIME
                        else -> AxisTickMode.ORDINAL
                    }
                }

                // Columns are appended to this metadata list in JSON order, after their formats
                // are built.
                val rawList = chartMetadata.columns

                // Parse format options based on data type
                when (column.dataType) {
                    // Each format key gets its own formatter object, filled by FormatParser; keys
                    // absent here leave that slot of the fresh OrdinalFormats as constructed.
                    AxisTickMode.ORDINAL -> {
                        val ordinal = colInfo["ordinal"] as? MutableMap<String, Any?> ?: LinkedHashMap()
                        val formatCf = OrdinalFormats()

                        (ordinal["axisformat"] as? Map<String, Any?>)?.let {
                            formatCf.axis = OrdinalFormat().apply {
                                FormatParser.parseOrdinalFormat(it, this, config)
                            }
                        }

                        (ordinal["datalabelsformat"] as? Map<String, Any?>)?.let {
                            formatCf.dataLabels = OrdinalFormat().apply {
                                FormatParser.parseOrdinalFormat(it, this, config)
                            }
                        }

                        (ordinal["thresholdformat"] as? Map<String, Any?>)?.let {
                            formatCf.threshold = OrdinalFormat().apply {
                                FormatParser.parseOrdinalFormat(it, this, config)
                            }
                        }

                        (ordinal["tooltipformat"] as? Map<String, Any?>)?.let {
                            formatCf.tooltip = OrdinalFormat().apply {
                                FormatParser.parseOrdinalFormat(it, this, ChartConfig5())
                            }
                        }

                        (ordinal["format"] as? Map<String, Any?>)?.let {
                            formatCf.format = OrdinalFormat().apply {
                                FormatParser.parseOrdinalFormat(it, this, config)
                            }
                        }

                        column.ordinalFormats = formatCf
                    }

                    // Numeric columns have two slots more than ordinal ones, min/max labels and
                    // stack labels; the stack key is spelled "stackLabelsformat" with a capital L.
                    AxisTickMode.LINEAR -> {
                        val numeric = colInfo["numeric"] as? MutableMap<String, Any?> ?: LinkedHashMap()
                        val formatCf = NumericFormats()

                        (numeric["axisformat"] as? Map<String, Any?>)?.let {
                            formatCf.axis = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        (numeric["datalabelsformat"] as? Map<String, Any?>)?.let {
                            formatCf.dataLabels = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        (numeric["thresholdformat"] as? Map<String, Any?>)?.let {
                            formatCf.threshold = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        (numeric["tooltipformat"] as? Map<String, Any?>)?.let {
                            formatCf.tooltip = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        (numeric["minmaxlabelsformat"] as? Map<String, Any?>)?.let {
                            formatCf.minMaxLabels = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        (numeric["stackLabelsformat"] as? Map<String, Any?>)?.let {
                            formatCf.stackLabels = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        (numeric["format"] as? Map<String, Any?>)?.let {
                            formatCf.format = CompactNumberFormatter().apply {
                                FormatParser.parseNumericFormat(it, this, config)
                            }
                        }

                        column.numericFormats = formatCf
                    }

                    // Time columns read the input format string first, then one
                    // FiscalYearFormatter per format key; the data-label key here is the
                    // camel-case "dataLabelsFormat", unlike the ordinal and numeric keys.
                    AxisTickMode.DATETIME -> {
                        val time = colInfo["time"] as? MutableMap<String, Any?> ?: LinkedHashMap()
                        val calendar = CalendarConfig()

                        (time["inputformat"] as? String)?.let { calendar.inputFormat = it }

                        (time["axisformat"] as? Map<String, Any?>)?.let {
                            calendar.axis = FiscalYearFormatter().apply {
                                FormatParser.parseTimeFormat(it, this, config)
                            }
                        }

                        (time["dataLabelsFormat"] as? Map<String, Any?>)?.let {
                            calendar.dataLabels = FiscalYearFormatter().apply {
                                FormatParser.parseTimeFormat(it, this, config)
                            }
                        }

                        (time["thresholdformat"] as? Map<String, Any?>)?.let {
                            calendar.threshold = FiscalYearFormatter().apply {
                                FormatParser.parseTimeFormat(it, this, config)
                            }
                        }

                        (time["tooltipformat"] as? Map<String, Any?>)?.let {
                            calendar.tooltip = FiscalYearFormatter().apply {
                                FormatParser.parseTimeFormat(it, this, config)
                            }
                        }

                        (time["format"] as? Map<String, Any?>)?.let {
                            calendar.format = FiscalYearFormatter().apply {
                                FormatParser.parseTimeFormat(it, this, config)
                            }
                        }

                        (time["subfunction"] as? String)?.let { subFunction ->
                            when (subFunction) {
                                "DATETIME", "TIMESTAMP" -> calendar.applyGrouping(DateGrouping.DATETIME)
                                "YEAR" -> calendar.applyGrouping(DateGrouping.YEAR)
                                "ABSHOUR" -> calendar.applyGrouping(DateGrouping.HOUR)
                                "ABSMONTH" -> calendar.applyGrouping(DateGrouping.MONTH)
                                "ABSWEEK" -> calendar.applyGrouping(DateGrouping.WEEK)
                                "ABSQUARTER" -> calendar.applyGrouping(DateGrouping.QUARTER)
                                "DATE" -> calendar.applyGrouping(DateGrouping.DATE)
                                "ABSDAY" -> calendar.applyGrouping(DateGrouping.DAY)
                                "ABSMINUTE" -> calendar.applyGrouping(DateGrouping.MINUTE)
                                "ABSSECOND" -> calendar.applyGrouping(DateGrouping.SECOND)
                                else -> calendar.autoGrouping = true
                            }
                        } ?: run { calendar.autoGrouping = true }

                        // Fiscal year settings for each distinct format
                        TimeFormatHelper.applyFiscalYear(time, (calendar.thresholdFormat() as FiscalYearFormatter).formatter)
                        // The threshold formatter always gets the fiscal year settings; the axis,
                        // data-label and tooltip formatters get them only when not equal to it, so
                        // a formatter shared between slots is set up once. Before this,
                        // subfunction picks a fixed DateGrouping, and a missing or unknown value
                        // sets autoGrouping.
                        if (calendar.axisFormat() != calendar.thresholdFormat()) {
                            TimeFormatHelper.applyFiscalYear(time, (calendar.axisFormat() as FiscalYearFormatter).formatter)
                        }
                        if (calendar.dataLabelsFormat() != calendar.thresholdFormat()) {
                            TimeFormatHelper.applyFiscalYear(time, (calendar.dataLabelsFormat() as FiscalYearFormatter).formatter)
                        }
                        if (calendar.tooltipFormat() != calendar.thresholdFormat()) {
                            TimeFormatHelper.applyFiscalYear(time, (calendar.tooltipFormat() as FiscalYearFormatter).formatter)
                        }

                        // 0 to 6 map to Sunday through Saturday; any other number, such as 7 or
                        // -1, falls back to Sunday. When readNumber gives null, the week start
                        // stays as it was.
                        MapValues.readNumber("startWeekDay", time)?.let { startWeekDay ->
                            when (startWeekDay.toInt()) {
                                0 -> calendar.applyStartWeekDay(WeekDay.Sunday)
                                1 -> calendar.applyStartWeekDay(WeekDay.Monday)
                                2 -> calendar.applyStartWeekDay(WeekDay.Tuesday)
                                3 -> calendar.applyStartWeekDay(WeekDay.Wednesday)
                                4 -> calendar.applyStartWeekDay(WeekDay.Thursday)
                                5 -> calendar.applyStartWeekDay(WeekDay.Friday)
                                6 -> calendar.applyStartWeekDay(WeekDay.Saturday)
                                else -> calendar.applyStartWeekDay(WeekDay.Sunday)
                            }
                        }

                        // The start month goes to the weekOffset field of the axis, data-label and
                        // tooltip formatters.
                        MapValues.readNumber("startMonth", time)?.let { startMonth ->
                            val month = startMonth.toInt()
                            listOf(calendar.axisFormat(), calendar.dataLabelsFormat(), calendar.tooltipFormat()).forEach {
                                (it as? FiscalYearFormatter)?.formatter?.weekOffset = month
                            }
                        }

                        (time["useUTC"] as? Boolean)?.let { useUTC ->
                            calendar.useUtc = useUTC
                            listOf(calendar.axisFormat(), calendar.dataLabelsFormat(), calendar.tooltipFormat()).forEach {
                                (it as? FiscalYearFormatter)?.setWeekMode(useUTC)
                            }
                        }

                        (time["fypreFix"] as? String)?.let { prefix ->
                            listOf(calendar.axisFormat(), calendar.dataLabelsFormat(), calendar.tooltipFormat()).forEach {
                                (it as? FiscalYearFormatter)?.formatter?.label = prefix
                            }
                        }

                        // 0, 1 and 2 choose start-year, end-year and range labels; any other value
                        // leaves the fiscal year format unchanged.
                        MapValues.readNumber("fyFormat", time)?.let { fyFormat ->
                            when (fyFormat.toInt()) {
                                0 -> calendar.applyFiscalYearFormat(FiscalYearFormat.StartYear)
                                1 -> calendar.applyFiscalYearFormat(FiscalYearFormat.EndYear)
                                2 -> calendar.applyFiscalYearFormat(FiscalYearFormat.Range)
                            }
                        }

                        // 1 selects ISO 8601 weeks and 2 weeks that start on the first day; any
                        // other value leaves the week mode unchanged.
                        MapValues.readNumber("weekMode", time)?.let { weekMode ->
                            when (weekMode.toInt()) {
                                1 -> calendar.applyWeekMode(WeekStandard.ISO8601)
                                2 -> calendar.applyWeekMode(WeekStandard.StartOnFirstDay)
                            }
                        }

                        column.timeFormats = calendar
                    }

                    else -> {
                        Preconditions.fail()
                        return false
                    }
                }

                // Every column that gets here is appended, even when its JSON held no format keys.
                rawList.add(column)
            }

            val axes = metadata["axes"] as? MutableMap<String, Any?>

            (axes?.get("x") as? List<*>)?.let { xList ->
                val idx = xList.getOrNull(0) as? Int ?: return false
                // The x axis uses the first entry of axes.x, which must be an Int; otherwise the
                // whole parse returns false, with the columns already added.
                chartMetadata.xColumnIndex = idx
            }

            (axes?.get("y") as? List<*>)?.let { yList ->
                chartMetadata.yColumns.clear()
                // y is a list of lists, one per y axis; each inner list is copied into a new
                // mutable list. When y is missing, yColumns keeps what it held before.
                yList.forEach { y ->
                    chartMetadata.yColumns.add((y as List<*>).toMutableList())
                }
            }

            // Success needs at least one y column group; for example, metadata with columns but no
            // axes.y fails unless yColumns was already filled.
            return chartMetadata.yColumns.isNotEmpty()
        }

        /**
         * Parses plot options of every chart type present in the configuration
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parsePlotOptions(config: ChartConfig5, chart: Map<String, Any?>?) {
            // The plot map gives data label settings for every series; plotOptions holds one
            // sub-map per type key such as "pie" or "web". Both default to empty maps, so the
            // lookups below simply find nothing.
            val plot = chart?.get("plot") as? MutableMap<String, Any?> ?: LinkedHashMap()
            val plotOptions = ((chart?.get("plot") as? MutableMap<String, Any?>)?.get("plotoptions") as? MutableMap<String, Any?>)
                ?: LinkedHashMap()

            // Data label settings shared by all series
            config.dataSet?.series?.forEach { group ->
                if (group.type == ChartType.DIAL) {
                    // Dial series get data labels at size 15 first; a plot datalabels map below
                    // can still change both.
                    group.showDataLabels = true
                    group.dataLabelFontSize = 15f
                }
                (plot["datalabels"] as? MutableMap<String, Any?>)?.let { dataLabels ->
                    (dataLabels["fontColor"] as? String)?.let { group.setFontColor(ColorParser.parseColor(it)) }
                    (dataLabels["fontSize"] as? Number)?.let { group.dataLabelFontSize = it.toFloat() }
                    (dataLabels["show"] as? Boolean)?.let { group.showDataLabels = it }
                    ((dataLabels["innerLabel"] as? MutableMap<String, Any?>)?.get("show") as? Boolean)?.let {
                        // innerLabel.show is read after show, so it wins when both are given.
                        group.showDataLabels = it
                    }
                }
            }

            val options = config.layout.options
            // Iterates over the chart types that buildSeries registered in layout.options.
            // typeOptions keeps the sub-map used for each type, so data label and text overlap
            // settings can be read from it after the when.
            for (type in options.keys) {
                var typeOptions: Map<String, Any?> = LinkedHashMap()
                when (type) {
                    // Marimekko reads no plot options here, so typeOptions stays empty.
                    ChartType.MARIMEKKO -> {}
                    ChartType.FUNNEL -> {
                        (options[type] as? FunnelStyle)?.let { funnel ->
                            for (key in listOf("funnel", "pyramid")) {
                                (plotOptions[key] as? MutableMap<String, Any?>)?.let { funnelOptions ->
                                    if (key == "pyramid") {
                                        // Both keys are tried in order; when "pyramid" is present
                                        // its options run last, set pyramid mode with zero neck
                                        // width, and become typeOptions.
                                        funnel.isPyramid = true
                                        funnel.neckWidth = 0f
                                    }
                                    ChartOptionsParser.applyFunnelOptions(funnelOptions, funnel)
                                    typeOptions = funnelOptions
                                }
                            }
                        }
                    }
                    ChartType.PIE -> {
                        (options[type] as? PieStyle)?.let { pie ->
                            (plotOptions["pie"] as? MutableMap<String, Any?>)?.let {
                                ChartOptionsParser.applyPieOptions(it, pie)
                                typeOptions = it
                            }
                        }
                    }
                    ChartType.DIAL -> {
                        val seriesData = config.dataSet ?: return
                        val dialSeries = seriesData.seriesOf(ChartType.DIAL).getOrNull(0) ?: return
                        (options[type] as? GaugeStyle)?.let { gauge ->
                            (plotOptions["dial"] as? MutableMap<String, Any?>)?.let {
                                ChartOptionsParser.applyGaugeOptions(it, gauge, dialSeries)
                                typeOptions = it
                            }
                        }
                    }
                    ChartType.BAR -> {
                        (options[type] as? BarOptions)?.let { bar ->
                            val bulletOptions = plotOptions["bullet"] as? MutableMap<String, Any?>
                            // A "bullet" map takes precedence over "bar" and is applied with the
                            // final flag true; the "bar" map is then not read.
                            if (bulletOptions != null) {
                                ChartOptionsParser.applyBarOptions(bulletOptions, config, bar, true)
                                typeOptions = bulletOptions
                            } else {
                                (plotOptions["bar"] as? MutableMap<String, Any?>)?.let {
                                    ChartOptionsParser.applyBarOptions(it, config, bar, false)
                                    typeOptions = it
                                }
                            }
                        }
                    }
                    ChartType.WATERFALL -> {
                        (options[type] as? WaterfallOptions)?.let { waterfall ->
                            (plotOptions["waterfall"] as? MutableMap<String, Any?>)?.let { waterfallOptions ->
                                ChartOptionsParser.applyBarOptions(waterfallOptions, config, waterfall, false)

                                // "cascadeCategories" is preferred; "cascadedCategories" is read
                                // only when the first gives no Int data index. Without either, the
                                // default of 2 set in buildSeries stays.
                                val cascadeIndex = (waterfallOptions["cascadeCategories"] as? Map<String, Any?>)?.get("dataindex") as? Int
                                if (cascadeIndex != null) {
                                    waterfall.cascadeDataIndex = cascadeIndex
                                } else {
                                    ((waterfallOptions["cascadedCategories"] as? Map<String, Any?>)?.get("dataindex") as? Int)?.let {
                                        waterfall.cascadeDataIndex = it
                                    }
                                }

                                (waterfallOptions["connector"] as? Map<String, Any?>)?.let { connector ->
                                    (connector["enabled"] as? Boolean)?.let { waterfall.connectorEnabled = it }
                                    (connector["strokeWidth"] as? Int)?.let { waterfall.connectorWidth = it }
                                    (connector["strokeColor"] as? String)?.let { waterfall.connectorColor = ColorParser.parseColor(it) }
                                }
                                typeOptions = waterfallOptions
                            }
                        }
                    }
                    ChartType.LINE -> {
                        (options[type] as? LineOptions)?.let { line ->
                            (plotOptions["line"] as? MutableMap<String, Any?>)?.let {
                                // Line and area both go through applyStackedOptions, each with its
                                // own sub-map.
                                ChartOptionsParser.applyStackedOptions(it, line)
                                typeOptions = it
                            }
                        }
                    }
                    ChartType.AREA -> {
                        (options[type] as? AreaOptions)?.let { area ->
                            (plotOptions["area"] as? MutableMap<String, Any?>)?.let {
                                ChartOptionsParser.applyStackedOptions(it, area)
                                typeOptions = it
                            }
                        }
                    }
                    ChartType.RADAR -> {
                        (options[type] as? RadarOptions)?.let { radar ->
                            (plotOptions["web"] as? MutableMap<String, Any?>)?.let { radarOptions ->
                                ChartOptionsParser.applyAngleOptions(radarOptions, radar, ChartType.RADAR)
                                ((radarOptions["stacked"] as? Map<String, Any?>)?.get("enabled") as? Boolean)?.let {
                                    // stacked.enabled in the web map overrides the stacked flag
                                    // that buildSeries took from the type string.
                                    radar.stacked = it
                                }
                                typeOptions = radarOptions
                            }
                        }
                    }
                    ChartType.SCATTER -> {
                        (options[type] as? ScatterOptions)?.let { scatter ->
                            (plotOptions["scatter"] as? MutableMap<String, Any?>)?.let { scatterOptions ->
                                ChartOptionsParser.applyStrokeStyle(scatterOptions, scatter)
                                (scatterOptions["minimumShapeSizeInPx"] as? Number)?.let { scatter.minShapeSize = it.toFloat() }
                                (scatterOptions["maximumShapeSizeInPx"] as? Number)?.let { scatter.maxShapeSize = it.toFloat() }
                                typeOptions = scatterOptions
                            }
                        }
                    }
                    ChartType.BUBBLE -> {
                        (options[type] as? BubbleOptions)?.let { bubble ->
                            (plotOptions["bubble"] as? MutableMap<String, Any?>)?.let {
                                ChartOptionsParser.applyStrokeStyle(it, bubble)
                                BubbleOptionsParser.applySizeOptions(it, bubble)
                                typeOptions = it
                            }
                        }
                    }
                    ChartType.BUBBLE_PIE -> {
                        (options[type] as? BubblePieOptions)?.let { bubblePie ->
                            (plotOptions["bubblepie"] as? MutableMap<String, Any?>)?.let { bubblePieOptions ->
                                ChartOptionsParser.applyStrokeStyle(bubblePieOptions, bubblePie)
                                BubbleOptionsParser.applySizeOptions(bubblePieOptions, bubblePie)
                                (bubblePieOptions["dataindex"] as? Int)?.let { bubblePie.dataIndex = it }
                                BubbleOptionsParser.applySizeOptions(bubblePieOptions, bubblePie)
                                (bubblePieOptions["innerRadius"] as? String)?.let {
                                    // A string such as "60%" becomes 0.6; a numeric value is
                                    // ignored, and a string that does not parse as a number throws
                                    // NumberFormatException.
                                    bubblePie.innerRadius = it.removeSuffix("%").toFloat() / 100.0f
                                }
                                // Angles are given in radians
                                (bubblePieOptions["startAngle"] as? Number)?.let {
                                    // Multiplying by 57.2958 converts radians to degrees; % 360
                                    // and truncation then give an Int, for example 1.5708 gives
                                    // 90.0002 and so 90.
                                    bubblePie.startAngle = (it.toDouble() * 57.2958 % 360.0).toInt()
                                }
                                bubblePieOptions["endAngle"]?.let { endAngle ->
                                    val angle = 270.0f + ((if (endAngle.toString() == "null") 0.0
                                        else endAngle.toString().removeSuffix("%").toDouble()) * 57.2958).toFloat()
                                    // The end angle is measured from 270 degrees; for example
                                    // 1.5708 radians adds 90 and reaches 360.
                                    val start = bubblePie.startAngle
                                    // Within one turn the sweep is the plain difference: end 360
                                    // with start 90 gives 270. Past 360 it wraps: end 450 with
                                    // start 90 gives 450 % 360 + 270 = 360.
                                    if (angle <= 360.0f) {
                                        bubblePie.sweepAngle = (angle - start).toInt()
                                    } else {
                                        bubblePie.sweepAngle = (angle % 360.0f + (360 - start)).toInt()
                                    }
                                }
                                typeOptions = bubblePieOptions
                            }
                        }
                    }
                    ChartType.PACKED_BUBBLE -> {
                        (options[type] as? PackedBubbleStyle)?.let { packedBubble ->
                            (plotOptions["packedbubble"] as? MutableMap<String, Any?>)?.let { packedOptions ->
                                ChartOptionsParser.applyStrokeStyle(packedOptions, packedBubble)
                                BubbleOptionsParser.applySizeOptions(packedOptions, packedBubble)
                                (packedOptions["mode"] as? String)?.let {
                                    // Only "flat" selects flat packing; any other string packs.
                                    packedBubble.mode = if (it == "flat") PackMode.FLAT else PackMode.PACK
                                }
                                typeOptions = packedOptions
                            }
                        }
                    }
                    ChartType.HEAT_MAP -> {
                        (options[type] as? HeatMapOptions)?.let { heatMap ->
                            (plotOptions["heatmap"] as? MutableMap<String, Any?>)?.let { heatMapOptions ->
                                ChartOptionsParser.applyStrokeStyle(heatMapOptions, heatMap)
                                // Padding maps to a cell scale of (15 - min(padding, 14)) / 15.
                                // Padding 0 gives 1.0 and 5 gives about 0.667, while 20 is capped
                                // at 14 and gives 1/15.
                                heatMapOptions["padding"]?.let { padding ->
                                    heatMap.cellScale = (15.0f - minOf(
                                        if (padding.toString() == "null") 0.0f
                                        else padding.toString().removeSuffix("%").toFloat(),
                                        14.0f
                                    )) / 15.0f
                                }
                                (heatMapOptions["minWid"] as? Number)?.let { heatMap.minCellWidth = it.toFloat() }
                                (heatMapOptions["minHeight"] as? Number)?.let { heatMap.minCellHeight = it.toFloat() }
                                (heatMapOptions["truncateLongDataLabels"] as? Boolean)?.let { heatMap.truncateLongDataLabels = it }
                                typeOptions = heatMapOptions
                            }
                        }
                    }
                    ChartType.WORD_CLOUD -> {
                        (options[type] as? WordCloudOptions)?.let { wordCloud ->
                            (plotOptions["wordcloud"] as? MutableMap<String, Any?>)?.let { wordCloudOptions ->
                                ChartOptionsParser.applyStrokeStyle(wordCloudOptions, wordCloud)
                                // rotation may be a list, which is kept as it is, or a single Int,
                                // which is wrapped in a one-element list.
                                val rotation = wordCloudOptions["rotation"] as? ArrayList<*>
                                if (rotation != null) {
                                    wordCloud.rotations = rotation
                                } else {
                                    (wordCloudOptions["rotation"] as? Int)?.let { wordCloud.rotations = arrayListOf(it) }
                                }
                                (wordCloudOptions["padding"] as? Int)?.let { wordCloud.padding = it }
                                (wordCloudOptions["outerPadding"] as? Int)?.let { wordCloud.outerPadding = it }
                                (wordCloudOptions["padding"] as? Int)?.let { wordCloud.padding = it }
                                (wordCloudOptions["minSize"] as? String)?.let { minSize ->
                                    minSize.removeSuffix("%").toDoubleOrNull()?.let { wordCloud.minSize = it }
                                }
                                (wordCloudOptions["maxSize"] as? String)?.let { maxSize ->
                                    maxSize.removeSuffix("%").toDoubleOrNull()?.let { wordCloud.maxSize = it }
                                }
                                typeOptions = wordCloudOptions
                            }
                        }
                    }
                    ChartType.BOXPLOT, ChartType.BAR_RANGE -> {
                        (options[type] as? RangeBarOptions)?.let { rangeBar ->
                            val key = if (type == ChartType.BAR_RANGE) "barrange" else "boxplot"
                            (plotOptions[key] as? MutableMap<String, Any?>)?.let { rangeOptions ->
                                if (type == ChartType.BOXPLOT) {
                                    // Box plot options must be BoxplotOptions or the cast throws.
                                    // The median and box data indexes default to columns 2 and 3,
                                    // and the median map may then replace the median index.
                                    val boxplot = rangeBar as BoxplotOptions
                                    ChartOptionsParser.applyWhiskerOptions(config, rangeOptions, boxplot)
                                    boxplot.medianDataIndex = 2
                                    boxplot.boxDataIndex = 3
                                    (rangeOptions["datalabels"] as? MutableMap<String, Any?>)?.let {
                                        // A datalabels map without a boolean show hides box plot
                                        // labels.
                                        boxplot.showDataLabels = (it["show"] as? Boolean) ?: false
                                    }
                                    (rangeOptions["median"] as? Map<String, Any?>)?.let { median ->
                                        (median["color"] as? String)?.let { boxplot.medianColor = ColorParser.parseColor(it) }
                                        (median["enabled"] as? Boolean)?.let { boxplot.showMedian = it }
                                        (median["strokeWidth"] as? Int)?.let { boxplot.medianWidth = it }
                                        (median["dataindex"] as? Int)?.let { boxplot.medianDataIndex = it }
                                    }
                                } else {
                                    ChartOptionsParser.applyWhiskerOptions(config, rangeOptions, rangeBar)
                                }
                                typeOptions = rangeOptions
                            }
                        }
                    }
                    ChartType.SUNBURST -> {
                        (options[type] as? SunburstSeries)?.let { sunburst ->
                            (plotOptions["sunburst"] as? MutableMap<String, Any?>)?.let { sunburstOptions ->
                                ChartOptionsParser.applyAngleOptions(sunburstOptions, sunburst, ChartType.SUNBURST)
                                (sunburstOptions["colorScheme"] as? String)?.let {
                                    // Unknown color scheme names fall back to tints.
                                    sunburst.colorScheme = when (it) {
                                        "tints" -> ColorScheme.TINT
                                        "solid" -> ColorScheme.SOLID
                                        "shades" -> ColorScheme.SHADE
                                        else -> ColorScheme.TINT
                                    }
                                }
                                (sunburstOptions["padding"] as? Int)?.let {
                                    // Padding is scaled by density and divided by 100; for example
                                    // 5 at density 2 gives 0.1.
                                    sunburst.padding = it * ChartConstants.density / 100.0f
                                }
                                (sunburstOptions["childrenColors"] as? ArrayList<*>)?.let { childrenColors ->
                                    val colors = ArrayList<ZDColor>()
                                    for (color in childrenColors) {
                                        // Each child color must be a string or the cast throws.
                                        colors.add(ColorParser.parseColor(color as String))
                                    }
                                    sunburst.childrenColors = colors
                                }
                                (sunburstOptions["datalabels"] as? Map<String, Any?>)?.let { dataLabels ->
                                    val innerLabel = dataLabels["innerLabel"] as? Map<String, Any?>
                                    val innerShowAs = innerLabel?.get("showAs") as? String
                                    // innerLabel.showAs takes priority over datalabels.showAs; an
                                    // unknown or missing value means Y.
                                    sunburst.labelValue = if (innerShowAs != null) {
                                        when (innerShowAs) {
                                            "x" -> LabelValueType.X
                                            "percent" -> LabelValueType.PERCENT
                                            "splitPercent" -> LabelValueType.SPLITPERCENT
                                            else -> LabelValueType.Y
                                        }
                                    } else {
                                        when (dataLabels["showAs"] as? String) {
                                            "x" -> LabelValueType.X
                                            "percent" -> LabelValueType.PERCENT
                                            "splitPercent" -> LabelValueType.SPLITPERCENT
                                            else -> LabelValueType.Y
                                        }
                                    }
                                    // Visibility likewise prefers innerLabel.show, then
                                    // datalabels.show, and is false when neither is a boolean.
                                    sunburst.showDataLabels = (innerLabel?.get("show") as? Boolean)
                                        ?: (dataLabels["show"] as? Boolean)
                                        ?: false
                                }
                                typeOptions = sunburstOptions
                            }
                        }
                    }
                    ChartType.SANKEY -> {
                        (options[type] as? SankeySeries)?.let { sankey ->
                            (plotOptions["sankey"] as? MutableMap<String, Any?>)?.let { sankeyOptions ->
                                (sankeyOptions["node"] as? MutableMap<String, Any?>)?.let { node ->
                                    (node["padding"] as? Int)?.let { sankey.nodePadding = it }
                                    (node["width"] as? Int)?.let {
                                        // The node width also sets the minimum node width.
                                        sankey.nodeWidth = it
                                        sankey.nodeMinWidth = it
                                    }
                                    (node["fillOpacity"] as? Double)?.let { sankey.nodeOpacity = it }
                                }
                                (sankeyOptions["link"] as? MutableMap<String, Any?>)?.let { link ->
                                    (link["fillOpacity"] as? Double)?.let { sankey.linkOpacity = it }
                                    (link["padding"] as? Number)?.let { sankey.linkPadding = it.toFloat() }
                                }
                                (sankeyOptions["align"] as? String)?.let {
                                    // Unknown alignment strings fall back to justify.
                                    sankey.align = when (it) {
                                        "right" -> SankeyAlign.RIGHT
                                        "left" -> SankeyAlign.LEFT
                                        "center" -> SankeyAlign.CENTER
                                        else -> SankeyAlign.JUSTIFY
                                    }
                                }
                                typeOptions = sankeyOptions
                            }
                        }
                    }
                    ChartType.AREA_RANGE -> {
                        (options[type] as? AreaRangeOptions)?.let { areaRange ->
                            (plotOptions["arearange"] as? MutableMap<String, Any?>)?.let {
                                ChartOptionsParser.applyStrokeStyle(it, areaRange)
                                typeOptions = it
                            }
                        }
                    }
                    ChartType.GEO_HEATMAP -> {
                        (options[type] as? GeoHeatmapSeries)?.let { geoHeatmap ->
                            (plotOptions["geoheatmap"] as? MutableMap<String, Any?>)?.let {
                                ChartOptionsParser.applyStrokeStyle(it, geoHeatmap)
                                typeOptions = it
                            }
                        }
                    }
                    else -> {
                        Preconditions.fail()
                        return
                    }
                }

                // Text overlap is a chart-wide setting written once per series of this type, so
                // the last type in the loop with a textOverlap key decides. "hidden" skips,
                // "adjust" aligns, and anything else shows all.
                config.dataSet?.let { seriesData ->
                    seriesData.seriesOf(type).forEach { _ ->
                        (typeOptions["datalabels"] as? MutableMap<String, Any?>)?.let { dataLabels ->
                            (dataLabels["textOverlap"] as? String)?.let {
                                config.scrollMode = when (it) {
                                    "hidden" -> ScrollMode.SKIP
                                    "adjust" -> ScrollMode.ALIGN
                                    else -> ScrollMode.SHOW_ALL
                                }
                            }
                        }
                    }
                }
                // The type's data label settings, or an empty map when no sub-map matched, are
                // passed on for every type, Marimekko included.
                ChartOptionsParser.applyDataLabels(config.dataSet, typeOptions, type)
            }
        }

        /**
         * Parses title or subtitle settings
         */
        @JvmStatic
        fun parseTitle(data: Map<String, Any?>, title: TitleOptions) {
            (data["fontColor"] as? String)?.let { title.textStyle.updateColor(ColorParser.parseColor(it)) }
            (data["fontSize"] as? Number)?.let { title.textStyle.size = it.toFloat() }
            (data["marginLeft"] as? Number)?.let { title.margins.left = it.toFloat() }
            (data["marginTop"] as? Number)?.let { title.margins.top = it.toFloat() }
            (data["marginRight"] as? Number)?.let { title.margins.right = it.toFloat() }
            (data["marginBottom"] as? Number)?.let { title.margins.bottom = it.toFloat() }
        }

        @JvmStatic
        fun applyAxisDefaults(axis: Axis, name: String) {
            // Only an axis named exactly "xAxis" starts without grid lines; every y axis starts
            // with the grid on.
            axis.showGrid = name != "xAxis" // grid.show
            // Tick label margins start at 5dp on each side, for example 10 pixels at density 2,
            // before parseAxis may replace them.
            axis.tickLabelMargins.left = 5 * ChartConstants.density // ticklabel.marginLeft
            axis.tickLabelMargins.right = 5 * ChartConstants.density // ticklabel.marginRight
            axis.tickLabelMargins.top = 5 * ChartConstants.density // ticklabel.marginTop
            axis.tickLabelMargins.bottom = 5 * ChartConstants.density // ticklabel.marginBottom
            axis.showTickMarks = true
            // Axis label margins get the same 5dp defaults.
            axis.labelMargins.left = 5 * ChartConstants.density // label.marginLeft
            axis.labelMargins.right = 5 * ChartConstants.density // label.marginRight
            axis.labelMargins.top = 5 * ChartConstants.density // label.marginTop
            axis.labelMargins.bottom = 5 * ChartConstants.density // label.marginBottom
        }
    }

    /**
     * Main configuration parsing entry point
     */
    fun parseConfig(jsonString: String): ChartConfig5 {
        // The string goes through org.json's JSONObject and JsonConverter into maps and lists;
        // text that is not valid JSON makes the JSONObject constructor throw.
        val json = JsonConverter.jsonObjectToHashtable(org.json.JSONObject(jsonString)) as Map<String, Any?>
        // Copied into a new LinkedHashMap, so buildChart works on a map of its own.
        return buildChart(LinkedHashMap<String, Any?>(json))
    }

    /**
     * Counters for the synthetic x and y values of points that carry no flat value list;
     * collectData shares them, and buildChart and buildSeries reset them at their start.
     */
    var nextX = 0
    var nextY = 0

    @Suppress("UNCHECKED_CAST")
    fun collectData(value: Any?): ArrayList<DataPoint> {
        // Returns an empty list for null; every other input yields at least one point.
        val out = ArrayList<DataPoint>()
        if (value == null) return out

        // Adds a placeholder point whose values are the next counter pair; the first call gives
        // (0, 0) and the second (1, 1).
        fun pushLeafAsY0() {
            out.add(PointData(arrayOf<Any?>(nextX++, nextY++)))
        }

        when (value) {
            is MutableMap<*, *> -> {
                // A map is read through its "data" entry; a map without a list there counts as a
                // leaf.
                val dataValue = value["data"]
                when (dataValue) {
                    is MutableList<*> -> {
                        if (dataValue.isEmpty()) {
                            pushLeafAsY0()
                        } else {
                            when (dataValue.firstOrNull()) {
                                is MutableList<*>, is MutableMap<*, *> -> {
                                    // A list of lists or maps becomes one parent point with
                                    // counter values, and its children are collected recursively.
                                    // The parent takes its counters before its children, building
                                    // the tree that buildSeries asks for on packed bubble and
                                    // sunburst series.
                                    out.add(PointData(arrayOf<Any?>(nextX++, nextY++)).also {
                                        it.children.addAll(collectData(dataValue))
                                    })
                                }
                                else -> {
                                    // A list of plain values, such as ["2022", 15], becomes one
                                    // point holding those values.
                                    out.add(PointData(dataValue as MutableList<Any?>))
                                }
                            }
                        }
                    }
                    else -> {
                        // leaf map (ex: {y:15,x:"2022"})
                        pushLeafAsY0()
                    }
                }
            }
            is MutableList<*> -> {
                // An empty list still yields one placeholder point.
                if (value.isEmpty()) {
                    pushLeafAsY0()
                } else {
                    when (value.firstOrNull()) {
                        is MutableList<*>, is MutableMap<*, *> -> {
                            // A list of lists or maps yields points for each element, so [["A",
                            // 1], ["B", 2]] gives two points, and null elements are skipped. Only
                            // the first element is checked, so a plain value later in the list
                            // becomes a placeholder through its own recursive call.
                            value.forEach { item ->
                                if (item != null) {
                                    out.addAll(collectData(item))
                                }
                            }
                        }
                        else -> {
                            // A flat list is one point, even at the top level of a series.
                            out.add(PointData(value as MutableList<Any?>))
                        }
                    }
                }
            }
            else -> {
                // Any scalar becomes a placeholder point; the scalar itself is not stored.
                pushLeafAsY0()
            }
        }
        return out
    }

    @Suppress("UNCHECKED_CAST")
    fun buildChart(json: Map<String, Any?>): ChartConfig5 {
        // Shared zero used in place of missing numbers such as the baseline value and the margins.
        val zero: Number = 0.0
        // Counters restart on every build, so placeholder points in one chart start from (0, 0).
        nextX = 0
        nextY = 0

        val config = ChartConfig5()

        val hasConfig = json["metadata"] as? MutableMap<String, Any?> != null

        // Without a metadata map the default config is returned unchanged.
        if (!hasConfig) {
            return config
        }

        // Parse metadata
        if (!parseColumns(config.metadata, json["metadata"] as? MutableMap<String, Any?>, config)) {
            // When the columns or y columns cannot be read, the config is returned holding only
            // what parseColumns had already stored.
            return config
        }

        // -1 means no color or z column; both indexes hold a column's dataindex, not its position
        // in the columns list. joinBy stays empty without a geo column.
        var colorIndex = -1
        var zIndex = -1
        var joinBy = ""

        var tooltipParsed = false

        (json["metadata"] as? MutableMap<String, Any?>)?.let { meta ->
            (meta["axes"] as? MutableMap<String, Any?>)?.let { axes ->
                if (axes.containsKey("tooltip")) {
                    // An explicit tooltip key, even one that yields no rows, stops the default
                    // tooltip below from being built.
                    parseTooltip(axes)?.let { tooltip ->
                        config.metadata.tooltip = tooltip
                    }
                    tooltipParsed = true
                }

                (axes["clr"] as? MutableList<*>)?.let { clr ->
                    (meta["columns"] as? MutableList<*>)?.let { columns ->
                        val column = columns.getOrNull((clr[0] as Number).toInt()) as? MutableMap<*, *>
                        // clr[0] is a position in the metadata columns list, and the color index
                        // becomes that column's dataindex. For example, clr [2] with the third
                        // column at dataindex 5 gives colorIndex 5, while a position past the end
                        // gives -1.
                        colorIndex = column?.get("dataindex") as? Int ?: -1
                    }
                }

                (axes["z"] as? MutableList<*>)?.let { zList ->
                    val columns = meta["columns"] as? MutableList<*>
                    // The size check leaves zIndex at -1 for an out-of-range z position.
                    if (columns != null && zList.isNotEmpty() && columns.size > (zList[0] as Number).toInt()) {
                        val column = columns[(zList[0] as Number).toInt()] as? MutableMap<*, *>
                        zIndex = column?.get("dataindex") as? Int ?: -1
                    }
                }

                (axes["geo"] as? MutableList<*>)?.let { geo ->
                    val columns = meta["columns"] as? MutableList<*>
                    if (columns != null) {
                        // joinBy comes from the geo column's "joinBy" string and is later passed
                        // to the map options.
                        val column = columns[(geo[0] as Number).toInt()] as? MutableMap<*, *>
                        joinBy = column?.get("joinBy") as? String ?: ""
                    }
                }
            }
        }

        // Default tooltip: one "name : value" row per parsed column; for example three columns
        // give rows for indexes 0, 1 and 2.
        if (!tooltipParsed) {
            parseTooltip(
                mapOf<String, Any?>(
                    "tooltip" to config.metadata.columns.indices.toList()
                )
            )?.let {
                config.metadata.tooltip = it
            }
        }

        // Parse tooltip configuration
        (json["tooltip"] as? MutableMap<String, Any?>)?.let { tooltip ->
            val options = TooltipOptions()

            (tooltip["backgroundColor"] as? String)?.let { options.backgroundColor = ColorParser.parseColor(it) }
            (tooltip["borderColor"] as? String)?.let { options.borderColor = ColorParser.parseColor(it) }
            (tooltip["borderRadius"] as? Number)?.let { options.borderRadius = it.toInt() }
            (tooltip["borderWidth"] as? Number)?.let { options.borderWidth = it.toInt() }
            (tooltip["outerPadding"] as? Number)?.let { options.outerPadding = it.toInt() }

            // The three styles are changed in place, so fontColor and fontSize apply alike to
            // header, label and value.
            val valueStyle = options.valueStyle
            val labelStyle = options.labelStyle
            val headerStyle = options.headerStyle

            (tooltip["fontColor"] as? String)?.let { color ->
                val c = ColorParser.parseColor(color)
                headerStyle.color = c
                labelStyle.color = c
                valueStyle.color = c
            }

            (tooltip["fontSize"] as? Number)?.let { size ->
                headerStyle.size = size.toFloat()
                labelStyle.size = size.toFloat()
                valueStyle.size = size.toFloat()
            }

            // Tooltip options are replaced only when a tooltip map exists.
            config.tooltipOptions = options
        }

        // Parse chart axes
        val xAxis = config.xAxis
        (json["chart"] as? MutableMap<String, Any?>)?.let { chart ->
            (chart["axes"] as? MutableMap<String, Any?>)?.let { axes ->
                config.layout.rotated = (axes["rotated"] as? Boolean) ?: false

                (axes["xaxis"] as? MutableMap<String, Any?>)?.let { xAxisData ->
                    applyAxisDefaults(xAxis, "xAxis")
                    // Defaults are applied only when the JSON has an xaxis map, and before parsing
                    // so its keys override them. The x axis is then put at the bottom; the radar
                    // and rotation steps later may move it.
                    parseAxis(xAxis, xAxisData)
                    xAxis.position = AxisPosition.BOTTOM
                }

                (axes["yaxis"] as? MutableList<*>)?.let { yAxisList ->
                    val axisList = ArrayList<Axis>()

                    // The first y axis sits on the left and every further one on the right; each
                    // entry must be a map or the cast throws.
                    yAxisList.forEachIndexed { index, yAxisData ->
                        yAxisData as Map<String, Any?>

                        val yAxis = Axis(if (index == 0) AxisPosition.LEFT else AxisPosition.RIGHT)
                        applyAxisDefaults(yAxis, "yAxis")
                        parseAxis(yAxis, yAxisData)

                        // yAxisData.baseline
                        (yAxisData["baseline"] as? MutableMap<String, Any?>)?.let { baseline ->
                            val axisBaseline = AxisRange().apply {
                                color = Colors.defaultColor
                                width = ChartConstants.toPx(2)
                                show = true

                                // A missing value puts the baseline at 0.
                                value = ((baseline["value"] as? Number) ?: zero).toDouble()

                                val baselineColor = (baseline["color"] as? String) ?: "black"
                                color = ColorParser.parseColor(baselineColor)

                                val strokeWidth = baseline["strokeWidth"] as? Number
                                // Width defaults to toPx(1) when strokeWidth is absent, replacing
                                // the toPx(2) set first.
                                width = strokeWidth?.let { ChartConstants.toPx(it.toInt()) } ?: ChartConstants.toPx(1)
                            }

                            // The baseline is attached unless show is explicitly false.
                            if ((baseline["show"] as? Boolean) ?: true) yAxis.baseline = axisBaseline
                        }

                        axisList.add(yAxis)
                    }

                    // The y axis list is replaced only when yaxis in the JSON is a list.
                    config.yAxes = axisList
                }
            }
        }

        // The same plotoptions map that parsePlotOptions reads, passed to buildSeries for per-type
        // series styling.
        val plotOptions = (((json["chart"] as? MutableMap<String, Any?>)?.get("plot") as? MutableMap<String, Any?>)
            ?.get("plotoptions") as? MutableMap<String, Any?>) ?: LinkedHashMap()

        // Parse series data
        val seriesData = buildSeries(
            config,
            json["seriesdata"] as? MutableMap<String, Any?>,
            colorIndex, zIndex, plotOptions
        )

        // Series must be applied before the steps below, which read config.dataSet and
        // layout.options.
        config.applySeriesData(seriesData)

        if (config.layout.options[ChartType.RADAR] != null) {
            // Radar charts put the x axis at the top.
            xAxis.position = AxisPosition.TOP
        }

        // Match the number of y axes to the y columns when an axis-based type is present
        val chartData = config.dataSet
        if (chartData != null) {
            // A type counts as axis-based when it is none of pie, funnel, packed bubble, word
            // cloud, geo heat map, sunburst or sankey.
            val hasAxisType = chartData.seriesByType.keys.any {
                !(it == ChartType.PIE || it == ChartType.FUNNEL || it == ChartType.PACKED_BUBBLE || it == ChartType.WORD_CLOUD ||
                    it == ChartType.GEO_HEATMAP || it == ChartType.SUNBURST || it == ChartType.SANKEY)
            }

            if (hasAxisType && config.yAxes.size != config.metadata.yColumns.size) {
                // Axes are added or trimmed to one per y column group. For example, one parsed
                // axis with three groups gets two extra right-hand axes, while four axes with two
                // groups keep the first two.
                if (config.yAxes.size < config.metadata.yColumns.size) {
                    for (i in config.yAxes.size until config.metadata.yColumns.size) {
                        // Only an axis created at index 0, that is when no y axis was parsed, goes
                        // on the left.
                        val axis = Axis(if (i == 0) AxisPosition.LEFT else AxisPosition.RIGHT)
                        config.yAxes.add(axis)
                    }
                } else {
                    config.yAxes = config.yAxes.subList(0, config.metadata.yColumns.size)
                }
            }
        }

        if (chartData != null) {
            // Any dial series hides the whole x axis and clears its categories.
            val contain = chartData.seriesByType.keys.any { it == ChartType.DIAL }

            if (contain) {
                xAxis.visible = false
                xAxis.showAxisLine = false
                xAxis.showTickMarks = false
                xAxis.showSubTickMarks = false
                xAxis.showTickLabels = false
                xAxis.showLabel = false
                xAxis.showMinMaxLabels = false
                xAxis.categories.clear()
            }
        }

        // Parse plot options
        parsePlotOptions(config, json["chart"] as? MutableMap<String, Any?>)

        // Parse legend
        (json["legend"] as? MutableMap<String, Any?>)?.let {
            // The legend is read after the series exist, and the color band decisions below may
            // still change its band type.
            parseLegend(it, config.layout.legend)
        }

        // Parse canvas/titles
        (json["canvas"] as? MutableMap<String, Any?>)?.let { canvas ->
            (canvas["title"] as? MutableMap<String, Any?>)?.let {
                // Title and subtitle share one reader, and missing keys keep their current values.
                parseTitle(it, config.title)
            }
            (canvas["subtitle"] as? MutableMap<String, Any?>)?.let {
                parseTitle(it, config.subtitle)
            }
        }

        // Legend color band
        val legend = config.layout.legend
        // Without a color column the legend shows a discrete list, and any colorBand map parsed
        // above is switched off.
        if (colorIndex == -1) {
            legend.colorBandEnabled = false
            legend.applyBandType(SeriesType.DISCRETE)
        }

        // A numeric or time color column turns on a linear color band when the JSON did not enable
        // one; an ordinal color column leaves the band off.
        if (colorIndex != -1 && !legend.colorBandEnabled) {
            val idData = config.metadata.columns.firstOrNull { it.dataIndex == colorIndex }
            if (idData != null && idData.dataType != AxisTickMode.ORDINAL) {
                legend.applyBandType(SeriesType.LINEAR)
                legend.colorBandEnabled = true
            }
        } else if (legend.colors.isNotEmpty()) {
            // Otherwise the legend colors go to the series: pie, funnel and sankey get the whole
            // palette, and other types get one color each by series position.
            val colors: ArrayList<ZDColor> = legend.colors
            val length = colors.size

            config.dataSet?.series?.forEachIndexed { index, group ->
                when (group.type) {
                    ChartType.PIE, ChartType.FUNNEL, ChartType.SANKEY -> {
                        group.colors = colors
                    }
                    ChartType.BAR -> {
                        val barOptions = config.layout.options[ChartType.BAR] as? BarOptions
                        if (barOptions != null && barOptions.multiColoring) {
                            group.colors = colors
                        } else {
                            // Multi-colored bars take the whole palette; otherwise the index
                            // cycles modulo the length, so series 4 with 3 colors uses colors[1].
                            group.colors = arrayListOf(colors[index % length])
                        }
                    }
                    else -> {
                        group.colors = arrayListOf(colors[index % length])
                    }
                }
            }
        }

        // NoDataHandler
        (json["noDataHandler"] as? MutableMap<String, Any?>)?.let { data ->
            val layout = config.layout
            (data["text"] as? String)?.let { layout.noDataText = it }
            (data["fontColor"] as? String)?.let { layout.noDataColor = ColorParser.parseColor(it) }
            (data["fontSize"] as? Number)?.let { layout.noDataFontSize = it.toFloat() }
        }

        // Parse annotations
        (json["notes"] as? MutableMap<String, Any?>)?.let { notes ->
            val annotations = arrayListOf<PlotLineLabel>()
            val chartMetadata = config.metadata
            // Notes need the x column and the first y column; without them the annotation list
            // stays empty but is still stored.
            val tickColumn = chartMetadata.columns.getOrNull(chartMetadata.xColumnIndex)

            if (tickColumn != null) {
                val xDataIndex = tickColumn.dataIndex
                val yColumn = config.metadata.yColumnAt(0, 0)

                if (yColumn != null) {
                    val yDataIndex = yColumn.dataIndex

                    // customNote settings
                    val options = notes["options"] as? MutableMap<String, Any?>
                    val noteFontSize: Float?
                    val noteColor: ZDColor?
                    if (options != null) {
                        // customNote is preferred and stickyNote is the fallback; an empty map
                        // leaves font size and color unset.
                        val customNote = (options["customNote"] ?: options["stickyNote"]) as? MutableMap<String, Any?>
                            ?: LinkedHashMap()
                        noteFontSize = (customNote["fontSize"] as? Number)?.toFloat()
                        noteColor = (customNote["fontColor"] as? String)?.let { ColorParser.parseColor(it) }
                    } else {
                        noteColor = null
                        noteFontSize = null
                    }

                    // plotValues annotations
                    (notes["plotValues"] as? MutableList<*>)?.forEach { entry ->
                        val plotValue = PlotLineLabel()
                        val item = entry as Map<String, Any?>

                        (item["data"] as? MutableList<*>)?.let { data ->
                            if (data.size > xDataIndex && data.size > yDataIndex) {
                                plotValue.xValue = data[xDataIndex]
                                plotValue.yValue = data[yDataIndex]
                            }
                        }

                        (item["text"] as? String)?.let {
                            plotValue.text = it
                        }

                        // Font settings apply only when the options gave them.
                        noteFontSize?.let { plotValue.fontSize = it }
                        noteColor?.let { plotValue.fontColor = it }

                        annotations.add(plotValue)
                    }

                    // dataIndex annotation settings (auto-generate annotations)
                    (notes["dataIndex"] as? Int)?.let { idx ->
                        config.dataSet?.series?.forEach { dataGroup ->
                            for (item in dataGroup.points as ArrayList<PointData>) {
                                // Every point of every series with more values than idx gets a
                                // note bound to the point itself; for example idx 2 needs at least
                                // 3 values.
                                if (item.values.size > idx) {
                                    val plotValue = PlotLineLabel()
                                    plotValue.point = item

                                    noteFontSize?.let { plotValue.fontSize = it }
                                    noteColor?.let { plotValue.fontColor = it }

                                    annotations.add(plotValue)
                                }
                            }
                        }
                    }
                }
            }
            // Replaces the annotation paints whenever a notes map exists.
            config.layout.plotLinePaints = PlotLinePaints(annotations)
        }

        // map
        (json["map"] as? MutableMap<String, Any?>)?.let { map ->
            (config.layout.options[ChartType.GEO_HEATMAP] as? GeoHeatmapSeries)?.let { heatmapSeries ->
                ChartOptionsParser.applyMapOptions(map, joinBy, heatmapSeries)
            }
        }

        // Rotated chart: swap axis positions
        if (config.layout.rotated) {
            // In a rotated chart the x axis moves to the left and flips direction. Y axes on the
            // left go to the bottom, and all others go to the top.
            xAxis.position = AxisPosition.LEFT
            xAxis.reversed = !xAxis.reversed
            config.yAxes.forEach { axis ->
                axis.position = if (axis.position == AxisPosition.LEFT) AxisPosition.BOTTOM else AxisPosition.TOP

                val dataLabels = axis.plotLines
                if (dataLabels != null) {
                    dataLabels.forEach { line ->
                        when (line.labelAlign.ordinal) {
                            // Plot line labels whose alignment ordinal is 0 align to the bottom
                            // and those with ordinal 1 to the top; other alignments keep their
                            // value.
                            0 -> line.alignLabel(PointAlign.BOTTOM)
                            1 -> line.alignLabel(PointAlign.TOP)
                            else -> {}
                        }
                    }
                }
            }
        }

        // Render order
        val chartDataInfo = config.dataSet
        if (chartDataInfo != null) {
            val types = ArrayList<ChartType>()
            for (type in chartDataInfo.seriesByType.keys) {
                // Dial charts hide the x axis line and labels, and use a non-zero gauge padding
                // for all four layout margins; the chart margins added at the end of buildChart
                // come on top of it.
                if (type == ChartType.DIAL) {
                    xAxis.showAxisLine = false
                    xAxis.showTickLabels = false
                    val gauge = config.layout.options[ChartType.DIAL] as? GaugeStyle
                    if (gauge != null && gauge.padding != 0f) {
                        config.requireLayout().marginBottom = gauge.padding
                        config.requireLayout().marginTop = gauge.padding
                        config.requireLayout().marginLeft = gauge.padding
                        config.requireLayout().marginRight = gauge.padding
                    }
                }
                // A visible x axis on a radar chart always shows its grid.
                if (type == ChartType.RADAR && config.requireXAxis().visible) {
                    config.requireXAxis().showGrid = true
                }
                // Types in PRIORITY_TYPES are inserted at the front, so they come first in the
                // render order, and among them the one met later ends up first. For example, keys
                // LINE, BAR, WATERFALL give WATERFALL, BAR, LINE.
                if (PRIORITY_TYPES.contains(type)) {
                    types.add(0, type)
                } else {
                    types.add(type)
                }
            }
            config.requireLayout().renderOrder = types
        }

        // Scroll/overview settings
        (json["chart"] as? MutableMap<String, Any?>)?.let { chart ->
            (chart["scroll"] as? MutableMap<String, Any?>)?.let { scroll ->
                (scroll["overview"] as? MutableMap<String, Any?>)?.let { overview ->
                    if (overview["enabled"] == true) {
                        val data = overview["data"] as? MutableMap<String, Any?>
                        if (data != null) {
                            buildChart(data)
                        } else {
                            val newConfig = ChartConfig5()
                            newConfig.metadata = config.metadata
                            newConfig.layout = config.requireLayout()
                            newConfig.theme = config.theme
                            newConfig.applySeriesData(config.dataSet)
                            newConfig.requireXAxis().showTickLabels = false
                            newConfig.requireXAxis().showAxisLine = false
                            newConfig.requireXAxis().showLabel = false

                            config.yAxes.forEach { axis ->
                                val newAxis = Axis(axis.position)
                                newAxis.showTickLabels = false
                                newAxis.showLabel = false
                                newAxis.showAxisLine = false
                                newConfig.yAxes.add(newAxis)
                            }
                        }
                    }
                }
            }
        }

        // Chart margins
        (json["chart"] as? MutableMap<String, Any?>)?.let { chart ->
            val layout = config.requireLayout()

            // Chart margins are added to what is already there; for example gauge padding 8 plus
            // marginBottom 10 gives 8 plus the pixel value of 10.
            layout.marginBottom += ChartConstants.toPxFloat(((chart["marginBottom"] as? Number) ?: zero).toFloat())
            layout.marginTop += ChartConstants.toPxFloat(((chart["marginTop"] as? Number) ?: zero).toFloat())
            layout.marginLeft += ChartConstants.toPxFloat(((chart["marginLeft"] as? Number) ?: zero).toFloat())
            layout.marginRight += ChartConstants.toPxFloat(((chart["marginRight"] as? Number) ?: zero).toFloat())
        }

        return config
    }

    @Suppress("UNCHECKED_CAST")
    fun buildSeries(
        config: ChartConfig5, json: Map<String, Any?>?, colorIndex: Int, zIndex: Int, plotOptions: Map<String, Any?>
    ): DataSet2? {
        // Integer zero used for the default y column orders.
        val zero = 0
        // A missing seriesdata map gives an empty data set instead of null.
        if (json == null) return DataSet2()

        val typeValue = json["type"]
        // The top-level type is the fallback for series without a recognizable type of their own;
        // it is matched as given, without lowercasing.
        val mainType = parseChartType(typeValue.toString())

        // Each stack group must be a list and is copied into a mutable list; the same outer list
        // is later stored as both the initial and the current stack groups.
        val groups: ArrayList<MutableList<Any?>>? = (json["stackGroup"] as? List<*>)?.let { list ->
            ArrayList(list.map { (it as List<Any?>).toMutableList() })
        }

        val sets = ArrayList<DataGroup>() // series

        val chartDatas = json["chartdata"] as? MutableList<*>

        // Counters are reset here too, so placeholders restart at (0, 0) for each series build.
        nextX = 0
        nextY = 0

        chartDatas?.forEachIndexed { index, entry ->
            val data = entry as Map<String, Any?>
            // A series without a name is named by its position, for example "0".
            val seriesName = (data["seriesname"] as? String) ?: index.toString()

            var seriesType = data["type"]
            // The series type is lowercased before matching, so "PIE" is accepted here. A series
            // without a parseable type uses mainType, and the non-null assertion throws when that
            // is null too.
            val dataType = parseChartType(seriesType.toString().lowercase(Locale.ROOT))
                ?: mainType!!
            // Stacking is read from the raw series type, or from the top-level type when the
            // series has none.
            if (seriesType == null) seriesType = typeValue

            // Only these raw spellings mean stacked; for example "stkdbar" gives a stacked BAR,
            // while "bar" gives an unstacked one.
            val isStacked = when (seriesType.toString()) {
                "stkdbar", "10", "15", "stkdarea" -> true
                else -> false
            }

            // Options are created once per chart type, so the first series of a type decides its
            // stacked flag and z column.
            if (!config.layout.options.containsKey(dataType)) {
                val seriesOptions: AbstractStyleState = when (dataType) {
                    ChartType.DIAL -> GaugeStyle()
                    ChartType.PIE -> PieStyle()
                    ChartType.BAR -> {
                        BarOptions().apply { stacked = isStacked }
                    }
                    ChartType.MARIMEKKO -> {
                        BarOptions().apply { stacked = isStacked }
                    }
                    ChartType.LINE -> {
                        LineOptions().apply { stacked = isStacked }
                    }
                    ChartType.AREA -> {
                        AreaOptions().apply { stacked = isStacked }
                    }
                    ChartType.SCATTER -> {
                        ScatterOptions()
                    }
                    // Bubble, heat map, bubble pie and sankey options take the z column dataindex
                    // found in buildChart.
                    ChartType.BUBBLE ->
                        BubbleOptions().apply { zColumnIndex = zIndex }
                    ChartType.AREA_RANGE -> AreaRangeOptions()
                    ChartType.HEAT_MAP ->
                        HeatMapOptions().apply { zColumnIndex = zIndex }
                    ChartType.FUNNEL -> {
                        FunnelStyle()
                    }
                    ChartType.RADAR -> {
                        RadarOptions().apply {
                            stacked = isStacked
                        }
                    }
                    ChartType.PACKED_BUBBLE -> PackedBubbleStyle()
                    ChartType.WORD_CLOUD -> WordCloudOptions()
                    // Bubble pie also starts at data index 3, which its plot options may replace.
                    ChartType.BUBBLE_PIE ->
                        BubblePieOptions().apply { zColumnIndex = zIndex; dataIndex = 3 }
                    ChartType.GEO_HEATMAP -> GeoHeatmapSeries()
                    ChartType.WATERFALL -> {
                        WaterfallOptions().apply {
                            stacked = isStacked
                            // Waterfall cascades on data index 2 unless its plot options name
                            // another.
                            cascadeDataIndex = 2
                        }
                    }
                    ChartType.BOXPLOT -> {
                        BoxplotOptions().apply {
                            stacked = isStacked
                        }
                    }
                    ChartType.SUNBURST -> SunburstSeries()
                    ChartType.BAR_RANGE -> {
                        RangeBarOptions().apply { stacked = isStacked }
                    }
                    ChartType.SANKEY -> SankeySeries().apply { zColumnIndex = zIndex }
                    else -> {
                        Preconditions.fail()
                        return null
                    }
                }

                // Geo heat maps store colorIndex + 1 and other types colorIndex itself; with no
                // color column that is 0 and -1.
                seriesOptions.index = if (seriesOptions is GeoHeatmapSeries) {
                    colorIndex + 1
                } else {
                    colorIndex
                }

                config.layout.options[dataType] = seriesOptions
            }

            val colorString = data["color"] as? String
            // An explicit series color wins. Otherwise pie, funnel and sankey get the full default
            // palette, and other types one palette color by series position; with 8 colors, index
            // 10 would use color 2.
            val colorValues: ArrayList<ZDColor> = if (colorString != null) {
                arrayListOf(ColorParser.parseColor(colorString))
            } else {
                when (dataType) {
                    ChartType.PIE, ChartType.FUNNEL, ChartType.SANKEY -> ArrayList(DefaultPalette.colors.asList())
                    else -> arrayListOf(DefaultPalette.colors[index % DefaultPalette.colors.size])
                }
            }

            val columnOrder = data["yaxiscolumnorder"] as? List<*>
            // Column order defaults to [0, 0]. A single entry, which must be an Int, is doubled,
            // so [1] gives [1, 1]; longer lists are used as they are.
            val yValues: ArrayList<Any?> = if (columnOrder != null) {
                val values = ArrayList<Any?>(columnOrder)
                when {
                    values.isEmpty() -> arrayListOf<Any?>(zero, zero)
                    values.size == 1 -> arrayListOf<Any?>(values[0] as Int, values[0] as Int)
                    else -> values
                }
            } else {
                arrayListOf<Any?>(zero, zero)
            }

            val disabled = (data["disabled"] as? Boolean) ?: false

            val jarrays = data["data"] as? MutableList<*>
            val points = ArrayList<DataPoint>()

            if (jarrays != null) {
                when (dataType) {
                    // Each geo heat map row gets its first value repeated in front, so ["X", 5]
                    // becomes ["X", "X", 5]. Rows may also come nested one level deeper in groups,
                    // which are flattened; empty rows are skipped.
                    ChartType.GEO_HEATMAP -> {
                        val geoPoints = arrayListOf<PointData>()

                        val first = jarrays.firstOrNull() as? MutableList<*>
                        // Only the first row is checked to choose between the grouped and the flat
                        // form.
                        if (first?.firstOrNull() is MutableList<*>) {
                            jarrays.forEach { group ->
                                (group as List<*>).forEach { item ->
                                    val point = (item as MutableList<Any?>).toMutableList()
                                    if (point.isNotEmpty()) {
                                        point.add(0, point.first())
                                        geoPoints.add(PointData(point))
                                    }
                                }
                            }
                        } else {
                            jarrays.forEach { item ->
                                val list = item as? MutableList<*>
                                if (list != null && list.isNotEmpty()) {
                                    val point = ArrayList<Any?>(list)
                                    point.add(0, point.first())
                                    geoPoints.add(PointData(point))
                                }
                            }
                        }

                        points.addAll(geoPoints)
                    }
                    ChartType.PACKED_BUBBLE, ChartType.SUNBURST -> {
                        // These tree-shaped types pass the whole series map, so its "data" list
                        // becomes the top of the tree.
                        points.addAll(collectData(data))
                    }
                    else -> {
                        // Other types pass the data list itself, giving one point per row.
                        points.addAll(collectData(jarrays))
                    }
                }
            }

            // The group starts with fixed defaults: one default fill color, a default border
            // color, data label size 7 and a placeholder y column order. Most of these are
            // replaced below once the points are set.
            val vq = DataGroup()
            vq.colors = arrayListOf()
            vq.borderColors = arrayListOf<ZDColor>()
            vq.interactive = true
            vq.labelOffset = MPPointF()
            vq.visible = true
            vq.dataLabelFontSize = 7f
            vq.colors.add(ZDColor(140, 234, 255, 1.0))
            vq.borderColors.add(Colors.defaultColor)
            vq.name = seriesName
            vq.type = dataType
            vq.points = arrayListOf()
            vq.yColumnOrder = arrayListOf<Any?>(zero, zero)
            vq.startIndex = -1
            vq.endIndex = -1
            vq.labelStyles = HashMap()
            vq.pointStyles = HashMap()
            vq.points = points

            // Ranges and bounds are computed from the points right after they are assigned.
            vq.updateRanges()
            vq.updateRanges()
            vq.updateBounds()

            // Colors and column order replace the defaults only after the range step; border
            // colors keep their default.
            vq.colors = colorValues
            vq.yColumnOrder = yValues

            // disabled true hides the series but keeps it in the set.
            vq.visible = !disabled

            if (dataType == ChartType.DIAL) vq.showDataLabels = true

            // The chart-wide options key is the type's string form lowercased without underscores,
            // so with enum names BUBBLE_PIE gives "bubblepie", and radar maps to "web".
            val plotOptionsKey = dataType.toString().lowercase(Locale.ROOT).replace("_", "")
                .run { if (this == "radar") "web" else this }
            (plotOptions[plotOptionsKey] as? MutableMap<String, Any?>)?.let { op ->
                applySeriesStyle(op, vq, null)
            }

            (data["plotoptions"] as? MutableMap<String, Any?>)?.let { op ->
                applySeriesStyle(op, vq, vq.baseOptions)
            }

            // The per-series plotoptions were applied after the chart-wide ones, so their values
            // are written last.
            sets.add(vq)
        }

        // Every series is kept in JSON order; stack groups are attached only when present.
        return DataSet2(sets).apply {
            groups?.let {
                this.initialStackGroups = it
                this.stackGroups = it
            }
        }
    }
}
