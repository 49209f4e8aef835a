/*
 * Renders a tooltip as a lazy list of entries taken from a ZDTooltipState, each with a legend
 * icon, a label and a value. The text color comes from LocalTooltipViewColorProvider and goes down
 * through DashboardsTheme and a transparent Surface to renderTooltipContent, which picks a row or
 * a column by chart type. Both list builders walk state.tooltipOrder, turn each index into an
 * entry via getItemState, and share the icon, label and value helpers, differing only in sizing.
 */
package com.zoho.dashboards.reportView.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.Base64Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.common.LocalTooltipViewColorProvider
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.ui.theme.DashboardsTheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.PaddingValues
import com.zoho.dashboards.components.styling.getRegular

@Composable
fun ZDDashboardTooltipView(state: ZDTooltipState) {
    // The color is read once here and passed down explicitly, so the Surface and every Text use
    // the same provider value.
    val textColor = Color(LocalTooltipViewColorProvider.current.textColor)
    DashboardsTheme {
        renderTooltipSurface(textColor, state)
    }
}

@Composable
private fun renderTooltipSurface(textColor: Color, state: ZDTooltipState) {
    // A transparent color leaves whatever the host draws behind the tooltip visible, while
    // contentColor gives children without their own color the tooltip text color.
    Surface(color = Color.Transparent, contentColor = textColor) {
        renderTooltipContent(textColor, state)
    }
}

@Composable
private fun renderTooltipContent(textColor: Color, state: ZDTooltipState) {
    // Bullet and Dial charts get 36.dp and others 16.dp; in a chart row this is a fixed height,
    // but for widgets it is only a minimum, so the column can grow taller.
    val listHeight = if (state.chartType.isBullet || state.chartType == DashboardsChartType.Dial) {
        36.dp
    } else {
        16.dp
    }

    // Charts show the entries side by side, widgets list them one per row
    if (!state.chartType.isWidget) {
        LazyRow(
            modifier = Modifier.height(listHeight).wrapContentWidth(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            addTooltipEntryItems(state, textColor, this)
        }
    } else {
        LazyColumn(
            modifier = Modifier.defaultMinSize(minHeight = listHeight).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            addWidgetTooltipEntryItems(state, textColor, this)
        }
    }
}

private fun addTooltipEntryItems(
    state: ZDTooltipState,
    textColor: Color,
    scope: LazyListScope
) {
    // Each tooltipOrder value is an index that getItemState resolves to an entry, with empty maps
    // passed for its three map arguments.
    scope.items(state.tooltipOrder) { orderIndex ->
        val entry = state.getItemState(orderIndex, emptyMap(), emptyMap(), emptyMap()).item
        // fillMaxHeight stretches each cell to the LazyRow's listHeight, so CenterVertically
        // centers the icon, label and value within that height.
        Row(
            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderLegendIcon(entry)
            renderTooltipLabel(entry, textColor, Modifier.wrapContentSize())
            // An image value that is blank falls through to the text branch and is drawn as text.
            if (entry.isImageValue && entry.value.isNotBlank()) {
                renderImageValue(entry, Modifier.size(16.dp))
            } else {
                renderTextValue(entry, textColor, Modifier.wrapContentSize(), null)
            }
        }
    }
}

private fun addWidgetTooltipEntryItems(
    state: ZDTooltipState,
    textColor: Color,
    scope: LazyListScope
) {
    scope.items(state.tooltipOrder) { orderIndex ->
        val entry = state.getItemState(orderIndex, emptyMap(), emptyMap(), emptyMap()).item
        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderLegendIcon(entry)
            // The label and value each get half of the row's width; with fill true, the
            // end-aligned text value sits at the row's right edge.
            renderTooltipLabel(entry, textColor, Modifier.weight(0.5f, true))
            if (entry.isImageValue && entry.value.isNotBlank()) {
                // With fill false, the 16.dp image keeps its size inside its half instead of
                // stretching.
                renderImageValue(entry, Modifier.weight(0.5f, false).size(16.dp))
            } else {
                renderTextValue(entry, textColor, Modifier.weight(0.5f, true), TextAlign.End)
            }
        }
    }
}

@Composable
private fun renderLegendIcon(entry: ZDTooltipEntry) {
    // Anomaly shape entries get a 16.dp square icon, and other entries get a 10 by 5 dp bar, each
    // followed by a 5.dp gap.
    ZDTooltipLegendIcon(
        PaddingValues(end = 5.dp),
        entry,
        width = if (entry.isAnomalyShapeEntry()) 16.dp else 10.dp,
        height = if (entry.isAnomalyShapeEntry()) 16.dp else 5.dp
    )
}

@Composable
private fun renderTooltipLabel(entry: ZDTooltipEntry, textColor: Color, modifier: Modifier) {
    TooltipLabel(entry, modifier, textColor, TextStyle.getRegular(10.sp, Color.Unspecified))
}

@Composable
private fun renderImageValue(entry: ZDTooltipEntry, modifier: Modifier) {
    Base64Image(modifier, entry.value)
}

@Composable
private fun renderTextValue(entry: ZDTooltipEntry, textColor: Color, modifier: Modifier, textAlign: TextAlign?) {
    // A single line with Ellipsis cuts off long values, and a null textAlign in chart rows keeps
    // the default alignment.
    Text(
        entry.value,
        modifier,
        color = textColor,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle.getRegular(10.sp, Color.Unspecified)
    )
}
