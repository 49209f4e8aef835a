/*
 * Draws one pivot-table cell as a data bar, a sparkline chart or plain data text, chosen by the
 * cell's runtime type and by settings held in the chart model. ZDPivotVisualizationCell takes the
 * RowScope of the row that holds it, so each visual it places can take a weight in that row. One
 * dataBox lambda draws the cell's text through ZDPivotCellDataView, and every branch that shows
 * text goes through it. For bar cells the chart model builds DataBarProps, whose layout mode
 * places the bar and the text. For sparkline cells the chart type comes from the cell's min/max
 * key. The remaining functions are previews that pass fixed values to the bar and sparkline views.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDAreaChart
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDBarChart
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarView
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDLineChart
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableFontSize
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableTextStyle
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.getColor

import kotlin.Pair

import unnamed.Alignment5
import unnamed.BarCell
import unnamed.BarLayoutMode
import unnamed.CellInfo
import unnamed.ChartDisplayMode
import unnamed.DataBarProps
import unnamed.KPIRow
import unnamed.PivotCell
import unnamed.PivotChartModel
import unnamed.PivotStructDetail
import unnamed.SparkLineCell
import unnamed.SparklineChartType
import unnamed.TextAlignment
import unnamed.TextFunctionRow
import unnamed.parseHexColor

/**
 * Chooses the visual for one cell. kpiRow and sfRow are only passed on to the data text view.
 * config is also passed to that view and is not read here.
 */
@Composable
fun ZDPivotVisualizationCell(
    columnScope: RowScope,
    cell: PivotCell,
    cellInfo: CellInfo?,
    chartModel: PivotChartModel?,
    kpiRow: KPIRow?=null,
    sfRow: TextFunctionRow?=null,
    textAlignment: TextAlignment,
    config: PivotStructDetail,
){
    // Nothing is drawn until a chart model is available.
    if (chartModel == null) return

    // weight is an extension on RowScope, so the modifier is built inside columnScope. Bars and
    // charts share this modifier, so each fills the cell height and takes an equal share of the
    // row's width with the other weighted children.
    val modifier = with(columnScope) {
        Modifier
            .fillMaxSize()
            .weight(1F)
    }

    // A null alignment falls back to the cell's textAlignment. The bar branches pass the data
    // bar's own alignment instead, while the sparkline Data type and the fallback branch pass
    // null.
    var dataBox = @Composable { dataAlignment:TextAlignment?->

        with(columnScope) { ZDPivotCellDataView(
            cell,
            cellInfo,
            kpiRow,
            sfRow,
            dataAlignment ?: textAlignment,
            config,
        ) }
    }

    when (cell) {
        is BarCell -> {

            // If buildFromSeries returns null, the let block is skipped and a bar cell draws
            // nothing at all.
            chartModel.buildFromSeries(cell, cellInfo)?.let { dataBarProps ->

                val alignment = dataBarProps.dataAlignment

                // Text is drawn next to the bar only when the display mode is not Data and the
                // model has a sparkline. In every other case the else branch draws the bar alone,
                // with no text.
                if (dataBarProps.type != ChartDisplayMode.Data && chartModel.hasSparkline) {

                    when (dataBarProps.dataBarPosition) {

                        // The bar comes first and the text second. Both have weight 1, so they
                        // split the width in half, with 2 dp of padding on each side of the gap
                        // between them.
                        BarLayoutMode.BarAndData -> {

                            ZDDataBarView(
                                modifier = modifier
                                    .padding(end = 2.dp), props = dataBarProps
                            )

                            Row(
                                with(columnScope) { Modifier.weight(1F) }
                                    .padding(start = 2.dp),

                                ) {
                                // Turns the Alignment5 value into a TextAlignment by matching the
                                // enum name. valueOf throws IllegalArgumentException if
                                // TextAlignment has no entry with that name.
                                dataBox(TextAlignment.valueOf(alignment.name))
                            }
                        }

                        // Mirrors BarAndData: the text takes the left half and the bar the right
                        // half, again with a 2 dp gap on each side.
                        BarLayoutMode.DataAndBar -> {

                            Row(
                                with(columnScope) { Modifier.weight(1F) }
                                    .padding(end = 2.dp),

                                ) {

                                dataBox(TextAlignment.valueOf(alignment.name))
                            }

                            ZDDataBarView(
                                modifier = modifier
                                    .padding(start = 2.dp), props = dataBarProps
                            )
                        }

                        // The bar and the text share one weighted Box. The bar is drawn first, so
                        // the text is painted on top of it and centred vertically across the whole
                        // cell.
                        BarLayoutMode.OverLapped -> {

                            Box(
                                with(columnScope) { Modifier.weight(1F) }
                            ) {

                                ZDDataBarView(
                                    modifier = Modifier.fillMaxSize(), props = dataBarProps
                                )

                                Row(
                                    Modifier.fillMaxSize(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    dataBox(TextAlignment.valueOf(alignment.name))
                                }
                            }
                        }
                    }
                } else {

                    ZDDataBarView(
                        modifier = modifier, props = dataBarProps
                    )
                }
            }
        }

        is SparkLineCell -> {

            val data = cell.data
            // The colour comes from the cell's format when the model has one. Otherwise primary
            // falls back to the current content colour.
            val format = chartModel.getFormat(cell)

            val color = format?.let { it.getColor() }

            val primary = color ?: LocalContentColor.current

            val selectedCell = LocalSelectedPivotCell.current

            // The cell is compared with the selected cell from the composition local. Line and
            // area charts use the result to mark their points; the bar chart has no such option.
            val isSelected = cell == selectedCell

            // The chart type is looked up by the first part of the min/max key.
            val key = cell.minMaxKey.split(",").first()

            // Example: a key of "sales,region" looks up the type for "sales". A key with no comma
            // is used whole.
            when (chartModel.getChartType(key)) {

                SparklineChartType.LineChart -> {

                    ZDLineChart(modifier = modifier, dataPoints = data.sortLevelValues?.map { it.toDoubleOrNull() } ?: emptyList(), lineWidth = 3F, lineColor = primary, drawPoints = isSelected)
                }

                SparklineChartType.AreaChart -> {

                    ZDAreaChart(modifier = modifier, data = data.sortLevelValues?.map { it.toDoubleOrNull() } ?: emptyList(), lineColor = primary, strokeWidth = 3F, highlightPoints = isSelected)
                }

                SparklineChartType.BarChart -> {

                    ZDBarChart(modifier = modifier, data = data.sortLevelValues?.map { it.toDoubleOrNull() } ?: emptyList(), barSpacing = 3.0, barColor = primary)
                }

                // For the Data chart type, the sparkline cell shows its value as text with the
                // cell's default alignment.
                SparklineChartType.Data -> dataBox(null)
            }

        }


        else -> dataBox(null)

    }
}



/**
 * Draws one line of label text using the table text style and the font size from composition
 * locals. getTextAlignment maps the TextAlignment to a Compose text alignment.
 */
@Composable
private fun DataBarWithData(
    modifier: Modifier,
    label: String,
    alignment: TextAlignment
){

    Text (modifier = modifier, text = label
    ,
        style = LocalZDTableTextStyle.current.getRegular(LocalZDTableFontSize.current),
        textAlign = getTextAlignment(alignment),
        maxLines = 1
    )
}

/**
 * Draws one 200x60 dp yellow strip for each TextAlignment entry, with the value 7680 in the range
 * 0 to 10000. Alignment5.valueOf needs every TextAlignment name to exist in Alignment5, and the !!
 * after parseHexColor throws if a colour fails to parse.
 */
@Preview(name = "DataBar Positive")
@Composable
fun ZDDataBarPreviewPositive(){
    val typography = rememberReportCellTypography()
    Surface {

        Column {
            Text("Positive",
                style = typography.getRegular(20.sp)
            )
            TextAlignment.entries.forEach {
                Text(it.name,

                    style = typography.getRegular(16.sp)
                )
                Row(modifier = Modifier
                    .height(60.dp)
                    .width(200.dp)
                    .background(Color.Yellow)
                    .padding(2.dp)) {
                    ZDDataBarView(modifier = Modifier
                        .fillMaxSize()
                        .weight(1f), props = DataBarProps(ChartDisplayMode.Bar, 7680.0, 0.0, 10000.0, Alignment5.valueOf(it.name), barColor = "#FFFF00".parseHexColor()!!,  negativeBarColor = "#FF0000".parseHexColor()!!))

                }
            }
        }
    }
}

/**
 * Shows a negative value, -4000, in a range centred on zero, -5000 to 5000, for each alignment, so
 * the negative bar colour is used.
 */
@Preview(name = "DataBar Negative Value")
@Composable
fun ZDDataBarPreviewNegativeValue(){
    val typography = rememberReportCellTypography()
    Surface {

        Column {
            Text("Negative Value",
                style = typography.getRegular(20.sp)
            )

            TextAlignment.entries.forEach {
                Text(it.name,

                    style = typography.getRegular(16.sp)
                )
                Row(modifier = Modifier
                    .height(60.dp)
                    .width(200.dp)
                    .background(Color.Yellow)
                    .padding(2.dp)) {
                    ZDDataBarView(modifier = Modifier
                        .fillMaxSize()
                        .weight(1f), props = DataBarProps(ChartDisplayMode.Bar, -4000.0, -5000.0, 5000.0, Alignment5.valueOf(it.name), barColor = "#FFFF00".parseHexColor()!!,  negativeBarColor = "#FF0000".parseHexColor()!!))

                }
            }
        }
    }
}
/**
 * Shows a value at the top of the range, 5000 in -5000 to 5000, so the positive half of the range
 * is filled completely.
 */
@Preview(name = "DataBar Negative Range")
@Composable
fun ZDDataBarPreviewNegativeRange(){
    val typography = rememberReportCellTypography()
    Surface {

        Column {
            Text("Range Negative",
                style = typography.getRegular(20.sp)
            )

            TextAlignment.entries.forEach {
                Text(it.name,

                    style = typography.getRegular(16.sp)
                )
                Row(modifier = Modifier
                    .height(60.dp)
                    .width(200.dp)
                    .background(Color.Yellow)
                    .padding(2.dp)) {
                    ZDDataBarView(modifier = Modifier
                        .fillMaxSize()
                        .weight(1f), props = DataBarProps(ChartDisplayMode.Bar, 5000.0, -5000.0, 5000.0, Alignment5.valueOf(it.name), barColor = "#FFFF00".parseHexColor()!!,  negativeBarColor = "#FF0000".parseHexColor()!!))

                }
            }
        }
    }
}

/**
 * Each pair is one waterfall step: the first number is the start and the second is the end, within
 * the range 0 to 10000. Example: the steps run 0 to 3000, then 3000 to 4000, each drawn as its own
 * bar. Only the LEFT and RIGHT alignments are shown.
 */
@Preview(name = "DataBar WaterFall Positive")
@Composable
fun ZDDataBarWaterFallPreviewPositiveValue(){
    val typography = rememberReportCellTypography()
    Surface {

        Column {
            Text("Positive Value",
                style = typography.getRegular(20.sp)
            )

            listOf(TextAlignment.LEFT, TextAlignment.RIGHT).forEach { alignment ->
                Text(alignment.name,

                    style = typography.getRegular(16.sp)
                )

                listOf(
                    Pair(0.0, 3000.0),
                    Pair(3000.0, 4000.0),
                    Pair(4000.0, 6000.0),
                    Pair(6000.0, 8000.0),
                    Pair(8000.0, 10000.0)
                ).forEach {

                    // min becomes waterFallStartValue and max becomes the bar's value. Both
                    // numbers are already Doubles.
                    val min = it.first.toDouble()
                    val max = it.second.toDouble()
                    Row(modifier = Modifier
                        .height(60.dp)
                        .width(200.dp)
                        .background(Color.Yellow)
                        .padding(2.dp)) {
                        ZDDataBarView(modifier = Modifier
                            .fillMaxSize()
                            .weight(1f), props = DataBarProps(ChartDisplayMode.WaterFall, max, 0.0, 10000.0, Alignment5.valueOf(alignment.name),
                            barColor = "#FFFF00".parseHexColor()!!,  negativeBarColor = "#FF0000".parseHexColor()!!, waterFallStartValue = min))

                    }


                }

            }
        }
    }
}

/**
 * Uses a range of -4000 to 10000. The first step falls from 0 to -4000 and the second rises from
 * -4000 to 4000, so one step crosses zero.
 */
@Preview(name = "DataBar WaterFall Negative")
@Composable
fun ZDDataBarWaterFallPreviewNegativeValue(){
    val typography = rememberReportCellTypography()
    Surface {

        Column {
            Text("Negative Value",
                style = typography.getRegular(20.sp)
            )

            listOf(TextAlignment.LEFT, TextAlignment.RIGHT).forEach { alignment ->
                Text(alignment.name,

                    style = typography.getRegular(16.sp)
                )

                listOf(
                    Pair(0.0, -4000.0),
                    Pair(-4000.0, 4000.0),
                    Pair(4000.0, 4500.0),
                    Pair(4500.0, 6000.0),
                    Pair(6000.0, 8000.0),
                    Pair(8000.0, 10000.0)
                ).forEach {

                    val min = it.first.toDouble()
                    val max = it.second.toDouble()
                    Row(modifier = Modifier
                        .height(60.dp)
                        .width(200.dp)
                        .background(Color.Yellow)
                        .padding(2.dp)) {
                        ZDDataBarView(modifier = Modifier
                            .fillMaxSize()
                            .weight(1f), props = DataBarProps(ChartDisplayMode.WaterFall, max, -4000.0, 10000.0, Alignment5.valueOf(alignment.name),
                            barColor = "#FFFF00".parseHexColor()!!, negativeBarColor = "#FF0000".parseHexColor()!!, waterFallStartValue = min))

                    }


                }

            }
        }
    }
}

/**
 * Feeds the same four values to the line, area and bar sparkline views, each in its own 200x60 dp
 * row. The arguments after dataPoints and data are passed by position.
 */
@Preview(name = "Sparklines")
@Composable
fun ZDSparklinePreviews(){
    val doubleList = listOf(17201.88, 88018.91, 95982.32999999999, 63683.119999999995)
    Surface {

        Column {

            Row(modifier = Modifier
                .height(60.dp)
                .width(200.dp)) {
                ZDLineChart(modifier=Modifier
                    .fillMaxSize()
                    .weight(1F), dataPoints = doubleList,
                    3F, Color.Red, Color.Yellow)
            }
            Row(modifier = Modifier
                .height(60.dp)
                .width(200.dp)) {
                ZDAreaChart(modifier=Modifier
                    .fillMaxSize()
                    .weight(1F), data = doubleList,
                    lineColor = Color.Red, strokeWidth = 3F, fillColor = Color.Transparent)
            }
            Row(modifier = Modifier
                .height(60.dp)
                .width(200.dp)
                .background(Color.Yellow)
                .padding(2.dp)) {
                ZDBarChart(modifier=Modifier
                    .fillMaxSize()
                    .weight(1F), data = doubleList,
                    3.0, Color.Red, Color.Transparent)
            }
        }
    }
}
