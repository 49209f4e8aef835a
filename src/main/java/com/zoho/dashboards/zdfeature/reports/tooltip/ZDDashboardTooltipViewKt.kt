/*
 * Draws a chart tooltip in Compose from a ZDTooltipState. The entry point applies the tooltip
 * theme and takes a text color from it, then passes that color through a transparent surface to
 * the body. The body chooses a layout by chart type. Stacked charts get a vertical list with each
 * label and value side by side, and other charts get a single horizontal row of entries. Both list
 * builders walk state.tooltipOrder and turn each position into a legend icon followed by text.
 */
@file:JvmName("ZDDashboardTooltipViewKt")

package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.composeColor
import unnamed.ChartType2 as ChartType

// =================== Entry Point ==================

@Composable
fun ZDDashboardTooltipView(
    state: ZDTooltipState
) {

    ZDTooltipTheme {
        // The provider is read inside the tooltip theme, which supplies the dark or light one; only
        // the tooltip text color is taken from it here.
        val colorProvider = LocalTooltipViewColorProvider.current
        // composeColor turns the provider's color into a Compose Color, and every Text below also
        // receives it explicitly.
        val textColor = colorProvider.tooltip.textColor.composeColor
        tooltipSurface(
            textColor = textColor,
            state = state
        )
    }
}

// ================= Tooltip Surface =================

@Composable
private fun tooltipSurface(
    textColor: Color,
    state: ZDTooltipState
) {
    // The transparent color leaves the background to whatever is drawn behind the tooltip.
    // contentColor makes textColor the default for any descendant that sets no color of its own.
    Surface(
        color = Color.Transparent,
        contentColor = textColor
    ) {
        tooltipBody(
            textColor = textColor,
            state = state
        )
    }
}

// ================= Tooltip Body =================

@Composable
private fun tooltipBody(
    textColor: Color,
    state: ZDTooltipState
) {

    // Dial charts and charts flagged as tall get a taller tooltip area.
    val height = if (!state.chartType.isBullet() && state.chartType != ChartType.Dial) {
        // For example, a bullet chart fails the first test and gets 36, while a chart that is
        // neither bullet nor dial gets 16. The number is applied as dp below.
        16f
    } else {
        36f
    }

    // In the stacked case the height is only a minimum, so the column can grow with its entries.
    // In the other case the row is fixed to exactly this height.
    if (state.chartType.isStacked()) {
        LazyColumn(
            modifier = Modifier.defaultMinSize(minHeight = height.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            addTooltipEntries(
                state = state,
                textColor = textColor
            )
        }
    } else {
        // wrapContentWidth with Start alignment keeps the row no wider than its entries and pins
        // it to the left when there is spare space.
        LazyRow(
            modifier = Modifier.height(height.dp).wrapContentWidth(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            addTooltipEntriesForChart(
                state = state,
                textColor = textColor
            )
        }
    }
}

// ================= Normal Entries =================

private fun LazyListScope.addTooltipEntriesForChart(
    state: ZDTooltipState,
    textColor: Color
) {
    val order = state.tooltipOrder

    // tooltipOrder holds item indexes, so entries appear in that sequence, and an empty order
    // produces no entries.
    items(order.size) { index ->

        val itemIndex = order[index]
        val itemState = state.getItemState(itemIndex, emptyMap(), emptyMap(), emptyMap())
        val item = itemState.item

        Row(
            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Anomaly entries get a 16 by 16 icon and all others a flat 10 by 5 marker. The end
            // padding separates the icon from the label.
            ZDTooltipLegendIcon(
                padding = PaddingValues(end = 5.dp),
                tooltipEntry = item,
                iconWidth = if (item.isAnomalyShapeEntry) 16.dp else 10.dp,
                iconHeight = if (item.isAnomalyShapeEntry) 16.dp else 5.dp
            )

            // The label stays on one line and is cut with an ellipsis, so it never grows past the
            // fixed row height.
            Text(
                text = item.label,
                modifier = Modifier.wrapContentSize(),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 10.sp)
            )

            if (state.chartType.isStacked()) {
                Text(
                    text = item.value,
                    modifier = Modifier.wrapContentSize(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 10.sp)
                )
            }
        }
    }
}

// ================= Stacked Entries =================

private fun LazyListScope.addTooltipEntries(
    state: ZDTooltipState,
    textColor: Color
) {
    val order = state.tooltipOrder

    // As in the row builder, the position reads tooltipOrder and the stored value selects which
    // item is shown.
    items(order.size) { index ->

        val itemIndex = order[index]
        val itemState = state.getItemState(itemIndex, emptyMap(), emptyMap(), emptyMap())
        val item = itemState.item

        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            ZDTooltipLegendIcon(
                padding = PaddingValues(end = 5.dp),
                tooltipEntry = item,
                iconWidth = if (item.isAnomalyShapeEntry) 16.dp else 10.dp,
                iconHeight = if (item.isAnomalyShapeEntry) 16.dp else 5.dp
            )

            // Equal weights give the label and the value half the row width each, so a long label
            // cannot push the value out. The value is aligned to the end.
            Text(
                text = item.label,
                modifier = Modifier.weight(0.5f),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 10.sp)
            )

            Text(
                text = item.value,
                modifier = Modifier.weight(0.5f),
                color = textColor,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 10.sp)
            )
        }
    }
}
