/*
 * Renders one pivot table body cell and the row-number cell in Compose. ZDPivotCellView lays out a
 * Row whose horizontal arrangement follows the cell's TextAlignment and places the caller's
 * leading slot first. It then picks exactly one renderer: the visualization cell when the cell has
 * a visualization and a chart model was supplied, a URL cell for link cells, or the plain data
 * view otherwise. ZDPivotCellRowNo draws the row label as one bold line, with background and
 * border taken from the optional CellInfo. Text style and font size come from the table
 * composition locals, so both composables need those locals provided above them.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.Composable
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableFontSize
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableTextStyle
import com.zoho.dashboards.zdfeature.reports.table.ZDTableURLCell
import com.zoho.dashboards.zdfeature.reports.table.border
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import unnamed.CellEdges
import unnamed.CellInfo
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalContentColor
import unnamed.KPIRow
import androidx.compose.ui.Modifier
import unnamed.PivotCell
import unnamed.PivotChartModel
import unnamed.PivotStructDetail
import androidx.compose.foundation.layout.Row
import unnamed.RowNo2
import androidx.compose.material3.Text
import unnamed.TextFunctionRow
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import unnamed.TextAlignment

@Composable
private fun renderCellContent() {

}


// ZDPivotCellView is the shallow router — it dispatches to visualization, URL,
// or default data cell renderers based on cell type.

@Composable
internal fun ZDPivotCellView(
    modifier: Modifier = Modifier,
    cell: PivotCell,
    style: CellInfo?,
    ns: PivotStructDetail,
    alignment: TextAlignment,
    kpi: KPIRow? = null,
    textFunction: TextFunctionRow? = null,
    chartModel: PivotChartModel? = null,
    content: @Composable () -> Unit = {}
) {
    // A visualization is drawn only when both conditions hold; a cell with visualization data but
    // a null chartModel falls through to the URL or data branch.
    val chartEnabled = cell.hasVisualization() && chartModel != null
    // This when has no else branch, so it must cover every TextAlignment value.
    val rowLayout = when (alignment) {
        TextAlignment.LEFT -> Arrangement.Start
        TextAlignment.CENTER -> Arrangement.Center
        TextAlignment.RIGHT -> Arrangement.End
    }
    // The 3dp vertical and 8dp end padding are added after the caller's modifier, so the caller's
    // click handling and border cover the padded area as well.
    Row(
        modifier = modifier.padding(vertical = 3.dp).padding(end = 8.dp),
        horizontalArrangement = rowLayout,
        verticalAlignment = AlignmentCompanion.CenterVertically
    ) {
        // Leading slot content is placed before the cell itself.
        content()
        // Branch order sets priority: a URL cell that also has a visualization and a chart model
        // is drawn as a chart, not as a link.
        when {
            chartEnabled ->
                ZDPivotVisualizationCell(
                    this,
                    cell,
                    style,
                    chartModel,
                    kpi,
                    textFunction,
                    alignment,
                    ns
                )
            cell.isUrl() -> {
                // Maps the same alignment to a Box content alignment for the link, e.g. RIGHT
                // becomes CenterEnd.
                val layout = when (alignment) {
                    TextAlignment.LEFT -> AlignmentCompanion.CenterStart
                    TextAlignment.CENTER -> AlignmentCompanion.Center
                    TextAlignment.RIGHT -> AlignmentCompanion.CenterEnd
                }
                // wrapContentSize keeps the box to the link's own width, so the Row's horizontal
                // arrangement still decides where it sits.
                Box(modifier = Modifier.wrapContentSize()) {
                    // The image and asset image properties come through safe calls, so both are
                    // null when the cell has no URL info.
                    ZDTableURLCell(
                        cell.url(),
                        cell.displayText(),
                        LocalZDTableTextStyle.current.getRegular(LocalZDTableFontSize.current),
                        cell.urlInfo()?.image,
                        style,
                        layout,
                        cell.urlInfo()?.assetImageProps,
                        1
                    )
                }
            }
            else ->
                ZDPivotCellDataView(
                    cell,
                    style,
                    kpi,
                    textFunction,
                    alignment,
                    ns
                )
        }
    }
}

/**
 * Draws the row-number cell. The text fills the full width, and its alignment inside that width
 * comes from getTextAlignment rather than from the Row's start arrangement; long labels are cut to
 * one line.
 */
@Composable
internal fun ZDPivotCellRowNo(
    modifier: Modifier = Modifier,
    rowNo: RowNo2,
    cellEdges: CellEdges,
    borderProps: BorderProps,
    style: CellInfo?,
    alignment: TextAlignment
) {
    // Background and border are applied before the 4dp horizontal padding, so they cover the
    // padded area; a null style or a null background color gives a transparent background.
    Row(
        modifier = modifier
            .background(style?.backgroundColor?.getColor() ?: Color.Transparent)
            .border(cellEdges, borderProps)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = AlignmentCompanion.CenterVertically
    ) {
        val textAlign = getTextAlignment(alignment)
        // Falls back to the ambient content color when the style has no text color.
        val textColor = style?.textColor?.getColor() ?: LocalContentColor.current
        Text(
            text = rowNo.label(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            maxLines = 1,
            style = LocalZDTableTextStyle.current.getBold(LocalZDTableFontSize.current, textColor)
        )
    }
}
