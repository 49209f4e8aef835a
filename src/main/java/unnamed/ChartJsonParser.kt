/*
 * Turns a report's JSON payload, held as kotlinx.serialization trees, into prepared models for
 * rendering: a card snapshot, a widget input for text, bullet and dial layouts, and a chart
 * request with series, axes, drill and tooltip settings. buildWidget and buildChart are the two
 * entry points. buildWidget calls buildWidgetStyle. buildChart resolves the chart type first, then
 * passes it to buildSeries and buildDrillInfo, and reads column formats through buildFormat. Every
 * lookup goes through small null-tolerant getters that return null for a missing key or a JSON
 * value of the wrong kind, so each field is read through an elvis chain of alternate keys and
 * defaults. The object keeps no state between calls.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Stateless singleton. Every method reads only its arguments, so calls can be made in any order
 * and from any thread that owns its input trees.
 */
object ChartJsonParser {

    /**
     * Builds the summary snapshot that buildChart attaches to every chart request. The title, the
     * HTML content and the no-data flag each fall back through alternate keys, so this never fails
     * on a sparse payload.
     */
    fun buildCardModel(
        raw: RawPayload,
        root: JsonObject,
        chart: JsonObject,
        config: JsonObject?,
    ): DataSnapshot {
        val rootKeys = root.keys.toList()
        val chartKeys = chart.keys.toList()
        // The size of the config's "columns" array, or null when config or that array is missing.
        // It is a count, not a position, even though it is stored as yAxisIndex.
        val yAxis = getArray(config, "columns")?.size
        // A root with no keys at all also counts as no data; see isNoData.
        val noDataDetected = isNoData(root)

        // The chart title sits at chart.chart.title.text. When it is absent, root.formattedTitle
        // is used, and then an empty string.
        val layout = getObject(getObject(chart, "chart"), "title")
        val formattedTitle = getString(layout, "text")
            ?: getString(root, "formattedTitle")
            ?: ""

        // Prefers htmlCardContent over content. The snapshot always gets a non-null string.
        val htmlCardContent = getString(root, "htmlCardContent")
            ?: getString(root, "content")
            ?: ""

        // The whole root is wrapped as content, so consumers can still reach keys that this method
        // does not pick out.
        return DataSnapshot(
            payload = raw,
            rootKeys = rootKeys,
            chartKeys = chartKeys,
            yAxisIndex = yAxis,
            noDataDetected = noDataDetected,
            formattedTitle = formattedTitle,
            htmlCardContent = htmlCardContent,
            content = JsonElementWrapper(root),
        )
    }

    /**
     * Maps free-form type names to ChartType2 by matching a normalised key. The type is trimmed,
     * lower-cased and stripped of spaces, underscores and hyphens, so "Smooth Line", "smooth_line"
     * and "smooth-line" all become "smoothline". The subtype is only trimmed and lower-cased, and
     * it matters only for column and bar. For example, type "Column" with subtype "StackedPercent"
     * gives key "column", and because "stackedpercent" contains "stack" the result is Stacked. An
     * empty subtype gives Bar.
     */
    fun resolveChartType(type: String, subtype: String, typeClass: ChartTypeClass): ChartType2 {
        val key = type.trim().lowercase(Locale.ROOT).replace(" ", "").replace("_", "").replace("-", "")
        val sub = subtype.trim().lowercase(Locale.ROOT)

        return when (key) {
            "column" -> if (sub.contains("stack")) ChartType2.Stacked else ChartType2.Bar
            "bar" -> if (sub.contains("stack")) ChartType2.Stacked else ChartType2.Bar
            "stacked" -> ChartType2.Stacked
            "line" -> ChartType2.Line
            "smoothline" -> ChartType2.SmoothLine
            "stepline" -> ChartType2.StepLine
            "area" -> ChartType2.Area
            "sarea" -> ChartType2.SArea
            "donut", "doughnut" -> ChartType2.Donut
            "pie" -> ChartType2.Pie
            "funnel" -> ChartType2.Funnel
            "combo" -> ChartType2.Combo
            "wordcloud", "word" -> ChartType2.Word
            "scattered", "scatter" -> ChartType2.Scatter
            "bubble" -> ChartType2.Bubble
            "bubblepie" -> ChartType2.BubblePie
            "geobubblepie", "zageobubblepie" -> ChartType2.GeoBubblePie
            "geobubble", "zageobubble", "mapbubble" -> ChartType2.GeoBubble
            "geoscatter", "zageoscatter" -> ChartType2.GeoScatter
            "geoheatmap", "zageoheatmap" -> ChartType2.GeoHeatMap
            "zageofilled", "geofilled" -> ChartType2.GeoFilled
            "geopie", "zageopie" -> ChartType2.GeoPie
            "map" -> ChartType2.GeoBubble
            "webfill" -> ChartType2.WebFill
            "arearange" -> ChartType2.AreaRange
            "arearangestepped" -> ChartType2.AreaRangeStepped
            "vpercentbar" -> ChartType2.VPercentBar
            "horizontalbar", "hbar" -> ChartType2.HBar
            "web" -> ChartType2.Web
            "heatmap" -> ChartType2.HeatMap
            "halfdonut" -> ChartType2.HalfDonut
            "packedbubble" -> ChartType2.PackedBubble
            "semipie" -> ChartType2.SemiPie
            "conversionbar" -> ChartType2.ConversionBar
            "grouped" -> ChartType2.Grouped
            else -> {
                // Reached only when the key matches none of the names above. BarType, PieType,
                // AreaType and BubbleType are compared by equality. The other classes are matched
                // with is, so their subclasses also land on the listed type. Any other class
                // throws.
                when (typeClass) {
                    BarType -> ChartType2.Bar
                    is StackedBarType -> ChartType2.Stacked
                    is LineType -> ChartType2.Line
                    PieType -> ChartType2.Pie
                    AreaType -> ChartType2.Area
                    is ScatterType -> ChartType2.Scatter
                    BubbleType -> ChartType2.Bubble
                    is Geo -> ChartType2.GeoBubble
                    // Only the chart types above reach here (ChartTypeClass is open to the Java singletons).
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Builds the input for a single-value widget: text cards (LAYOUT 1 to 6), bullet (7), dial (8)
     * and full dial (9). Value, label and title come from chart notes, then root keys, then
     * variables. Bullet data and the text card each come from a nested object or from flat root
     * keys. Styling is added only for layouts 7 to 9.
     */
    fun buildWidget(
        errorMeta: ErrorMeta,
        payload: RawPayload,
        root: JsonObject,
        dataManager: ReportDataManager,
    ): Widget {
        // Notes may sit on the root or inside root.chartJSON. The first one found wins.
        val notes = getObject(root, "notes")
            ?: getObject(getObject(root, "chartJSON"), "notes")
        // Only the first object in notes.chartValues is used. A missing array, an empty array, or
        // a non-object first entry all give null.
        val chartValue = getChartValues(notes)
        // The upper-case key is tried before the lower-case one.
        val variables = getObject(root, "VARIABLES") ?: getObject(root, "variables")
        val widgetConfigProps = getObject(root, "widgetConfigProps")

        // A LAYOUT that is not an integer falls back to the layout carried by errorMeta.
        val layoutValue = getInteger(root, "LAYOUT") ?: errorMeta.layout
        // Value priority: chartValues[0].value, then root.value, then the first entry of
        // VARIABLES.VALUE, then an empty string. Numbers come back as their JSON text, so 42
        // becomes "42".
        val valueText = chartValue?.let { getStringValue(it, "value") } ?: getStringValue(root, "value")
            ?: getValueFromVariables(variables)
            ?: ""
        // The label falls back to errorMeta.details.name when neither notes nor root carry one.
        val labelText = chartValue?.let { getString(it, "label") } ?: getString(root, "label") ?: errorMeta.details.name
        val titleText = getString(root, "title")

        // The nested bullet object may be named bulletData or bullet. Inside it, each field also
        // accepts the flat Bullet* key name.
        val bulletSource = getObject(root, "bulletData") ?: getObject(root, "bullet")
        // Range entries are kept as text. Any non-null primitive becomes its JSON content, and
        // objects, arrays and nulls are dropped. buildWidgetStyle later parses these strings back
        // to numbers.
        val bulletData = bulletSource?.let {
            PreparedBulletData(
                value = getStringValue(it, "value") ?: getStringValue(it, "BulletValue"),
                target = getStringValue(it, "target") ?: getStringValue(it, "BulletTarget"),
                bulletType = getInteger(it, "type") ?: getInteger(it, "BulletType"),
                withTarget = getBoolean(it, "withTarget") ?: getBoolean(it, "BulletWithTarget") ?: false,
                ranges = getArray(it, "ranges")?.let { a ->
                    a.mapNotNull { el ->
                        asString(el) ?: asDouble(el)?.toString()
                    }
                } ?: emptyList(),
                maxRangeValue = getStringValue(it, "maxRange"),
            )
        } ?: if (root.containsKey("BulletValue") || root.containsKey("BulletTarget")) {
            // Without a nested object, bullet data is built from flat root keys only when
            // BulletValue or BulletTarget is present. Ranges then come from bulletRangesForCharts,
            // and there is never a max range.
            PreparedBulletData(
                value = getStringValue(root, "BulletValue"),
                target = getStringValue(root, "BulletTarget"),
                bulletType = getInteger(root, "BulletType"),
                withTarget = getBoolean(root, "BulletWithTarget") ?: false,
                ranges = getArray(root, "bulletRangesForCharts")?.let { a ->
                    a.mapNotNull { el ->
                        asString(el) ?: asDouble(el)?.toString()
                    }
                } ?: emptyList(),
                maxRangeValue = null,
            )
        } else {
            // No bullet source at all: bulletData stays null, so buildWidgetStyle falls back to
            // DATA for its ranges.
            null
        }

        // Takes the val of the first ZAWidgetKeyValue entry whose key is widget.backgroundColor
        // and whose val is a string or number. Entries without a usable val are skipped and the
        // search continues.
        val backgroundHex = if (widgetConfigProps != null) {
            getArray(widgetConfigProps, "ZAWidgetKeyValue")?.firstNotNullOfOrNull { el ->
                val obj = asObject(el) ?: return@firstNotNullOfOrNull null
                if (getString(obj, "key") == "widget.backgroundColor") getString(obj, "val") else null
            }
        } else {
            null
        }

        // An explicit title wins; otherwise the label doubles as the title.
        val titleSafe = titleText ?: labelText
        // Maps the numeric layout to a visual mode. For example, LAYOUT 8 gives Dial, and a LAYOUT
        // of 0 or 12 gives None.
        val layoutMode = when (layoutValue) {
            in 1..6 -> ChartType2.TextCard
            7 -> ChartType2.Bullet
            8 -> ChartType2.Dial
            9 -> ChartType2.FullDial
            else -> ChartType2.None
        }

        // Both key casings are accepted; null when neither holds an integer.
        val widgetType = getInteger(root, "WidgetType") ?: getInteger(root, "widgetType")
        // Defaults to true here, while the text card fallback below needs an explicit true.
        val isTextCardSupported = getBoolean(root, "isTextCardSupported") ?: true
        // With no explicit flag, the widget counts as having data whenever the resolved value text
        // is not blank.
        val isWidgetWithData = getBoolean(root, "isWidgetWithData") ?: valueText.isNotBlank()

        // Axis formats are built only for bullet and dial layouts with a non-empty DATA array.
        // Metadata may sit on the root or in chartJSON. Columns that are not objects, or that have
        // no recognised datatype, yield no format and are dropped.
        val axisSeries = if (layoutValue in 7..9 && getArray(root, "DATA").orEmpty().isNotEmpty()) {
            val metadata = getObject(root, "metadata") ?: getObject(getObject(root, "chartJSON"), "metadata")
            getArray(metadata, "columns").orEmpty()
                .mapNotNull { asObject(it) }
                .mapNotNull { column ->
                    buildFormat(column, FormatTarget.VALUE)?.let { SeriesAxisFormat(it) }
                }
        } else {
            emptyList()
        }

        // The VALUE and KEY variable objects are passed on wrapped and unparsed; they are null
        // when absent or not objects.
        val valueVariable = getObject(variables, "VALUE")?.let { JsonElementWrapper(it) }
        val keyVariable = getObject(variables, "KEY")?.let { JsonElementWrapper(it) }

        // The text card config is taken from the root first, then from widgetConfigProps.
        val textCardSource = getObject(root, "textCard")
            ?: if (widgetConfigProps != null) getObject(widgetConfigProps, "textCard") else null

        // Each text card field falls back to the widget-level label or value, empty strings,
        // false, or null, so a bare {} still produces a complete card.
        val textCardSection = textCardSource?.let {
            TextCard(
                title = getString(it, "title") ?: labelText,
                value = getStringValue(it, "value") ?: valueText,
                topText = getString(it, "topText") ?: "",
                bottomText = getString(it, "bottomText") ?: "",
                isArrowEnabled = getBoolean(it, "isArrowEnabled") ?: false,
                isTopTextEnabled = getBoolean(it, "isTopTextEnabled") ?: false,
                isBottomTextEnabled = getBoolean(it, "isBottomTextEnabled") ?: false,
                positiveIconType = getInteger(it, "positiveIconType"),
                negativeIconType = getInteger(it, "negativeIconType"),
            )
        } ?: if (getBoolean(root, "isTextCardSupported") == true) {
            // Without a textCard object, a plain card is made only when isTextCardSupported is
            // literally true. A missing flag gives no card, unlike the default of true used for
            // isTextCardSupported above.
            TextCard(
                title = labelText,
                value = valueText,
                topText = "",
                bottomText = "",
                isArrowEnabled = false,
                isTopTextEnabled = false,
                isBottomTextEnabled = false,
                positiveIconType = null,
                negativeIconType = null,
            )
        } else {
            null
        }

        // JsonNull stands in when there are no config props, so the wrapper is never built on a
        // null.
        val widgetConfigWrapper = JsonElementWrapper(widgetConfigProps ?: JsonNull)
        // Returns null for layouts outside 7 to 9, and also when no numeric ranges can be found.
        val widgetStyle = buildWidgetStyle(root, layoutValue, bulletData, backgroundHex)
        // Chart attributes are attached only when the data manager has a template. The attribute
        // JSON is the literal "{}".
        val template = dataManager.template
        val commonAttributes = CommonWidgetData(
            chartAttributes = template?.let { ChartConfig("{}", it, true) },
        )

        // Arguments are positional and several are Strings or nullable, so their order must match
        // the PreparedWidgetInput constructor exactly. A swap would compile and silently mix up
        // fields.
        val input = PreparedWidgetInput(
            errorMeta,
            payload,
            valueText,
            labelText,
            titleSafe,
            layoutValue,
            layoutMode,
            widgetType,
            isTextCardSupported,
            isWidgetWithData,
            bulletData,
            axisSeries,
            valueVariable,
            keyVariable,
            backgroundHex,
            textCardSection,
            widgetConfigWrapper,
            widgetStyle,
            commonAttributes,
        )

        return Widget(input)
    }

    /**
     * A chart report's prepared input from its data: root's chartJSON (chart axes and plot options, metadata axes
     * and columns, seriesdata) and chartMetaInfo (selected graph, drill details, axis details). The metadata's
     * columns are the format list; each entry of its "y" list is one y axis, holding the series whose column order
     * names it.
     */
    fun buildChart(errorMeta: ErrorMeta, payload: RawPayload, root: JsonObject): ChartRequest {
        // chartJSON holds chart, metadata and seriesdata. chartMetaInfo holds the selected graph,
        // drill details and axis details.
        val chart = getObject(root, "chartJSON")
        val info = getObject(root, "chartMetaInfo")
        val metadata = getObject(chart, "metadata")
        val config = getObject(metadata, "axes")
        // Copied into an ArrayList because buildSeries and buildTooltip take that type. Non-object
        // column entries are dropped.
        val columns = ArrayList(getArray(metadata, "columns").orEmpty().mapNotNull { asObject(it) })
        val axes = getObject(getObject(chart, "chart"), "axes")
        val selected = getObject(info, "chartSelectedEl")
        // The selected graph and subtype from chartMetaInfo take priority over the ones in
        // errorMeta. errorMeta.chartType serves as the class fallback inside resolveChartType.
        val type = resolveChartType(
            getString(selected, "selectedGraph") ?: errorMeta.details.graphType,
            getString(selected, "subGraphType") ?: errorMeta.details.graphSubType,
            errorMeta.chartType,
        )
        // These plot options are passed as buildSeries' isLine argument. buildSeries reads its
        // bar, line, area and bubblepie sections and each type's datalabels from them.
        val plotOptions = getObject(getObject(getObject(chart, "chart"), "plot"), "plotoptions")
        // Empty extra indexes and computingMeasureConfig = false mean no series gets dial axis
        // formats or extra label columns on this path.
        val seriesResult = buildSeries(root, chart, config, columns, type, emptyList(), ArrayList(), plotOptions, info, false)
        // The x column is the column whose position is the first integer in axes.x. It is null
        // when that list is empty or the position is out of range.
        val xColumn = getIntegerList(config, "x").firstOrNull()?.let { columns.getOrNull(it) }
        val xDataType = getDataType(xColumn)
        val xAxis = getObject(axes, "xaxis")
        // Each entry of axes.y is one y axis. An array entry uses its first element as the column
        // position. For example, y = [[2,3],4] gives axis 0 on column 2 and axis 1 on column 4.
        // The title comes from chart.axes.yaxis at the same index, else an empty string.
        val yAxes = getArray(config, "y").orEmpty().mapIndexed { index, y ->
            val column = (if (y is JsonArray) y.firstOrNull() else y)?.let { asInteger(it) }?.let { columns.getOrNull(it) }
            ZDYAxis(
                title = getString(getObject(getArray(axes, "yaxis")?.getOrNull(index)?.let { asObject(it) }, "label"), "text") ?: "",
                index = index,
                dataType = getDataType(column),
                dataIndex = getInteger(column, "dataindex"),
                valueFormat = buildFormat(column, FormatTarget.AXIS),
                scaleType = resolveScaleType(column, getDataType(column), false),
                series = seriesResult.series.filter { index in it.dataIndexes },
            )
        }
        // The snapshot receives the metadata as its config, so its yAxisIndex is the metadata's
        // column count. The data label and stack sum flags are true when any series has them
        // enabled.
        return ChartRequest(
            ZDPreparedChartInput(
                meta = errorMeta,
                rawPayload = payload,
                reportType = errorMeta.chartType,
                visualType = type,
                dataSnapshot = buildCardModel(payload, root, chart ?: JsonObject(emptyMap()), metadata),
                series = seriesResult.series,
                xAxis = ChartXAxis(
                    title = getString(getObject(xAxis, "label"), "text") ?: "",
                    dataType = xDataType,
                    dataIndex = getInteger(xColumn, "dataindex"),
                    categories = getArray(xAxis, "categories")?.mapNotNull { asString(it) },
                    valueFormat = buildFormat(xColumn, FormatTarget.AXIS),
                    scaleType = resolveScaleType(xColumn, xDataType, false),
                ),
                yAxis = yAxes,
                isMultiY = getBoolean(selected, "isMultiY") ?: false,
                shouldShowDataLabel = seriesResult.hasPerSeries,
                showStackSum = seriesResult.hasFormatSeries,
                rotated = getBoolean(axes, "rotated"),
                drillInfo = buildDrillInfo(info, root, type),
                tooltip = buildTooltip(root, config, columns),
            ),
        )
    }

    /**
     * Collects drill state. When called from buildChart, the first argument is chartMetaInfo,
     * which supplies breadcrumbs, drillDet and DrillPath. The second is the report root, which
     * supplies fallbacks for level, label, path and drill columns.
     */
    fun buildDrillInfo(
        root: JsonObject?,
        chart: JsonObject?,
        chartType: ChartType2,
    ): DrillInfo2 {
        // Non-object breadcrumbs are skipped. Missing fields become level 0 and empty strings.
        val breadcrumbs = getArray(root, "drillBrdCrmbMdl").orEmpty().mapNotNull { entry ->
            val obj = asObject(entry) ?: return@mapNotNull null
            DrillBreadcrumb(
                level = getInteger(obj, "drillLevel") ?: 0,
                displayValue = getString(obj, "dispVal") ?: "",
                value = getString(obj, "value") ?: "",
            )
        }
        val drillDet = getObject(root, "drillDet")
        val rawDrillCriteria = getString(drillDet, "critInfo")
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, a"b\c becomes a\"b\\c.
        val drillCriteria = rawDrillCriteria?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        // True when the drill path's axis label is "X", or "Y" on a horizontal chart type. A
        // missing DrillPath or label gives false.
        var currentDrillLevel = getObject(root, "DrillPath")?.let { getString(it, "axisLabel") }.let { axis ->
            if (axis == "X" || (chartType.isHorizontal() && axis == "Y")) {
                true
            } else {
                false
            }
        }
        // With drill criteria present, the level is drillDet.drillLevel plus one, or 1 when that
        // is missing. Otherwise the fallback object's drillLevel is used as is, and may be null.
        val drillLevel = if (drillCriteria != null) {
            (getInteger(drillDet, "drillLevel") ?: 0) + 1
        } else {
            getInteger(chart, "drillLevel")
        }
        // The deepest breadcrumb's display value wins over the fallback DrillLabel.
        val drillLabel = breadcrumbs.lastOrNull()?.displayValue ?: getString(chart, "DrillLabel")
        // The escaped criteria take priority over the fallback drillPath.
        val drillPath = drillCriteria ?: getString(chart, "drillPath")
        // drillDet is checked first, then the fallback object, then false.
        val isNextDrillAllowed = getBoolean(drillDet, "isNextDrillAllowed")
            ?: getBoolean(chart, "isNextDrillAllowed")
            ?: false

        // Each drill column is parsed only when present as an object; see parseDrillColumn for the
        // field defaults.
        val defaultDrillColumn = getObject(chart, "lbldefdrillCol")?.let { parseDrillColumn(it) }
        val clrDefaultDrillColumn = getObject(chart, "clrdefdrillCol")?.let { parseDrillColumn(it) }
        // Each drillability flag defaults to false when drillDet or the key is missing.
        val isChartDrillable = getBoolean(drillDet, "isChartDrillable") ?: false
        val isXYDrillable = getBoolean(drillDet, "isXYDrillable") ?: false
        val isClrDrillable = getBoolean(drillDet, "isClrDrillable") ?: false
        val isXYDynDrillable = getBoolean(drillDet, "isXYDynDrillable") ?: false
        val isClrDynDrillable = getBoolean(drillDet, "isClrDynDrillable") ?: false

        return DrillInfo2(
            drillLevel = drillLevel,
            drillLabel = drillLabel,
            drillPath = drillPath,
            isNextDrillAllowed = isNextDrillAllowed,
            breadcrumbs = breadcrumbs,
            axisDrillColumn = defaultDrillColumn,
            colorDrillColumn = clrDefaultDrillColumn,
            isChartDrillable = isChartDrillable,
            isXYDrillable = isXYDrillable,
            isClrDrillable = isClrDrillable,
            isXYDynDrillable = isXYDynDrillable,
            isClrDynDrillable = isClrDynDrillable,
            isAxisDrillable = currentDrillLevel,
        )
    }

    /**
     * Builds colours, range markers and value/label settings for bullet and dial widgets
     * (chartType 7 to 9). Defaults are derived from the background colour. Then ZAWidgetKeyValue
     * overrides are applied, then ZAWidgetConfig property overrides, and finally the markers are
     * reordered by range value. Later steps overwrite earlier ones, so this order sets precedence.
     */
    fun buildWidgetStyle(
        root: JsonObject,
        chartType: Int,
        bulletData: PreparedBulletData?,
        backgroundHex: String?,
    ): WidgetItem? {
        // Text cards and unknown layouts get no widget style at all.
        if (chartType !in 7..9) return null
        val data = getArray(root, "DATA")
        // Bullet range strings that do not parse as numbers are dropped.
        val rangePrefixes = bulletData?.ranges?.mapNotNull { it.toDoubleOrNull() } ?: emptyList()
        // DATA[2], when it is an array, holds range values as numbers or numeric strings.
        val dataRanges = (data?.getOrNull(2) as? JsonArray)
            ?.mapNotNull { el -> asDouble(el) ?: asString(el)?.toDoubleOrNull() }
            ?: emptyList()
        // Bullet ranges win whenever at least one of them parses. Otherwise the DATA ranges are
        // used.
        val ranges = rangePrefixes.ifEmpty { dataRanges }
        // With no numeric ranges from either source there is nothing to draw, so no style is
        // returned.
        if (ranges.isEmpty()) return null

        // The value to place among the ranges comes from the bullet value, then DATA[1], then 0.0.
        // It later selects the range whose colour the value text may take.
        val maxRange = bulletData?.value?.toDoubleOrNull()
            ?: data?.getOrNull(1)?.let { asDouble(it) ?: asString(it)?.toDoubleOrNull() }
            ?: 0.0

        val baseColorWrapper = backgroundHex?.let { ColorParser.parseHexColor(it) }
        val baseColor = baseColorWrapper
        // This copy keeps the source order until sorted further down. The pairing of ranges with
        // marker colours relies on that order.
        val sortedRanges = ArrayList(ranges)
        // Read as text and parsed, so both 9 and "9" work. A missing or non-numeric LAYOUT gives
        // 0, which is treated as outside 7 to 9 when markers are placed.
        val layoutFromRoot = getString(root, "LAYOUT")?.toIntOrNull() ?: 0
        val defaultLevelMarker = listOf("#05B6B9", "#06CDD1", "#1FE4E8", "#66EBEE", "#A0F4F6", "#C5F8F9")
        // Six level shades of the background colour. Dark backgrounds get positive deltas and
        // light ones negative, so the steps run 24, 18, 14, 10, 8, 4 with the background's sign.
        // Without a parsable background, the fixed default palette is used.
        val levelMarker = if (baseColor != null) {
            val isDark = baseColor.isDark()
            val sign = if (isDark) 1.0 else -1.0
            listOf(24.0, 18.0, 14.0, 10.0, 8.0, 4.0).map { delta ->
                delta * sign
            }.map { ColorUtils.shadeColor(baseColor, it, false) }.map { it.toHexString() }
        } else {
            defaultLevelMarker
        }

        // Null when no background colour parsed. This value seeds both the font colour and the
        // value colour.
        val textColor = baseColorWrapper?.let { ShapeRenderer.classify(it) }
        val valueColor = TextAlignment6.Center
        // The legend colour is a fixed colour when there is no background or the background is
        // exactly #202020 or #FFFFFF, ignoring case. Otherwise it is the background shaded by 35
        // in the direction chosen by its darkness.
        val labelColor = baseColorWrapper?.let {
            when {
                it.toHexString().equals("#202020", true) -> ZDColor(71, 129, 180)
                it.toHexString().equals("#FFFFFF", true) -> ZDColor(71, 129, 180)
                else -> ColorUtils.shadeColor(it, 35.0 * if (it.isDark()) 1.0 else -1.0, false)
            }
        } ?: ZDColor(71, 129, 180)
        // The target colour uses the same ±35 shade of the background, with a fixed fallback when
        // none parsed.
        val dataLabelsColor = baseColorWrapper?.let { ColorUtils.shadeColor(it, 35.0 * if (it.isDark()) 1.0 else -1.0, false) }
            ?: ZDColor(255, 0, 20)

        // Starts with value-unit display allowed and an empty parameter string.
        var bgVud = WidgetVUDData(true, "")
        val widgetConfigProps = getObject(root, "widgetConfigProps")
        val zaWidgetConfig = getArray(widgetConfigProps, "ZAWidgetConfig")

        // The last SHOWVALUEAS/LEGEND/OPERATION entry decides how the value is shown
        var showValueAs = ""
        // Only entries with CINFOKEY SHOWVALUEAS, POSITION LEGEND and POSITIONKEY OPERATION are
        // considered; their VALUE is the display mode.
        zaWidgetConfig?.forEach { item ->
            val obj = item as? JsonObject ?: return@forEach
            val cinfoKey = getString(obj, "CINFOKEY")
            val positionKey = getString(obj, "POSITION")
            val operation = getString(obj, "POSITIONKEY")
            val value = getString(obj, "VALUE")
            if (cinfoKey == "SHOWVALUEAS" && positionKey == "LEGEND" && operation == "OPERATION") {
                showValueAs = value ?: ""
            }
        }

        // A constant display turns value-unit data off and keeps the empty parameter string.
        if (showValueAs == "CONSTANT") {
            bgVud = WidgetVUDData(false, bgVud.paramString)
        } else {
            // Finds the zacf key whose AXISTYPE is YAXIS. If several match, the last one in key
            // order wins. Its add-on type is read from ZAViewColInst.YAXIS.
            val zaf = getObject(root, "ZAF")
            val zacf = getObject(zaf, "zacf")
            var dataIndex = ""
            var addonType = ""
            zacf?.keys?.forEach { key ->
                if (getString(getObject(zacf, key), "AXISTYPE") == "YAXIS") {
                    addonType = getString(
                        getObject(getObject(root, "ZAViewColInst"), "YAXIS"),
                        "addontype",
                    ) ?: ""
                    dataIndex = key
                }
            }

            if (dataIndex.isNotEmpty()) {
                // A unit parameter is built only for the listed display modes. Any other mode
                // stores a null parameter but keeps the allowed flag.
                val unitName = if (showValueAs in listOf("MIN", "MAX", "LATEST", "PREVIOUS", "PERCENTOFPREV", "DIFFOFPREV")) {
                    val valueCol = getArray(root, "DATA")
                    // For ABSDATECATEGORICAL, the last DATA element is used, and objects or arrays
                    // are rendered as JSON text. Otherwise the first DATA element is used when it
                    // is a primitive.
                    val colData = if (addonType.isNotEmpty() && addonType == "ABSDATECATEGORICAL") {
                        valueCol?.lastOrNull()?.let { el ->
                            asString(el) ?: (el as? JsonObject)?.toString() ?: (el as? JsonArray)?.toString()
                        }
                    } else {
                        valueCol?.firstOrNull()?.let { el -> asString(el) }
                    }
                    // For example, dataIndex "12" and colData "a-b" give "-WID-12-P-a&hyp;b". A
                    // null colData gives "-WID-12-P-&hyp;&hyp;NULL&hyp;&hyp;", and an empty one
                    // gives "-WID-12-P-".
                    buildString {
                        append("-WID-")
                        append(dataIndex)
                        append("-P-")
                        append(
                            if (colData == null) {
                                "&hyp;&hyp;NULL&hyp;&hyp;"
                            } else if (colData.isNotEmpty()) {
                                colData.replace("-", "&hyp;")
                            } else {
                                ""
                            },
                        )
                    }
                } else {
                    null
                }
                bgVud = WidgetVUDData(bgVud.isVUDAllowed, unitName)
            }
        }

        // A light shadow on dark backgrounds and a dark one on light backgrounds, both at 0.15
        // alpha. Null without a background.
        val labelShadow = baseColorWrapper?.let {
            if (it.isDark()) ZDColor(255, 255, 255, 0.15) else ZDColor(0, 0, 0, 0.15)
        }

        // Baseline style. The marker lists are empty here and are filled only in the final copy.
        // labelColor stays null unless a LEGEND/LABEL property sets it.
        var widgetStyle = WidgetItem(
            alignment = valueColor,
            labelColor = null,
            fontColor = textColor,
            rangeMarker = emptyList(),
            rangeMarkerSplit = emptyList(),
            backgroundColor = ZDColor.Default,
            legendColor = labelColor,
            targetColor = dataLabelsColor,
            bulletStyle = BorderStyle2.Solid,
            valueColor = textColor,
            valueData = bgVud,
            dataLabelsShow = true,
            minMaxLabelsShow = false,
            targetLabelEnabled = false,
            annotationText = null,
            labelShadow = labelShadow,
        )

        // Maps a displayed marker slot to a configured colour. Config index 0 goes to slot 5, and
        // indexes 1 to 5 go to slots 0 to 4. Insertion order does not matter because slots are
        // read by key.
        val levelMarkerColors = LinkedHashMap<Int, String>()
        // Set only by color[0]. It makes the slot-5 colour move to the last range's position
        // further down.
        var hasXtraColor = false

        // Each recognised key overwrites the current style, so a repeated key takes its last
        // value. Unknown keys are ignored.
        getArray(widgetConfigProps, "ZAWidgetKeyValue")?.forEach { item ->
            val keyValue = item as? JsonObject ?: return@forEach
            val key = getString(keyValue, "key") ?: return@forEach
            val rawValue = getString(keyValue, "val")
            val value = rawValue ?: ""
            when (key) {
                "widget.backgroundColor" -> {
                    // An unparsable background falls back to ZDColor.Default, not to the base
                    // colour used for the markers.
                    widgetStyle = widgetStyle.copy(backgroundColor = ColorParser.parseHexColor(value) ?: ZDColor.Default)
                }
                "widget.fontColor" -> {
                    // An unparsable font colour keeps the current one. The value colour follows
                    // the new font colour only while it still equals the initial text colour.
                    val color = ColorParser.parseHexColor(value) ?: widgetStyle.fontColor
                    widgetStyle = widgetStyle.copy(fontColor = color)
                    if (widgetStyle.valueColor == textColor) widgetStyle = widgetStyle.copy(valueColor = widgetStyle.fontColor)
                }
                "chart.plot.plotoptions.bullet.targetMarker.dashStyle" -> {
                    // The raw, possibly null value goes straight to BorderStyle2.fromName.
                    widgetStyle = widgetStyle.copy(bulletStyle = BorderStyle2.fromName(rawValue))
                }
                "chart.plot.plotoptions.bullet.targetMarker.label.enabled" -> {
                    // Only the exact string "true" enables the label; any other value disables it.
                    widgetStyle = widgetStyle.copy(targetLabelEnabled = rawValue == "true")
                }
                "chart.plot.plotoptions.bullet.levelMarker.color[0]" -> {
                    // An unparsable colour falls back to the palette shade for the same slot.
                    levelMarkerColors[5] = ColorParser.parseColor(value)?.toHexString() ?: levelMarker[5]
                    hasXtraColor = true
                }
                "chart.plot.plotoptions.bullet.levelMarker.color[1]" -> {
                    levelMarkerColors[0] = ColorParser.parseColor(value)?.toHexString() ?: levelMarker[0]
                }
                "chart.plot.plotoptions.bullet.levelMarker.color[2]" -> {
                    levelMarkerColors[1] = ColorParser.parseColor(value)?.toHexString() ?: levelMarker[1]
                }
                "chart.plot.plotoptions.bullet.levelMarker.color[3]" -> {
                    levelMarkerColors[2] = ColorParser.parseColor(value)?.toHexString() ?: levelMarker[2]
                }
                "chart.plot.plotoptions.bullet.levelMarker.color[4]" -> {
                    levelMarkerColors[3] = ColorParser.parseColor(value)?.toHexString() ?: levelMarker[3]
                }
                "chart.plot.plotoptions.bullet.levelMarker.color[5]" -> {
                    levelMarkerColors[4] = ColorParser.parseColor(value)?.toHexString() ?: levelMarker[4]
                }
                "chart.plot.plotoptions.bullet.datalabels.show" -> {
                    widgetStyle = widgetStyle.copy(dataLabelsShow = rawValue == "true")
                }
                "legend.colors" -> {
                    // Uses the general colour parser rather than the hex one, and keeps the
                    // current legend colour on failure.
                    widgetStyle = widgetStyle.copy(legendColor = ColorParser.parseColor(value) ?: widgetStyle.legendColor)
                }
                "chart.plot.plotoptions.bullet.targetMarker.color" -> {
                    widgetStyle = widgetStyle.copy(targetColor = ColorParser.parseHexColor(value) ?: widgetStyle.targetColor)
                }
                "notes.chartValues.annotation.text" -> {
                    widgetStyle = widgetStyle.copy(annotationText = rawValue)
                }
                "chart.plot.plotoptions.dial.minmaxlabels.show" -> {
                    widgetStyle = widgetStyle.copy(minMaxLabelsShow = rawValue == "true")
                }
            }
        }

        // Second pass over ZAWidgetConfig, run after the key/value pass, so label alignment, label
        // colour and value colour set here win. Entries are skipped unless hasZAWidgetProperty is
        // true.
        zaWidgetConfig?.forEach { item ->
            val obj = item as? JsonObject ?: return@forEach
            val order = getString(obj, "POSITION") ?: ""
            val orderKey = getString(obj, "POSITIONKEY") ?: ""
            // Accepts a JSON boolean or the strings "true"/"false". Anything else counts as false.
            val hasProps = asBooleanLoose(obj["hasZAWidgetProperty"]) ?: false
            if (!hasProps) return@forEach

            getArray(obj, "ZAWidgetProperty")?.forEach { propItem ->
                val prop = propItem as? JsonObject ?: return@forEach
                when {
                    order == "LEGEND" && orderKey == "LABEL" -> {
                        // A missing TEXTALIGN means center. Any value other than "center" or
                        // "left" means Right.
                        val alignText = getString(prop, "TEXTALIGN") ?: "center"
                        widgetStyle = widgetStyle.copy(
                            alignment = when (alignText) {
                                "center" -> TextAlignment6.Center
                                "left" -> TextAlignment6.Left
                                else -> TextAlignment6.Right
                            },
                        )
                        // "-1" marks that no colour is set. A colour that is set but unparsable
                        // stores a null label colour.
                        val colorHex = getString(prop, "COLOR") ?: "-1"
                        if (colorHex != "-1") {
                            widgetStyle = widgetStyle.copy(labelColor = ColorParser.parseColor(colorHex))
                        }
                    }
                    // The value colour override applies only when the root LAYOUT is 9. An
                    // unparsable colour falls back to the current font colour.
                    order == "LEGEND" && orderKey == "VALUE" && layoutFromRoot == 9 -> {
                        val colorHex = getString(prop, "COLOR") ?: "-1"
                        if (colorHex != "-1") {
                            val color = ColorParser.parseColor(colorHex) ?: widgetStyle.fontColor
                            widgetStyle = widgetStyle.copy(valueColor = color)
                        }
                    }
                }
            }
        }

        // Six markers for slots 0 to 5, built from the configured slot colours and the level
        // palette.
        var updatedMarkers = arrayListOf(
            WidgetConfigReader.colorAt(levelMarkerColors, 0, levelMarker),
            WidgetConfigReader.colorAt(levelMarkerColors, 1, levelMarker),
            WidgetConfigReader.colorAt(levelMarkerColors, 2, levelMarker),
            WidgetConfigReader.colorAt(levelMarkerColors, 3, levelMarker),
            WidgetConfigReader.colorAt(levelMarkerColors, 4, levelMarker),
            WidgetConfigReader.colorAt(levelMarkerColors, 5, levelMarker),
        )
        val visibleMarkers: ArrayList<String>

        // Layouts other than 7, 8 and 9 (including a missing LAYOUT) use the markers unchanged,
        // both as the full list and as the visible list.
        if (layoutFromRoot != 7 && layoutFromRoot != 8 && layoutFromRoot != 9) {
            visibleMarkers = updatedMarkers
        } else if (sortedRanges.isNotEmpty()) {
            // The extra colour is moved to the position of the last range
            if (hasXtraColor) {
                // lastRangeIndex is always the position of the last range. For 3 ranges, [m0..m5]
                // becomes [m0,m1,m5,m2,m3,m4]. coerceAtMost keeps the insert index within the five
                // remaining markers, so with 8 ranges the index is 5 and the colour is appended.
                val lastRange = sortedRanges.last()
                val lastRangeIndex = sortedRanges.indexOfLast { it == lastRange }
                if (lastRangeIndex != -1) {
                    updatedMarkers.removeAt(5)
                    updatedMarkers.add(lastRangeIndex.coerceAtMost(updatedMarkers.size), WidgetConfigReader.colorAt(levelMarkerColors, 5, levelMarker))
                }
            }
            // Each range is paired with the marker at its original position. Ranges past the sixth
            // get no colour and take no further part.
            val weightedColors = ArrayList<WeightedColor>()
            sortedRanges.forEachIndexed { index, rangeValue ->
                if (index < updatedMarkers.size) {
                    weightedColors.add(WeightedColor(rangeValue, updatedMarkers[index]))
                }
            }
            // Sorted ascending so that the range search below finds the smallest range at or above
            // the value.
            sortedRanges.sort()
            val orderedMarkers = ArrayList<String>()
            visibleMarkers = ArrayList()
            // Markers are reordered by their range value, ascending. Zero-valued ranges keep their
            // colour in the full list but are left out of the visible list. For example, ranges
            // [50,0,20] with markers [a,b,c] give ordered [b,c,a] and visible [c,a].
            for (weighted in weightedColors.sortedWith(compareBy { it.value })) {
                orderedMarkers.add(weighted.color)
                if (weighted.value != 0.0) {
                    visibleMarkers.add(weighted.color)
                }
            }
            // Picks the first sorted range at or above the value. For example, sorted [0,20,50]
            // with value 30 gives index 2. The value colour is derived from that range's marker
            // only while no colour has been set for it.
            val valueRangeIndex = sortedRanges.indexOfFirst { it >= maxRange }
            if (valueRangeIndex != -1 && valueRangeIndex < orderedMarkers.size && widgetStyle.valueColor == null) {
                val rangeColor = orderedMarkers[valueRangeIndex]
                widgetStyle = widgetStyle.copy(
                    valueColor = com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableFontColor(rangeColor, orderedMarkers[valueRangeIndex], true, true),
                )
            }
            // The full list becomes the reordered markers, and the split list keeps only those
            // with non-zero ranges.
            updatedMarkers = orderedMarkers
        } else {
            visibleMarkers = updatedMarkers
        }

        return widgetStyle.copy(rangeMarker = updatedMarkers, rangeMarkerSplit = visibleMarkers)
    }

    /**
     * Builds a numeric format from a format node. A null node yields all defaults: "." as decimal
     * separator, no thousand separator, numbering type 1, trailing zeros on, and empty strings
     * elsewhere. The separator keys are read with the spellings used in the payload.
     */
    fun buildNumericFormat(
        format: JsonObject?,
        dataType: AxisDataType,
        nullFormatting: String?,
    ): ValueFormat {
        val columnDataType = toColumnDataType(dataType)
        return ValueFormat(
            dataType = columnDataType,
            unitsFormat = getString(format, "unitsFormat") ?: "",
            currency = getString(format, "currency") ?: "",
            decimalPlaces = getInteger(format, "decimalPlaces"),
            decimalSeparator = getString(format, "decimalSeperator") ?: ".",
            thousandSeparator = getString(format, "thousandSeperator") ?: "",
            numberingType = getInteger(format, "numberingType") ?: 1,
            isIndianSubContUser = getBoolean(format, "ISINDIANSUBCONTUSER") ?: false,
            suffix = getString(format, "suffix") ?: "",
            trailingZeros = getBoolean(format, "trailingZeros") ?: true,
            customFormat = getString(format, "customFormat") ?: "",
            nullFormatting = nullFormatting ?: "",
        )
    }

    /**
     * Builds a date/time format. Fields come from the node's time sub-object when present, else
     * from the node itself. The operation is looked up on the node first, then in the time source,
     * and defaults to "-".
     */
    fun buildTimeFormat(
        format: JsonObject,
        dataType: AxisDataType,
    ): ValueFormat {
        val timeNode = getObject(format, "time")
        val timeSource = timeNode ?: format
        val columnDataType = toColumnDataType(dataType)
        return ValueFormat(
            dataType = columnDataType,
            dateOperation = getString(format, "operation") ?: getString(timeSource, "operation") ?: "-",
            dateWeekMode = getInteger(timeSource, "weekMode") ?: getDouble(timeSource, "weekMode")?.toInt(),
            dateUseUTC = getBoolean(timeSource, "useUTC") ?: false,
            dateInputFormat = getString(timeSource, "inputformat") ?: "",
            nullFormatting = getString(timeSource, "nullformatting") ?: "",
        )
    }

    /**
     * Forced ordinal, ordinal data and time data decide the scale before scaleType is read. For
     * example, a numeric column with scaleType "LOG" gives LOG, and an unknown or missing
     * scaleType gives LINEAR. Columns of type None also fall through to scaleType.
     */
    fun resolveScaleType(format: JsonObject?, dataType: AxisDataType, forceOrdinal: Boolean): AxisScale {
        if (forceOrdinal) return AxisScale.ORDINAL
        if (dataType == AxisDataType.Ordinal) return AxisScale.ORDINAL
        if (dataType == AxisDataType.Time) return AxisScale.DATETIME
        val scaleType = getString(format, "scaleType")?.lowercase(Locale.ROOT)
        return when (scaleType) {
            "sqrt" -> AxisScale.SQRT
            "log" -> AxisScale.LOG
            else -> AxisScale.LINEAR
        }
    }

    /**
     * Builds a column's format for one target (value, axis, stack sum or data label). Returns null
     * for a null column, a missing datatype, or a datatype outside the numeric, time and ordinal
     * groups, so callers must handle a missing format.
     */
    fun buildFormat(format: JsonObject?, kind: FormatTarget): ValueFormat? {
        if (format == null) return null
        val dataTypeRaw = getString(format, "datatype") ?: getString(format, "dataType") ?: return null
        val dataType = dataTypeRaw.lowercase(Locale.ROOT)
        // An integer dataindex is preferred; a fractional one such as 3.0 is truncated.
        val dataIndex = getInteger(format, "dataindex") ?: getDouble(format, "dataindex")?.toInt()
        val columnName = getString(format, "columnname")

        val base = when (dataType) {
            "numeric", "number", "auto_number", "decimal_number", "percent", "currency" -> {
                val numericNode = getObject(format, "numeric")
                // Picks the target-specific sub-object, for example numeric.axisformat for AXIS,
                // and falls back to numeric.format.
                val formatNode = numericNode?.let { getObject(it, getFormatKey(kind)) ?: getObject(it, "format") }
                buildNumericFormat(formatNode, AxisDataType.Numeric, numericNode?.let { getString(it, "nullformatting") })
            }

            "date", "date_as_date", "datetime", "time" -> {
                buildTimeFormat(format, AxisDataType.Time)
            }

            "ordinal" -> {
                val ordinalNode = getObject(format, "ordinal")
                val scaleFormat = ordinalNode?.let { getObject(it, getFormatKey(kind)) ?: getObject(it, "format") }
                when {
                    // Ordinal columns that carry both format and axisformat are formatted as
                    // numbers. Those with both weekMode and useUTC are formatted as times. Any
                    // other ordinal column gets a bare ordinal format with only its custom format.
                    ordinalNode?.get("format") != null && ordinalNode["axisformat"] != null ->
                        buildNumericFormat(scaleFormat ?: getObject(ordinalNode, "format"), AxisDataType.Ordinal, getString(ordinalNode, "nullformatting"))
                    ordinalNode?.get("weekMode") != null && ordinalNode["useUTC"] != null ->
                        buildTimeFormat(ordinalNode, AxisDataType.Ordinal)
                    else -> ValueFormat(
                        dataType = ValueType2.Ordinal,
                        customFormat = getString(getObject(ordinalNode, "format"), "customFormat") ?: "",
                    )
                }
            }

            else -> null
        }

        // The column-level dataindex, column name and operation are stamped on whichever format
        // was built. A missing operation becomes null.
        return base?.copy(
            dataIndex = dataIndex,
            columnName = columnName,
            operation = getString(format, "operation"),
        )
    }

    /**
     * Takes the first integer of each y entry. For example, [[2,3],4,"x"] gives [2,4]; entries
     * with no integer are dropped.
     */
    fun getYColumnIndices(config: JsonObject?): List<Int> {
        val yColumns = getArray(config, "y") ?: return emptyList()
        return yColumns.mapNotNull { entry ->
            if (entry is JsonArray) entry.firstOrNull()?.let { asInteger(it) } else asInteger(entry)
        }
    }

    /**
     * Builds tooltip settings. colorDatatypeRaw maps each column position to its value format, for
     * columns that have one. The tooltip list is read from the second argument, then the first.
     * Its form is chosen by its first entry: a string means "label:value" cells, anything else
     * means column indexes.
     */
    fun buildTooltip(
        root: JsonObject?,
        chart: JsonObject?,
        formatPriorityList: ArrayList<JsonObject>,
    ): TooltipConfig {
        val colorDatatypeRaw = formatPriorityList.mapIndexedNotNull { index, format ->
            buildFormat(format, FormatTarget.VALUE)?.let { index to it }
        }.toMap()

        val tooltipNode = getArray(chart, "tooltip") ?: getArray(root, "tooltip")
        // With no tooltip list, only the per-column formats are returned.
        if (tooltipNode == null || tooltipNode.isEmpty()) {
            return TooltipConfig(
                colorDatatypeRaw = colorDatatypeRaw,
            )
        }

        val firstTooltip = tooltipNode.first() as? JsonPrimitive
        return if (firstTooltip != null && firstTooltip.isString) {
            val cells = tooltipNode.mapNotNull { entry ->
                val entryText = asString(entry) ?: return@mapNotNull null
                // Entries without exactly one colon are dropped. The column numbers are the
                // concatenated digits of each side, so "col3:val7" gives label column 3 and value
                // column 7, and "a1b2:x" gives label column 12 and no value column.
                val parts = entryText.split(":")
                if (parts.size != 2) return@mapNotNull null
                LabelCell(
                    labelColumn = parts[0].filter { it.isDigit() }.toIntOrNull(),
                    valueColumn = parts[1].filter { it.isDigit() }.toIntOrNull(),
                    label = parts[0],
                    value = parts[1],
                )
            }
            TooltipConfig(
                colorDatatypeRaw = colorDatatypeRaw,
                customTooltipCells = cells,
            )
        } else {
            // Index entries may be integers, integer arrays, or arrays that start with a string,
            // of which only the first string's digits count. For example, [[1,2],3,["c5",9]] gives
            // [1,2,3,5]. Anything else contributes nothing.
            val indexes = tooltipNode.flatMap { entry ->
                val array = entry as? JsonArray
                if (array != null) {
                    val first = array.firstOrNull() as? JsonPrimitive
                    val firstInt = first?.let { asInteger(it) }
                    if (firstInt != null) {
                        array.mapNotNull { asInteger(it) }
                    } else if (first?.isString == true) {
                        val numeric = first.content.filter { it.isDigit() }
                        listOfNotNull(numeric.toIntOrNull())
                    } else {
                        emptyList()
                    }
                } else {
                    val asNumber = asInteger(entry)
                    if (asNumber != null) listOf(asNumber) else {
                        val text = asString(entry)
                        if (text != null) listOfNotNull(text.toIntOrNull()) else emptyList()
                    }
                }
            }
            TooltipConfig(
                tooltipColumnIndexes = indexes,
                colorDatatypeRaw = colorDatatypeRaw,
                customTooltipCells = indexes.map { ColumnTooltipItem(it) },
            )
        }
    }

    /**
     * A null column or one with no datatype gives None. Any datatype name outside the numeric and
     * time groups is treated as Ordinal.
     */
    fun getDataType(format: JsonObject?): AxisDataType {
        val dataType = when {
            format == null -> null
            else -> getString(format, "datatype") ?: getString(format, "dataType")
        }?.lowercase(Locale.ROOT) ?: return AxisDataType.None
        return when (dataType) {
            "numeric", "number", "auto_number", "decimal_number", "percent", "currency" -> AxisDataType.Numeric
            "date", "date_as_date", "datetime", "time" -> AxisDataType.Time
            else -> AxisDataType.Ordinal
        }
    }

    /**
     * Turns each series entry of the chart data into a ZDChartSeries, resolving per series its
     * type, display name, y axis, data rows, label formats and plot styling. isLine is the plot
     * options object, and customTooltips is the object that supplies axisDetails and zaf for dial
     * formats. The returned flags are true if any series enabled data labels, stack labels or dial
     * axis formats.
     */
    fun buildSeries(
        root: JsonObject?,
        chart: JsonObject?,
        config: JsonObject?,
        formatPriorityList: ArrayList<JsonObject>,
        chartType: ChartType2,
        hAxisYyindex: List<Int>,
        hAxisBindex: ArrayList<Int>,
        isLine: JsonObject?,
        customTooltips: JsonObject?,
        computingMeasureConfig: Boolean,
    ): SeriesResult {
        val seriesDataJson = getObject(chart, "seriesdata")
        // Series data is searched in five places, and the first array found wins.
        val chartData = getArray(seriesDataJson, "chartdata")
            ?: getArray(chart, "series")
            ?: getArray(getObject(chart, "data"), "series")
            ?: getArray(root, "series")
            ?: getArray(root, "y_axisData")

        val defaultColumnOrder = getYColumnIndices(config)

        // Keeps every integer of each y entry, grouped by axis position. This lets yAxisIndex
        // below map a column position to an axis column.
        val yAxisColumnOrderList = getArray(config, "y")
            ?.map { value ->
                when (value) {
                    is JsonArray -> value.mapNotNull { asInteger(it) }
                    else -> listOfNotNull(asInteger(value))
                }
            }
            ?: emptyList()

        // The first z column is the colour column. Its resolved dataindex becomes the marker label
        // index for bubble-like series.
        val colorKey = getIntegerList(config, "z")
        val colorIndex = colorKey.firstOrNull()
        val labelDataIndex = resolveDataIndex(formatPriorityList, colorIndex)
        val labelColorIndex = getIntegerList(config, "clr").firstOrNull()
        val labelColorColumn = labelColorIndex?.let { formatPriorityList.getOrNull(it) }

        // A fiscal-year time config is built once when the clr column is a time column, or is
        // ordinal MEACATEGORY with a "time" custom format. The one object is reused: each series
        // sets its timestamp right before formatting with it, so formatting must stay directly
        // after setTimestamp.
        val timeFormat = if (labelColorColumn != null) {
            val colType = getString(labelColorColumn, "datatype")
                ?: getString(labelColorColumn, "dataType")
                ?: ""
            val actualType = if (colType.equals("ordinal", true) &&
                getString(labelColorColumn, "operation").equals("MEACATEGORY", ignoreCase = true)
            ) {
                getString(getObject(getObject(labelColorColumn, "ordinal"), "axisformat"), "customFormat") ?: colType
            } else {
                colType
            }
            if (actualType.equals("time", true)) {
                getObject(labelColorColumn, "time")?.let { timeNode ->
                    val startWeekDay = getInteger(timeNode, "startWeekDay") ?: getDouble(timeNode, "startWeekDay")?.toInt()
                    val startMonth = getInteger(timeNode, "startMonth") ?: getDouble(timeNode, "startMonth")?.toInt()
                    val useUTC = getBoolean(timeNode, "useUTC") ?: false
                    val preFix = getString(timeNode, "fypreFix")
                    val fyFormat = getInteger(timeNode, "fyFormat") ?: getDouble(timeNode, "fyFormat")?.toInt()
                    val weekMode = getInteger(timeNode, "weekMode") ?: getDouble(timeNode, "weekMode")?.toInt()
                    createFiscalYearConfig(
                        TimeFormatModal(
                            startWeekDay = startWeekDay,
                            startMonth = startMonth,
                            useUTC = useUTC,
                            fyPrefix = preFix,
                            fyFormat = fyFormat,
                            weekMode = weekMode,
                        ),
                    )
                }
            } else {
                null
            }
        } else {
            null
        }

        // The column count, which parseDataRows uses to tell flat rows from nested ones.
        val size = formatPriorityList.size
        var hasDataLabels = false
        var hasStackLabels = false
        var hasAxisFormats = false

        val series = chartData.orEmpty().mapIndexedNotNull { index, entry ->
            val chartEntry = asObject(entry) ?: return@mapIndexedNotNull null
            // A series without its own yaxiscolumnorder falls back to the first integer of each y
            // entry.
            val columnOrder = getIntegerList(chartEntry, "yaxiscolumnorder").ifEmpty { defaultColumnOrder }
            val rawChartType = getString(chartEntry, "chartType")
                ?: getString(chartEntry, "type")
                ?: ""
            // Resolved with BarType as the class, so any unknown name becomes Bar. A blank type,
            // or a Bar while the report type is not Bar, takes the report type. For example, in a
            // Line report, a "column" series becomes Line, while a "pie" series stays Pie.
            var seriesChartType = resolveChartType(rawChartType, "", BarType)
            if (rawChartType.isBlank()) {
                seriesChartType = chartType
            } else if (seriesChartType == ChartType2.Bar && chartType != ChartType2.Bar) {
                seriesChartType = chartType
            }

            // Bars become percent bars or stacked bars when the bar plot options enable stacking.
            // showAs "percent", in any case, selects the percent form.
            if (seriesChartType == ChartType2.Bar) {
                val stackedConfig = getObject(getObject(isLine, "bar"), "stacked")
                if (stackedConfig != null && getBoolean(stackedConfig, "enabled") == true) {
                    val showAs = getString(stackedConfig, "showAs")
                    seriesChartType = if (showAs != null && showAs.equals("percent", true)) {
                        ChartType2.VPercentBar
                    } else {
                        ChartType2.Stacked
                    }
                }
            }

            // Only the modes "step-after" and "monotone" change a line type; other modes leave it
            // as resolved.
            if (seriesChartType.isLine()) {
                val lineMode = getString(getObject(isLine, "line"), "mode")
                if (lineMode == "step-after") {
                    seriesChartType = ChartType2.StepLine
                } else if (lineMode == "monotone") {
                    seriesChartType = ChartType2.SmoothLine
                }
            }

            // Any area type becomes SArea when area stacking is enabled.
            if (seriesChartType.isArea()) {
                val stackedArea = getObject(getObject(isLine, "area"), "stacked")
                if (stackedArea != null && getBoolean(stackedArea, "enabled") == true) {
                    seriesChartType = ChartType2.SArea
                }
            }

            val resolvedXValue = chartEntry["filterValue"] ?: JsonNull
            val rawName = getString(chartEntry, "seriesname")
                ?: getString(chartEntry, "name")
                ?: getString(chartEntry, "label")
            val filterWrapper = JsonElementWrapper(resolvedXValue)
            // The name falls back to the filter value's text, then to a 1-based "Series N", so a
            // third unnamed series without a filter value is "Series 3".
            val defaultName = rawName ?: filterWrapper.asString() ?: "Series ${index + 1}"
            // A raw name is reformatted only when a clr column exists. Without a column at that
            // position, the default name is used.
            val seriesName = if (labelColorIndex != null && rawName != null) {
                val xColumn = formatPriorityList.getOrNull(labelColorIndex)
                if (xColumn == null) {
                    SeriesName(defaultName, filterWrapper)
                } else {
                    val colType = getString(xColumn, "datatype")
                        ?: getString(xColumn, "dataType")
                        ?: ""
                    val actualType = if (colType.equals("ordinal", true) &&
                        getString(xColumn, "operation").equals("MEACATEGORY", ignoreCase = true)
                    ) {
                        getString(getObject(getObject(xColumn, "ordinal"), "axisformat"), "customFormat") ?: colType
                    } else {
                        colType
                    }
                    // Time names are treated as base-10 epoch values. Formatting needs an
                    // operation, a time node, a parsed epoch and the shared fiscal config;
                    // otherwise the filter value's text or the default name is used.
                    if (actualType.equals("time", true)) {
                        val operation = getString(xColumn, "operation") ?: getString(getObject(xColumn, "time"), "operation")
                        val mTimeData = getObject(xColumn, "time")
                        val epochValue = rawName.toLongOrNull(10)
                        if (operation != null && mTimeData != null && epochValue != null && timeFormat != null) {
                            val decoded = timeFormat.apply { setTimestamp(epochValue) }
                            val labelName = formatPeriodTitle(decoded, operation)
                            val labelValue = formatPeriodLabel(decoded, operation)
                            SeriesName(labelName, JsonElementWrapper(JsonPrimitive(labelValue)))
                        } else {
                            val labelName = filterWrapper.asString() ?: defaultName
                            SeriesName(labelName, filterWrapper)
                        }
                    } else {
                        // Numeric names are formatted with the column's axis format. Non-numeric
                        // names, or names the formatter returns null for, are kept as they are.
                        val formatDestructured = buildFormat(xColumn, FormatTarget.AXIS)
                        val numericValue = rawName.toDoubleOrNull()
                        val labelName = if (numericValue == null) {
                            rawName
                        } else {
                            formatNumberWithOptions(numericValue, formatDestructured ?: ValueFormat(), false, false, false) ?: rawName
                        }
                        SeriesName(labelName, filterWrapper)
                    }
                }
            } else {
                SeriesName(defaultName, filterWrapper)
            }

            // A thresholdLabels list wins. Otherwise the single tholdLabel is used, and only when
            // it is non-empty.
            val tholdLabel = getString(chartEntry, "tholdLabel") ?: ""
            val thresholdLabels = getArray(chartEntry, "thresholdLabels")?.let { a -> a.mapNotNull { asString(it) } } ?: emptyList()
            val tholdLabelValue = thresholdLabels.ifEmpty { listOfNotNull(tholdLabel.takeIf { it.isNotEmpty() }) }

            // When the plot options contain a bubblepie section, its dataindex is used first and
            // no default applies. Otherwise the entry's plot index is used, with 3 as the default.
            val plotIndex = if (isLine?.containsKey("bubblepie") == true) {
                getInteger(getObject(isLine, "bubblepie"), "dataindex")
                    ?: getInteger(chartEntry, "plotIndex")
                    ?: getInteger(chartEntry, "plotindex")
            } else {
                getInteger(chartEntry, "plotIndex") ?: getInteger(chartEntry, "plotindex") ?: 3
            }

            // Data label settings are read from the plot options under the series type's name. An
            // empty type name or missing datalabels gives no formats and both flags false.
            val labelKey = seriesChartType.typeName
            val seriesLabels = if (labelKey.isEmpty()) {
                SeriesLabels(emptyList(), false, false)
            } else {
                val plotOptions = getObject(isLine, labelKey)
                val chartLabels = getObject(plotOptions, "datalabels")

                if (chartLabels == null) {
                    SeriesLabels(emptyList(), false, false)
                } else {
                    val innerLabel = getObject(chartLabels, "innerLabel")
                    // The innerLabel settings replace the outer ones entirely when present.
                    val source = innerLabel ?: chartLabels
                    val getDataLabelsData = getBoolean(source, "show") ?: false
                    val showOnStackedBar = getBoolean(getObject(source, "stackLabels"), "show") ?: false
                    // showAs may be an array of strings or a single string; both become a list.
                    val showAsFormats = source["showAs"]?.let { asArray(it)?.mapNotNull { entry -> asString(entry) } }
                        ?: listOfNotNull(getString(source, "showAs"))

                    // Each number in a format is a column index; "per" before it marks a percentage
                    val formatList = mutableListOf<Pair<Int, Boolean>>()
                    // A number is recorded only when a non-digit follows it, so trailing digits at
                    // the end of a format are ignored. The text is only cleared after a "per" is
                    // seen. For example, "per1,2," gives (1,true) and (2,false), while "val3"
                    // gives nothing.
                    showAsFormats.forEach { format ->
                        val numericPart = StringBuilder()
                        val buffer = StringBuilder()
                        format.forEach { char ->
                            if (char.isDigit()) {
                                numericPart.append(char)
                            } else {
                                buffer.append(char)
                                if (numericPart.isNotEmpty()) {
                                    val isPerValue = buffer.contains("per")
                                    if (isPerValue) {
                                        buffer.clear()
                                    }
                                    val seriesIndex = numericPart.toString().toIntOrNull()
                                    if (seriesIndex != null) {
                                        formatList.add(seriesIndex to isPerValue)
                                    }
                                    numericPart.clear()
                                }
                            }
                        }
                    }
                    SeriesLabels(formatList, getDataLabelsData, showOnStackedBar)
                }
            }

            // These flags are sticky across series; one enabled series sets them for the whole
            // result.
            if (seriesLabels.showDataLabels) hasDataLabels = true
            if (seriesLabels.showStackLabels) hasStackLabels = true
            // Extra label columns passed by the caller are added as non-percentage entries.
            val labelList = hAxisYyindex.map { it to false }
            // Only exact duplicate pairs are removed, so (1,true) and (1,false) both stay.
            val combinedFormats = (seriesLabels.formats + labelList).distinct()

            // Indexes with no column at that position are dropped. A column without a recognised
            // datatype gets a default ValueFormat.
            val labelDataList = combinedFormats.map { pair ->
                val columnIndex = pair.first
                val isPer = pair.second
                val formatSource = formatPriorityList.getOrNull(columnIndex) ?: return@map null
                val destructured = buildFormat(formatSource, FormatTarget.DATA_LABEL) ?: ValueFormat()
                ZDDataLabelFormat(destructured, isPer, columnIndex)
            }.filterNotNull()

            // The resolved dataindex of each label column. If none exist, the caller's hAxisBindex
            // is used.
            val formatDestructuredList = combinedFormats.mapNotNull { pair ->
                resolveDataIndex(formatPriorityList, pair.first)
            }.ifEmpty {
                hAxisBindex
            }

            val plotOptions = getObject(chartEntry, "plotoptions")
            // The entry-level dash style is stored on the series. The plot options style, when
            // present, overrides it only inside PlotOptions.
            val seriesDashStyle = getString(chartEntry, "dashStyle")
                ?: getString(chartEntry, "style")
                ?: ""
            val dashStyle = getString(plotOptions, "dashStyle")
                ?: getString(plotOptions, "style")
                ?: seriesDashStyle
            val strokeWidth = getDouble(plotOptions, "strokeWidth") ?: getDouble(chartEntry, "strokeWidth")
            val fillOpacity = getDouble(plotOptions, "fillOpacity") ?: getDouble(chartEntry, "fillOpacity")
            // Missing stroke width and fill opacity default to 1.5 and 0.05.
            val plotOptionWrapper = PlotOptions(dashStyle, strokeWidth ?: 1.5, fillOpacity ?: 0.05)

            // An explicit yindex wins. Otherwise the first column of the order is used as a
            // position into the y list, and that entry's first integer is taken. For example,
            // y=[[4],[5,6]] with columnOrder [1] gives 5. If there is no entry at that position, a
            // column not among the defaults maps through defaultColumnOrder, or stays itself.
            val yAxisIndex = getInteger(chartEntry, "yindex") ?: columnOrder.firstOrNull()?.let { firstColumn ->
                val conditionKeyValue = yAxisColumnOrderList.getOrNull(firstColumn)?.firstOrNull()
                when {
                    conditionKeyValue != null -> conditionKeyValue
                    firstColumn !in defaultColumnOrder -> defaultColumnOrder.getOrNull(firstColumn) ?: firstColumn
                    else -> firstColumn
                }
            }
            // Falls back to the first column of the order only when no axis index could be found.
            val valueColumnIndex = yAxisIndex ?: columnOrder.firstOrNull()

            // Resolves the value column's dataindex. It is used only when no label-column indexes
            // were found.
            val yFormatIndex = resolveDataIndex(formatPriorityList, valueColumnIndex)
            val yFormatIndices = formatDestructuredList.ifEmpty { listOfNotNull(yFormatIndex) }
            // Dial axis formats are computed only on request. They need axisDetails with no XAXIS
            // entry and zaf holding both zacf and INST_KEYS. Each detail's ORDER selects an
            // INST_KEYS entry, whose value names the zacf entry holding the Datalabel format.
            val dialAxisDetails = if (computingMeasureConfig) {
                val axisDetails = getArray(customTooltips, "axisDetails")
                val formats = if (axisDetails != null && hasOnlyXAxisDetails(customTooltips)) {
                    val zafValue = getObject(customTooltips, "zaf")
                    val zacf = zafValue?.let { getObject(it, "zacf") }
                    val instKeys = zafValue?.let { getObject(it, "INST_KEYS") }
                    if (zacf != null && instKeys != null) {
                        axisDetails.mapNotNull { detail ->
                            val detailObj = asObject(detail) ?: return@mapNotNull null
                            val order = getInteger(detailObj, "ORDER") ?: return@mapNotNull null
                            val keySource = getString(instKeys, order.toString()) ?: getStringValue(instKeys, order.toString()) ?: return@mapNotNull null
                            val zacfFormat = getObject(getObject(zacf, keySource), "Datalabel") ?: return@mapNotNull null
                            val formatType = getString(zacfFormat, "type")?.uppercase(Locale.ROOT)
                            val axisFormat = if (formatType != null) {
                                val decimalPlaces = getInteger(zacfFormat, "decimalPlaces") ?: getString(zacfFormat, "decimalPlaces")?.toIntOrNull()
                                val numberingType = getInteger(zacfFormat, "numberingType") ?: (getString(zacfFormat, "numberingType")?.toIntOrNull() ?: 1)
                                // Separator codes: thousandSeparator 1 gives ",", anything else
                                // none. decimalSeparator 1 gives ",", anything else ".".
                                val thousandSeperator = when (getInteger(zacfFormat, "thousandSeparator") ?: getString(zacfFormat, "thousandSeparator")?.toIntOrNull()) {
                                    1 -> ","
                                    else -> ""
                                }
                                val decimalSeperator = when (getInteger(zacfFormat, "decimalSeparator") ?: getString(zacfFormat, "decimalSeparator")?.toIntOrNull()) {
                                    1 -> ","
                                    else -> "."
                                }
                                // A units list of "None", in any case, or a missing one, becomes
                                // an empty string.
                                val unitsList = getString(zacfFormat, "unitsList")
                                    ?.takeUnless { it.equals("None", ignoreCase = true) }
                                    .let { it ?: "" }
                                // Only the PERCENT type adds a "%" suffix.
                                val suffix = if (formatType == "PERCENT") "%" else ""
                                ValueFormat(
                                    dataType = ValueType2.Numeric,
                                    unitsFormat = unitsList,
                                    decimalPlaces = decimalPlaces,
                                    decimalSeparator = decimalSeperator,
                                    thousandSeparator = thousandSeperator,
                                    numberingType = numberingType,
                                    suffix = suffix,
                                    customFormat = "FORMAT_NUMBER",
                                )
                            } else {
                                ValueFormat()
                            }
                            // Each dial format carries the detail's ORDER as its data index.
                            axisFormat.copy(dataIndex = order)
                        }
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                // The flag is set only when this series produced at least one dial format.
                if (formats.isNotEmpty() && hasOnlyXAxisDetails(customTooltips)) {
                    hasAxisFormats = true
                }
                formats
            } else {
                emptyList()
            }

            // An empty data array yields an empty list, so values is tried only when data is
            // missing or not an array.
            val data = parseDataRows(getArray(chartEntry, "data"), size)
                ?: parseDataRows(getArray(chartEntry, "values"), size)
                ?: emptyList()

            // A fractional seriesidx is truncated; a missing one becomes the series' position in
            // the list.
            val seriesIdx = getDouble(chartEntry, "seriesidx")?.toInt()
                ?: getInteger(chartEntry, "seriesidx")
                ?: index

            val customSeriesColor = getString(chartEntry, "customColor")
            val seriesColor = getString(chartEntry, "seriesColor")
                ?: getString(chartEntry, "color")

            // Either dataSetType "forecast", in any case, or an explicit isForecast flag marks a
            // forecast series.
            val isForecast = getString(chartEntry, "dataSetType").equals("forecast", ignoreCase = true)
                || (getBoolean(chartEntry, "isForecast") ?: false)
            val isNullSeries = getBoolean(chartEntry, "isNullSeries") ?: false
            val colorIndex = getInteger(chartEntry, "colorIndex")
            val zindex = getInteger(chartEntry, "zindex")
            val bubbleFactor = chartEntry["seriesFactor"] ?: JsonNull
            val bubbleFactorWrapper = JsonElementWrapper(bubbleFactor)
            // Only bubble, bubble-pie, geo bubble and heat map series carry the colour column's
            // label index.
            val markerLabelIndex = if (seriesChartType in setOf(
                    ChartType2.Bubble, ChartType2.BubblePie, ChartType2.GeoBubblePie, ChartType2.GeoBubble, ChartType2.HeatMap
                )
            ) {
                labelDataIndex
            } else {
                null
            }

            val valueColumn = valueColumnIndex?.let { formatPriorityList.getOrNull(it) }
            val yFormatData = buildFormat(valueColumn, FormatTarget.VALUE)
            // The first non-percentage data label format wins. Otherwise the value column's own
            // data label format is used.
            val labelFormat = labelDataList.firstOrNull { !it.isPercent }?.format
                ?: buildFormat(valueColumnIndex?.let { formatPriorityList.getOrNull(it) }, FormatTarget.DATA_LABEL)
            // Parsed from a base-10 string; a missing or non-numeric value gives null.
            val priorForecastId = getString(chartEntry, "priorforecasttime")?.toLongOrNull(10)

            val tooltipIndex = getInteger(chartEntry, "tooltipIndex")
            val xAxisMetaData = chartEntry["datasetMetadata"] ?: chartEntry["dataSetMetadata"] ?: JsonNull
            val xAxisMetaDataWrapper = JsonElementWrapper(xAxisMetaData)
            val isTrend = getString(chartEntry, "dataSetType").equals("trend", ignoreCase = true)
                || (getBoolean(chartEntry, "isTrend") ?: false)

            // Positional constructor call: the order must match ZDChartSeries. The trailing role
            // and six nulls fill fields this parser never sets.
            val baseSeries = ZDChartSeries(
                seriesName.name,
                data,
                seriesIdx,
                seriesChartType,
                columnOrder,
                yAxisIndex,
                customSeriesColor,
                seriesColor,
                isForecast,
                isNullSeries,
                colorIndex,
                seriesDashStyle,
                zindex,
                plotIndex,
                seriesName.filterValue,
                bubbleFactorWrapper,
                tholdLabelValue,
                tholdLabel,
                markerLabelIndex,
                yFormatData,
                yFormatIndices,
                labelFormat,
                labelDataList,
                seriesLabels.showDataLabels,
                priorForecastId,
                dialAxisDetails,
                tooltipIndex,
                xAxisMetaDataWrapper,
                isTrend,
                plotOptionWrapper,
                SeriesRole.None,
                null,
                null,
                null,
                null,
                null,
                null,
            )

            baseSeries
        }

        // hasPerSeries reports data labels and hasFormatSeries reports stack labels on any series.
        // barWith reports dial axis formats.
        return SeriesResult(
            series = series,
            hasPerSeries = hasDataLabels,
            hasFormatSeries = hasStackLabels,
            barWith = hasAxisFormats,
        )
    }

    /**
     * Entries that are JSON null or the literal string "null" are dropped, as are non-primitive
     * entries.
     */
    fun getLegendColors(root: JsonObject?): List<String> {
        val colors = getArray(getObject(root, "legend"), "colors") ?: return emptyList()
        return colors.mapNotNull { asString(it) }.filter { it != "null" }
    }

    /**
     * Maps a column position to that column's dataindex. For example, if the list at position 2
     * has dataindex 7, the result is 7. If the position has no column or no dataindex, the
     * position itself is returned; a null position gives null.
     */
    fun resolveDataIndex(
        formatPriorityList: ArrayList<JsonObject>,
        colorIndex: Int?,
    ): Int? {
        if (colorIndex == null) return null
        val resolved = formatPriorityList.getOrNull(colorIndex)?.let { getInteger(it, "dataindex") }
        return resolved ?: colorIndex
    }

    /**
     * Every drill column field defaults to an empty string when missing.
     */
    fun parseDrillColumn(drillColumn: JsonObject): PreparedDrillColumn {
        return PreparedDrillColumn(
            displayName = getString(drillColumn, "DISP_NAME") ?: "",
            tableId = getString(drillColumn, "PARENT_OBJ_ID") ?: "",
            columnId = getString(drillColumn, "COLUMN_ID") ?: "",
            operation = getString(drillColumn, "OPERATION") ?: "",
            type = getString(drillColumn, "ADDONTYPE") ?: "",
        )
    }

    /**
     * True when an axisDetails array exists and none of its entries has VIEWTYPE "XAXIS"; an empty
     * array also gives true. False when the array is missing.
     */
    fun hasOnlyXAxisDetails(chart: JsonObject?): Boolean {
        val axisDetails = getArray(chart, "axisDetails") ?: return false
        return axisDetails.none { entry ->
            asObject(entry)?.let { getString(it, "VIEWTYPE") } == "XAXIS"
        }
    }

    /**
     * Normalises series data into rows of wrapped values. A missing array gives null, and an empty
     * one gives an empty list. If any element is not an array, every element becomes a one-item
     * row.
     */
    fun parseDataRows(array: JsonArray?, indexLength: Int): List<List<JsonElementWrapper>>? {
        if (array == null) return null
        val rawRows = array
        if (rawRows.isEmpty()) return emptyList()

        if (rawRows.any { it !is JsonArray }) {
            return rawRows.map { listOf(JsonElementWrapper(it)) }
        }

        val firstRow = rawRows.first() as JsonArray
        val rowSize = firstRow.size
        val innerRowSize = (firstRow.firstOrNull() as? JsonArray)?.size
        // indexLength is the column count. For example, with 3 columns, [[[1,2,3],[4,5,6]]] has
        // rows of size 2 and inner arrays of size 3, so it is flattened to [[1,2,3],[4,5,6]].
        // [[1,2,3]] has a row of size 3 and no inner arrays, so it stays as is. When both or
        // neither test holds, the all-arrays check decides.
        val isNestedData = indexLength > 0 && rowSize >= indexLength
        val isNestedDataDim = indexLength > 0 && innerRowSize != null && innerRowSize >= indexLength
        val allInnerAreArrays = rawRows.all { row ->
            (row as JsonArray).isNotEmpty() && row.all { child -> child is JsonArray }
        }
        // Rows holding nested point arrays are flattened by one level
        val isOneDimWithCategory = when {
            isNestedData && !isNestedDataDim -> false
            isNestedDataDim && !isNestedData -> true
            else -> allInnerAreArrays
        }

        return if (isOneDimWithCategory) {
            rawRows.flatMap { entry ->
                (entry as JsonArray).map { set ->
                    (set as JsonArray).map { JsonElementWrapper(it) }
                }
            }
        } else {
            rawRows.map { row ->
                (row as JsonArray).map { JsonElementWrapper(it) }
            }
        }
    }

    /**
     * Replaces each tag with a space, collapses whitespace runs and trims, so "<b>Hi</b>  there"
     * becomes "Hi there".
     */
    fun stripHtml(html: String): String {
        val withoutTags = Regex("<[^>]*>").replace(html, " ")
        return Regex("\\s+").replace(withoutTags, " ").trim()
    }

    /**
     * The helpers below never throw on a missing key or a wrong JSON kind; they return null, which
     * the callers' elvis chains rely on.
     */
    fun asObject(element: JsonElement?): JsonObject? = element as? JsonObject

    private fun asArray(element: JsonElement): JsonArray? = element as? JsonArray

    fun getObject(parent: JsonObject?, key: String): JsonObject? {
        return parent?.get(key)?.let { it as? JsonObject }
    }

    fun getArray(parent: JsonObject?, key: String): JsonArray? {
        return parent?.get(key) as? JsonArray
    }

    /**
     * Returns the content of any non-null primitive, so numbers and booleans come back as their
     * JSON text. JsonNull, objects and arrays give null.
     */
    fun getString(parent: JsonObject?, key: String): String? {
        val element = parent?.get(key) ?: return null
        return asString(element)
    }

    fun getBoolean(parent: JsonObject?, key: String): Boolean? {
        val element = parent?.get(key) ?: return null
        return (element as? JsonPrimitive)?.booleanOrNull
    }

    /**
     * Values with a fractional part, such as 2.5, give null. Callers that accept them fall back to
     * getDouble and truncate.
     */
    fun getInteger(parent: JsonObject?, key: String): Int? {
        val element = parent?.get(key) ?: return null
        return asInteger(element)
    }

    fun getDouble(parent: JsonObject?, key: String): Double? {
        val element = parent?.get(key) ?: return null
        return asDouble(element)
    }

    /**
     * Unlike the other getters, this one needs a non-null parent.
     */
    fun getStringValue(parent: JsonObject, key: String): String? {
        val element = parent[key] ?: return null
        asString(element)?.let { return it }
        val numeric = asDouble(element)
        return numeric?.toString()
    }

    fun asString(element: JsonElement): String? = (element as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun asBooleanLoose(element: JsonElement?): Boolean? {
        val primitive = element as? JsonPrimitive ?: return null
        return primitive.booleanOrNull ?: asString(primitive)?.toBooleanStrictOrNull()
    }

    /**
     * Works on the primitive's content, so both 3.5 and "3.5" parse, while JsonNull gives null.
     */
    fun asDouble(element: JsonElement): Double? = (element as? JsonPrimitive)?.content?.toDoubleOrNull()

    fun asInteger(element: JsonElement): Int? = (element as? JsonPrimitive)?.intOrNull

    fun toDataItems(array: JsonArray): ArrayList<JsonElementWrapper> {
        return array.mapTo(arrayListOf()) { JsonElementWrapper(it) }
    }

    /**
     * Entries that are not integers are dropped, so the result can be shorter than the array.
     */
    fun getIntegerList(parent: JsonObject?, key: String): List<Int> {
        return getArray(parent, key)?.mapNotNull { entry -> asInteger(entry) } ?: emptyList()
    }

    /**
     * Keys must parse as integers. An array value contributes its first integer. For example,
     * {"0":[3,4],"x":1,"2":5} gives {0:3, 2:5}.
     */
    fun getIntegerPairMap(parent: JsonObject?, key: String): Map<Int, Int> {
        val obj = getObject(parent, key) ?: return emptyMap()
        return obj.mapNotNull { (mapKey, value) ->
            val mapIndex = mapKey.toIntOrNull() ?: return@mapNotNull null
            val mapValue = when (value) {
                is JsonArray -> value.firstOrNull()?.let { asInteger(it) }
                else -> asInteger(value)
            }
            if (mapValue != null) mapIndex to mapValue else null
        }.toMap()
    }

    /**
     * Like getIntegerPairMap, but array values are dropped instead of unwrapped.
     */
    fun getIntegerValueMap(parent: JsonObject?, key: String): Map<Int, Int> {
        val obj = getObject(parent, key) ?: return emptyMap()
        return obj.mapNotNull { (mapKey, value) ->
            val mapIndex = mapKey.toIntOrNull() ?: return@mapNotNull null
            val mapValue = asInteger(value) ?: return@mapNotNull null
            mapIndex to mapValue
        }.toMap()
    }

    private fun getChartValues(notes: JsonObject?): JsonObject? {
        val array = notes?.get("chartValues") as? JsonArray ?: return null
        return array.firstOrNull() as? JsonObject
    }

    /**
     * Takes the first entry of VALUE in key order, and only when it is a non-null primitive.
     */
    private fun getValueFromVariables(variables: JsonObject?): String? {
        val valueObject = getObject(variables, "VALUE") ?: return null
        val firstValue = valueObject.values.firstOrNull() ?: return null
        return asString(firstValue)
    }

    /**
     * True if any of the three flags is true, the status is "nodata" in any case, or the root has
     * no keys.
     */
    fun isNoData(root: JsonObject): Boolean {
        return getBoolean(root, "noData") == true ||
            getBoolean(root, "isNoData") == true ||
            getBoolean(root, "NODATA") == true ||
            getString(root, "status")?.equals("nodata", ignoreCase = true) == true ||
            root.isEmpty()
    }

    /**
     * The sub-object key that holds the format for each target inside a column's numeric or
     * ordinal node.
     */
    fun getFormatKey(kind: FormatTarget): String = when (kind) {
        FormatTarget.VALUE -> "format"
        FormatTarget.AXIS -> "axisformat"
        FormatTarget.STACK_SUM -> "stackLabelsformat"
        FormatTarget.DATA_LABEL -> "datalabelsformat"
    }

    fun toColumnDataType(dataType: AxisDataType): ValueType2 = when (dataType) {
        AxisDataType.Numeric -> ValueType2.Numeric
        AxisDataType.Time -> ValueType2.Time
        AxisDataType.Ordinal -> ValueType2.Ordinal
        AxisDataType.None -> ValueType2.None
    }
}
