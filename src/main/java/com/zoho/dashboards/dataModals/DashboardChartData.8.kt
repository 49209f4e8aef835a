package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.ChartData
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.getChartUserData
import com.zoho.dashboards.reportView.tooltip.ZDTooltipImageValue

import unnamed.AppLogger
import unnamed.ChartConfig
import unnamed.ThemeStyle
import unnamed.intValue

public class DashboardChartData() {

    private var zChartData: ChartData? = null
    private var zdChartThemeAndProperties: ChartConfig? = null

    /**
     * Holds the chart description under "chartJSON". Both methods read it from here.
     */
    private var viewData = mutableMapOf<String, Any?>()

    /**
     * Builds the tooltip for one data row as three parallel lists: labels, values and "1"/"0"
     * image flags. Tooltip axes made of "label:value" strings are resolved per entry. Otherwise,
     * when a y axis exists, the tooltip axes hold column indices filtered to this series' y axis.
     * In that case the series' tooltip order, formatters and operations may also be updated.
     */
    fun prepareTooltipForEntry(data: ArrayList<Any?>, series: Series): Map<String, ArrayList<String>> {
        val labels = ArrayList<String>()
        val values = ArrayList<String>()
        val imageFlags = ArrayList<String>()
        val tooltip = LinkedHashMap<String, ArrayList<String>>()

        (viewData["chartJSON"] as? Map<String, Any?>)?.let { chartMap ->
            (chartMap["metadata"] as? Map<String, Any?>)?.let { metadata ->
                (metadata["axes"] as? Map<String, Any?>)?.let { axes ->
                    (metadata["columns"] as? ArrayList<Any?>)?.let { columns ->
                        if (axes.containsKey("tooltip")) {
                            (axes["tooltip"] as? ArrayList<Any>)?.let { tooltipAxesList ->
                                if (tooltipAxesList.firstOrNull() is String) {
                                    for (tooltipDetails in tooltipAxesList) {
                                        // Each string entry pairs a label column with a value
                                        // column, such as "c2:c5". Entries that do not split into
                                        // exactly two parts are skipped, so labels and values stay
                                        // the same length.
                                        val indexedTooltipDetails = tooltipDetails.toString().split(":")
                                        if (indexedTooltipDetails.size == 2) {

                                            // get the column index from indexedTooltipDetails[0]
                                            indexedTooltipDetails.firstOrNull()?.let { columnType ->
                                                val columnDetailsIndex =
                                                    columnType.replace("[^0-9]".toRegex(), "").toIntOrNull()
                                                // Only the digits of the label part are kept
                                                // ("col12" becomes 12). If there are no digits, or
                                                // the index is outside columns, the raw label part
                                                // becomes the label.
                                                val columnData = columnDetailsIndex?.let {
                                                    columns.getOrNull(it) as Map<String, Any?>?
                                                }
                                                if (columnData != null) {
                                                    val columnValueFormatter =
                                                        ChartDataUtils.getValueFormatter(columnData)
                                                    // An empty null format means the localized unknown
                                                    // text is used. "Unknown" is the fallback when no
                                                    // app instance is available.
                                                    val unknownValue =
                                                        if (columnValueFormatter.nullFormatting == "") {
                                                            AppDelegate.getInstance()?.getString(R.string.tooltip_unknownValue)
                                                                ?: "Unknown"
                                                        } else {
                                                            columnValueFormatter.nullFormatting
                                                        }

                                                    // The label is the row's value at the formatter's
                                                    // data index. If the formatter has no data index,
                                                    // the column reference text is used. A missing or
                                                    // null slot gives the unknown text.
                                                    val label: String =
                                                        columnValueFormatter.dataIndex?.let {
                                                            data.getOrNull(it.toInt())?.toString() ?: unknownValue
                                                        } ?: columnType

                                                    labels.add(label)
                                                } else {
                                                    labels.add(columnType)
                                                }
                                            }

                                            // get the value from indexedTooltipDetails[1]
                                            indexedTooltipDetails.getOrNull(1)?.let { tooltipValue ->
                                                val columnValue =
                                                    tooltipValue.replace("[^0-9]".toRegex(), "")
                                                // The value part has its non-digits stripped in the
                                                // same way as the label part before it is looked up
                                                // in columns.
                                                val columnData =
                                                    columns.getOrNull(columnValue.toInt()) as Map<String, Any?>?
                                                if (columnData != null) {
                                                    val columnValueFormatter =
                                                        ChartDataUtils.getValueFormatter(columnData)
                                                    val unknownValue =
                                                        if (columnValueFormatter.nullFormatting == "") {
                                                            AppDelegate.getInstance()?.getString(R.string.tooltip_unknownValue)
                                                                ?: "Unknown"
                                                        } else {
                                                            columnValueFormatter.nullFormatting
                                                        }
                                                    val dataIndex = columnValueFormatter.dataIndex
                                                    if (dataIndex != null) {
                                                        // A null or out-of-range slot gives the unknown text
                                                        // with a "0" image flag, so flags stay parallel to
                                                        // values.
                                                        val dataType: Any? = data.getOrNull(dataIndex.toInt())
                                                        if (dataType != null) {
                                                            val formattedValue = columnValueFormatter
                                                                .getFormattedString(dataType)
                                                            values.add(
                                                                ZDTooltipImageValue.normalize(
                                                                    formattedValue,
                                                                    columnValueFormatter.isImage(),
                                                                    columnValueFormatter
                                                                )
                                                            )
                                                            // The value is normalized and its image flag is
                                                            // worked out separately, from the same formatted
                                                            // text.
                                                            val isImage = ZDTooltipImageValue.shouldRender(
                                                                formattedValue,
                                                                columnValueFormatter.isImage(),
                                                                columnValueFormatter
                                                            )
                                                            imageFlags.add(if (isImage) "1" else "0")
                                                        } else {
                                                            values.add(unknownValue)
                                                            imageFlags.add("0")
                                                        }
                                                    } else {
                                                        // Without a data index, the raw value part of the
                                                        // entry is shown as is.
                                                        values.add(tooltipValue)
                                                        imageFlags.add("0")
                                                    }
                                                } else {
                                                    // An unknown value column also shows the raw value
                                                    // part, with no image.
                                                    values.add(tooltipValue)
                                                    imageFlags.add("0")
                                                }
                                            }
                                        }
                                    }
                                } else if (axes.containsKey("y")) {

                                    // The tooltip holds column indices here
                                    (axes["y"] as? ArrayList<List<Any?>>)?.let { yAxesList ->

                                        series.yindex?.toInt()?.let { currentYAxesIndex ->

                                            var labelIndices = ArrayList<Int>()
                                            // Index lists that start with an Int add every entry.
                                            // Lists that start with a String add only the digits
                                            // of their first entry. A scalar entry is parsed on
                                            // its own, and anything non-numeric is ignored.
                                            for (tooltipDetails in tooltipAxesList) {
                                                if (tooltipDetails is ArrayList<*>) {
                                                    if (tooltipDetails.first() is Int) {
                                                        for (value in tooltipDetails) {
                                                            value?.toString()?.toIntOrNull()?.let {
                                                                labelIndices.add(it)
                                                            }
                                                        }
                                                    } else if (tooltipDetails.first() is String) {
                                                        val labelValue = tooltipDetails.first().toString()
                                                            .filter { it.isDigit() }
                                                        if (labelValue.isNotEmpty()) {
                                                            labelValue.toIntOrNull()?.let {
                                                                labelIndices.add(it)
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    tooltipDetails.toString().toIntOrNull()?.let {
                                                        labelIndices.add(it)
                                                    }
                                                }
                                            }

                                            // columns that belong to the other y axes are left out of the tooltip
                                            val otherYAxesIndices = yAxesList.flatten().filter {
                                                (it as Number).toInt() != currentYAxesIndex
                                            }
                                            // Column indices that appear on any other y axis are
                                            // dropped from the tooltip. The filter compares column
                                            // indices with series.yindex: with y = [[2],[3]] and
                                            // yindex 2, the other indices are [3], so label
                                            // indices [1,2,3] become [1,2].
                                            labelIndices = ArrayList(labelIndices.filter {
                                                !otherYAxesIndices.contains(it)
                                            })

                                            val colorAxesList = axes["clr"] as? ArrayList<Any?>

                                            // Indices with no matching column map to an empty map.
                                            // This keeps this list as long as labelIndices, and
                                            // the loop below then skips those entries because they
                                            // lack "dataindex".
                                            val orderedTooltipFormatters = labelIndices.map {
                                                columns.getOrNull(it) as Map<String, Any?>? ?: emptyMap()
                                            }

                                            // tooltipOrder is replaced on every call.
                                            // toolTipFormatters is set only while it is empty, so
                                            // the first call's formatters are kept.
                                            series.tooltipOrder = ArrayList<Int>()
                                            series.tooltipOrder.addAll(labelIndices)
                                            if (series.toolTipFormatters
                                                    .isEmpty()
                                            ) series.toolTipFormatters = orderedTooltipFormatters

                                            if (labelIndices.size == orderedTooltipFormatters.size) {

                                                val tempLabelList = ArrayList<String>()
                                                val tempValueList = ArrayList<String>()
                                                val tempImageFlagList = ArrayList<String>()
                                                val orderedAggregateOperations = ArrayList<String>()

                                                // The range includes size. getOrNull returns null
                                                // for that last i, so the extra pass adds nothing.
                                                for (i in 0..orderedTooltipFormatters.size) {

                                                    orderedTooltipFormatters.getOrNull(i)?.let { tooltipformatter ->
                                                        // a color axis column is read from the data only when it is numeric
                                                        if (tooltipformatter.containsKey("dataindex") &&
                                                            !(colorAxesList != null &&
                                                                colorAxesList.contains(labelIndices[i]) &&
                                                                (tooltipformatter["datatype"] as? String ?: "") != "numeric")
                                                        ) {
                                                            intValue("dataindex", tooltipformatter)?.toInt()?.let { dataIndex ->
                                                                val columnValueFormatter =
                                                                    ChartDataUtils.getValueFormatter(tooltipformatter)
                                                                val unknownValue =
                                                                    if (columnValueFormatter.nullFormatting == "") {
                                                                        AppDelegate.getInstance()
                                                                            ?.getString(R.string.tooltip_unknownValue)
                                                                            ?: "Unknown"
                                                                    } else {
                                                                        columnValueFormatter.nullFormatting
                                                                    }

                                                                // A missing column name falls back to "Unknown" so
                                                                // the label list keeps one entry per data-backed
                                                                // column.
                                                                val dataIndexColumnName =
                                                                    tooltipformatter["columnname"] as? String
                                                                        ?: "Unknown"

                                                                (tooltipformatter["operation"] as? String)?.let { aggregation ->
                                                                    orderedAggregateOperations.add(aggregation)
                                                                } ?: orderedAggregateOperations.add("")

                                                                // A missing data slot still adds a row with the
                                                                // column name and the unknown text. This keeps
                                                                // labels, values, flags and operations aligned.
                                                                data.getOrNull(dataIndex)
                                                                    ?.let { value ->
                                                                        val labelValue = ZDTooltipImageValue.prepareRow(
                                                                            dataIndexColumnName,
                                                                            columnValueFormatter.getFormattedString(
                                                                                value
                                                                            ),
                                                                            columnValueFormatter.isImage(),
                                                                            columnValueFormatter,
                                                                            true
                                                                        )
                                                                        tempLabelList.add(labelValue.label)
                                                                        tempValueList.add(labelValue.value)
                                                                        tempImageFlagList.add(labelValue.imageFlag)
                                                                    } ?: run {
                                                                    tempLabelList.add(dataIndexColumnName)
                                                                    tempValueList.add(unknownValue)
                                                                    tempImageFlagList.add("0")
                                                                }
                                                            }
                                                        } else if (colorAxesList != null &&
                                                            colorAxesList.contains(labelIndices[i])
                                                        ) {
                                                            // Non-numeric color-axis columns are not read from
                                                            // the data row. Their row is built from the series
                                                            // name, and only when both a column name and an
                                                            // operation are present.
                                                            val dataIndexColumnName =
                                                                tooltipformatter["columnname"] as? String

                                                            dataIndexColumnName?.let { labelName ->
                                                                (tooltipformatter["operation"] as? String)
                                                                    ?.let { aggregation ->
                                                                        val columnValueFormatter =
                                                                            ChartDataUtils.getValueFormatter(tooltipformatter)
                                                                        val labelValue = ZDTooltipImageValue.prepareColorAxisValue(
                                                                            labelName,
                                                                            series.name,
                                                                            columnValueFormatter.isImage(),
                                                                            columnValueFormatter
                                                                        )
                                                                        tempValueList.add(labelValue.value)
                                                                        tempLabelList.add(labelValue.label)
                                                                        orderedAggregateOperations.add(aggregation)
                                                                        tempImageFlagList.add(labelValue.imageFlag)
                                                                    }
                                                            }

                                                        } else {
                                                            // Entries without "dataindex" that are not
                                                            // color-axis columns add nothing. The label lists
                                                            // can then be shorter than tooltipOrder.
                                                            val logger = AppLogger.instance
                                                            logger.d("tootlip preparation")
                                                            logger.log("Unhandled case")
                                                        }
                                                    }
                                                }
                                                // tooltipOperation is replaced only when the series
                                                // already holds operations. An empty list is left
                                                // empty.
                                                if (series.tooltipOperation.size > 0)
                                                    series.tooltipOperation =
                                                        orderedAggregateOperations
                                                // In the y-axis path the lists built here become the
                                                // result. One row is added per formatter that
                                                // produced output.
                                                labels.clear()
                                                labels.addAll(tempLabelList)
                                                values.clear()
                                                values.addAll(tempValueList)
                                                imageFlags.clear()
                                                imageFlags.addAll(tempImageFlagList)

                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // These three keys are set whenever chartJSON has metadata, axes and
                        // columns, even if no tooltip axis exists. In that case the lists are
                        // empty.
                        tooltip["tooltipLabels"] = labels
                        tooltip["tooltipValues"] = values
                        tooltip["tooltipImageFlags"] = imageFlags
                    }
                }
            }

        }
        // Returns an empty map when chartJSON, its metadata, axes or columns are missing or of the
        // wrong type.
        return tooltip
    }

    /**
     * Rebuilds the chart config from the serialized chartJSON, the given theme and the web palette
     * preference. Nothing changes when chartJSON is missing or is not a map.
     */
    fun prepareZDChartViewColor(rootViewThemeModal: ThemeStyle) {
        (viewData["chartJSON"] as? Map<String, Any?>)?.let { mapData ->
            zdChartThemeAndProperties = ChartConfig(
                DashboardUtils.toJsonString(mapData),
                rootViewThemeModal,
                AppPreferencesHelper.useWebPalette
            )
            // The config is kept here even when there is no chart data yet. It reaches the chart's
            // user data only if both exist.
            zChartData?.getChartUserData()?.chartThemeAndProperties = zdChartThemeAndProperties
        }
    }
}
