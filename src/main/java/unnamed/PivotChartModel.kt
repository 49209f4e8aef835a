/*
 * Builds chart styling for pivot table cells from a pivot model's stored properties. At
 * construction, init reads the sparkline mode and decodes each measure's JSON style into a
 * CellStyleRule keyed by measure id. collectItems turns each text-axis measure into SparkLine and
 * DataBarConfig settings. buildFromSeries turns one cell's value and min/max entry into
 * DataBarProps for drawing. Colours come first from the per-measure colour map, then through
 * resolveFormat from the theme and cell style, while resolveBarType and getChartType read the same
 * stored type string into two different enums.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position as Collector
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import com.zoho.zdcore.zdcommon.libs.ZDColor

class PivotChartModel(
    pivotModal: PivotModal,
    val context: OAuthTokenRepository,
) {
    val extension = pivotModal.zaProp
    /**
     * Starts empty and is filled by init; every lookup by measure id falls back to a default
     * CellStyleRule when the id is absent.
     */
    var styles: Map<String, CellStyleRule> = mapOf()
    /**
     * Row height bounds scaled by the device factor; with a factor of 1.5 the range is 39..150,
     * and getStartIndex uses the lower end as its default.
     */
    val rowRange = run {
        IntRange(
            (26 * ReportFilterHelper.getScaleFactor(context)).roundToInt(),
            (100 * ReportFilterHelper.getScaleFactor(context)).roundToInt(),
        )
    }
    var chartMode = VisualizationType.onlyData
    val config = pivotModal.structDet ?: PivotStructDetail()
    /**
     * True only when at least one x-axis entry exists; createDefaultItems offers the sparkline
     * option only in that case.
     */
    val hasData = config.xAxisConfig.isNotEmpty()
    val totals = pivotModal.subTotalConfig
    val rowFormats: Map<String, Boolean>? = pivotModal.dataBarEnablingMap
    val colFormats = pivotModal.minmaxMap ?: emptyMap()
    val hasSparkline = pivotModal.structDet
        ?.let {
            listOf("dataBarsWithData", "dataWithSparkline").contains(it.sparkLineConfig)
        } ?: false

    init {
        // Replaces the initial onlyData value with the enum constant whose name equals the stored
        // sparkline config string.
        chartMode = VisualizationType.valueOf(config.sparkLineConfig)
        // Missing JSON keys fall back to defaults: left label alignment, right data alignment,
        // DataAndBar position, both grand-total flags false, and the data and subtotal flags true.
        val style = extension?.propSet?.styleMap?.mapNotNull {
            val findId = it.key
            val styleRuleMap = it.value
            // entries without a stored style are skipped
            val raw = styleRuleMap["zdbs"] as String? ?: return@mapNotNull null
            val r = AuthDefaults.json.decodeFromString(JsonObject.serializer(), raw)
            val alignment = AlignmentOption.valueOfAbbr(r["barAlign"]?.jsonPrimitive?.contentOrNull)
                ?: TextAlignment.LEFT
            val valueAlignment = AlignmentOption.valueOfAbbr(r["dataAlign"]?.jsonPrimitive?.contentOrNull)
                ?: TextAlignment.RIGHT
            // Example: "2" gives BarAndData, "3" gives OverLapped, and any other string or a
            // missing key gives DataAndBar.
            val position = r["dBarPos"]?.jsonPrimitive?.contentOrNull
                ?.let {
                    when (it) {
                        "2" -> BarLayoutMode.BarAndData
                        "3" -> BarLayoutMode.OverLapped
                        else -> BarLayoutMode.DataAndBar
                    }
                } ?: BarLayoutMode.DataAndBar
            val rowGap = r["rowGT"]?.jsonPrimitive?.booleanOrNull ?: false
            val colGap = r["colGT"]?.jsonPrimitive?.booleanOrNull ?: false
            val value = r["data"]?.jsonPrimitive?.booleanOrNull ?: true
            val hideDataForTotals = r["subT"]?.jsonPrimitive?.booleanOrNull ?: true
            // Read from a separate bar colour map under the same measure id; collectItems and
            // buildFromSeries pass it on as the negative bar colour.
            val color = extension.propSet?.barColorMap?.get(findId)?.get("zdbs")?.let { str ->
                ColorParser.parseHexColor(str)
            }
            findId to CellStyleRule(
                labelAlignment = alignment,
                dataAlignment = valueAlignment,
                barPosition = position,
                color = color,
                rowGrandTotal = rowGap,
                columnGrandTotal = colGap,
                data = value,
                subTotal = hideDataForTotals,
            )
        }?.toMap() ?: mapOf()
        // Keys decoded here replace any entry already stored under the same id.
        styles = styles + style
    }

    companion object {
        /**
         * The data-bar check runs first, so it wins over the sparkline check if both hold.
         */
        fun createView(
            it: VisualizationType,
            tabled: Boolean,
        ): SparklineVariant {
            return when {
                it.isDataBar() -> DataBarStyle(tabled)
                it.isSparkline() -> SparklineStyle(tabled)
                else -> EmptyVisualOption()
            }
        }
    }

    /**
     * Each text-axis measure yields a SparkLine in sparkline mode and a DataBarConfig in data-bar
     * mode, so a measure adds zero, one or two items depending on the mode.
     */
    fun collectItems(chartMode: VisualizationType): ArrayList<AdditionalSetting> {
        val items = arrayListOf<AdditionalSetting>()
        val textAxes = config.textAxisConfig
        val xAxes = config.xAxisConfig
        val yAxes = config.yAxisConfig
        textAxes.forEach {
            val id = it.id
            if (chartMode.isSparkline()) {
                val i = SparkLine(
                    title = it.dispName,
                    instanceID = id,
                    type = run {
                        // A stored Data type stays Data; any other stored type passes through
                        // while the mode is a sparkline mode.
                        val type = getChartType(id)
                        val r = when (type) {
                            ChartType3.Data -> ChartType3.Data
                            else -> when (chartMode.isSparkline()) {
                                true -> type
                                false -> ChartType3.LineChart
                            }
                        }
                        r
                    },
                    sparkLineZDColor = getFormatFor(id) ?: ZDColor.Default,
                )
                items.add(i)
            }
            if (chartMode.isDataBar()) {
                val style = styles[id] ?: CellStyleRule()
                // Flat when either axis has no fields, and a flat layout offers no grand-total
                // entries.
                val isFlat = yAxes.isEmpty() || xAxes.isEmpty()
                // Example: one x field and one y field give Data, RowGrandTotal and
                // ColumnGrandTotal; two x fields with row subtotals shown give Data, SubTotal,
                // RowGrandTotal and ColumnGrandTotal.
                val rowType = if ((xAxes.size > 1 || yAxes.size > 1).not()) {
                    listOf(PivotValueType.Data)
                } else {
                    buildList {
                        add(PivotValueType.Data)
                        // SubTotal is added unless both the row and the column subtotal positions
                        // map to HIDE.
                        if (LegendPositionMapper.fromIndex(totals.rs) == Collector.HIDE) {
                            if (LegendPositionMapper.fromIndex(totals.cs) != Collector.HIDE) {
                                add(PivotValueType.SubTotal)
                            }
                        } else {
                            add(PivotValueType.SubTotal)
                        }
                    }
                }.toMutableList().also {
                    if (isFlat.not()) {
                        it.add(PivotValueType.RowGrandTotal)
                        it.add(PivotValueType.ColumnGrandTotal)
                    }
                }
                val i = DataBarConfig(
                    title = it.dispName,
                    instanceID = id,
                    type = run {
                        val type = resolveBarType(id)
                        val r = when (type) {
                            ChartDisplayMode.Data -> ChartDisplayMode.Data
                            else -> when (chartMode.isDataBar()) {
                                true -> type
                                else -> ChartDisplayMode.Bar
                            }
                        }
                        r
                    },
                    alignment = style.labelAlignment,
                    dataAlignment = style.dataAlignment,
                    dataBarPosition = style.barPosition,
                    barConfigs = style,
                    barColor = getFormatFor(id) ?: ZDColor.Default,
                    negativeBarColor = style.color,
                    barInConfigEntries = rowType,
                )
                items.add(i)
            }
        }
        return items
    }

    /**
     * The empty option comes first, the sparkline option only when hasData is true, and the data
     * bar last, so the list has two or three entries.
     */
    fun createDefaultItems(it: Boolean): List<SparklineVariant> {
        val items = arrayListOf<SparklineVariant>()
        items.add(EmptyVisualOption())
        if (hasData) {
            val i = SparklineStyle(it)
            items.add(i)
        }
        val j = DataBarStyle(it)
        items.add(j)
        return items
    }

    /**
     * Returns null unless the cell value parses as a double, its min-max key is enabled in
     * rowFormats with an entry in colFormats, and a colour resolves; the measure id is the last
     * comma-separated part of the key, so "a,b,m1" gives "m1".
     */
    fun buildFromSeries(
        raw: BarCell,
        cellInfo: CellInfo?,
    ): DataBarProps? {
        val minMaxKey = raw.minMaxKey
        val cell = raw.data
        val value = cell.originalValue.toDoubleOrNull()
            ?: return null
        val key = minMaxKey
        // A null flag returns at once, and a false flag makes takeIf yield null, which also
        // returns null.
        val tabled = rowFormats?.get(minMaxKey) ?: return null
        val format = colFormats[key]?.takeIf { tabled } ?: return null
        val last = key
            .split(",")
            .lastOrNull()
            ?: return null
        val findId = last
        // A custom colour on the cell wins over the colour that resolveFormat derives.
        val color = cellInfo?.customColor ?: resolveFormat(raw.styleName, findId) ?: return null
        val type = resolveBarType(findId)
        val rule = styles[findId] ?: CellStyleRule()
        // The waterfall start defaults to 0.0 when the pivot value is missing or not numeric, and
        // the end defaults to the bar value itself.
        val pivotValue = cell.pivotValue?.toDoubleOrNull() ?: 0.0
        val tooltipValue = cell.tooltipValue?.toDoubleOrNull() ?: value
        val min = format.min()
        val max = format.max()
        // Alignment5 is looked up by the TextAlignment constant's name, so both enums need
        // matching names.
        return DataBarProps(
            type = type,
            barValue = value,
            min = min,
            max = max,
            alignment = Alignment5.valueOf(rule.labelAlignment.name),
            dataAlignment = Alignment5.valueOf(rule.dataAlignment.name),
            dataBarPosition = rule.barPosition,
            barColor = color,
            negativeBarColor = cellInfo?.customColor ?: rule.color ?: color,
            waterFallStartValue = pivotValue,
            waterFallEndValue = tooltipValue,
        )
    }

    /**
     * Stored "barRange" maps to WaterFall, "data" maps to Data, and any other value or a missing
     * entry maps to Bar.
     */
    fun resolveBarType(key: String): ChartDisplayMode {
        val r = extension
            ?.propSet
            ?.typeMap
            ?.get(key)
            ?.get("zdbs")
            .let {
                when (it) {
                    "barRange" -> ChartDisplayMode.WaterFall
                    "data" -> ChartDisplayMode.Data
                    else -> ChartDisplayMode.Bar
                }
            }
        return r
    }

    /**
     * A stored cell height is truncated to Int; without one, the lower bound of rowRange is used.
     */
    fun getStartIndex() = config.sparklineCellHeight?.toInt() ?: rowRange.min()

    /**
     * Uses the same last-segment id extraction as buildFromSeries but has no custom-colour
     * override.
     */
    fun getFormat(cell: SparkLineCell): ZDColor? {
        val key = cell.minMaxKey
        val last = key
            .split(",")
            .lastOrNull()
            ?: return null
        val findId = last
        return resolveFormat(cell.styleName, findId)
    }

    fun getFormatFor(findId: String): ZDColor? {
        return extension?.propSet?.colorMap?.get(findId)?.get("zdbs")?.let { str ->
            ColorParser.parseHexColor(str)
        }
    }

    /**
     * Reads the same stored type string as resolveBarType but maps it to sparkline chart kinds,
     * defaulting to LineChart.
     */
    fun getChartType(findId: String): ChartType3 {
        return extension
            ?.propSet
            ?.typeMap
            ?.get(findId)
            ?.get("zdbs")
            .let {
                when (it) {
                    "data" -> ChartType3.Data
                    "bar" -> ChartType3.BarChart
                    "area" -> ChartType3.AreaChart
                    else -> ChartType3.LineChart
                }
            }
    }

    /**
     * Precedence is the measure's own colour, then the theme blended with the cell style's base
     * colour, then the cell style's own colour unblended.
     */
    fun resolveFormat(
        cellType: CellType,
        findId: String,
    ): ZDColor? {
        val formatColor = getFormatFor(findId)
        // The card theme's dashboard background is used first, then the table layout's background.
        val themeColor =
            (context.iamOAuthTokenDao as DashboardCardTheme?)?.zdDashboardThemeModal?.backgroundColor
                ?.let(ColorParser::parseHexColor)
                ?: context.tableLayout()
                    .backgroundColor
                    ?.let(ColorParser::parseHexColor)
        // Blending happens only when a theme colour exists and is not Default; it passes the theme
        // hex and the cell style's background hex to getSuitableColor.
        val blendedColor =
            if (themeColor != null && themeColor != ZDColor.Default) {
                val blended =
                    context
                        .styleOf(cellType)
                        ?.backgroundColor
                        ?.let {
                            com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableColor(
                                themeColor.toHexString(),
                                it.toHexString(),
                                2.0,
                                false,
                            )
                        }
                blended
            } else {
                null
            }
        return if (formatColor == null) {
            // Without a blend, the cell style's background is returned unblended, and it may be
            // null.
            if (blendedColor == null) context.styleOf(cellType)?.backgroundColor else blendedColor
        } else {
            formatColor
        }
    }
}
