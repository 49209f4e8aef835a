/*
 * Draws a chart scroll bar as a row holding a round overview button and a fixed-width track strip.
 * The strip shows optional caller content, then dims the parts outside the window's start..end
 * fractions and outlines the window. A horizontal drag on the strip becomes a fraction of the
 * measured strip width, which goes through draggedBy on the current window, and the result is
 * passed to onWindowChange. No window state is kept here, so the overlay moves only when the
 * caller passes the updated window back in. Colors come from LocalColors and test tags from
 * ZDChartScrollBarTestTags.
 */
package com.zoho.dashboards.zdfeature.reports.chart.scrollbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.LocalColors

/**
 * Chart scroll bar: an overview button followed by a draggable indicator that shows the visible window.
 */
@Composable
internal fun ZDChartScrollBar(
    window: ZDChartScrollWindow,
    onWindowChange: (Float, Float) -> Unit,
    modifier: Modifier = Modifier,
    onOverviewClick: () -> Unit = {},
    indicatorContent: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier
            .testTag(ZDChartScrollBarTestTags.ROOT)
            .fillMaxWidth()
            .height(32.dp)
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ScrollOverviewButton(
            onClick = onOverviewClick,
        )
        // The indicator takes its width from a dimension resource, so it does not stretch to fill
        // the rest of the row.
        ZDChartScrollIndicator(
            window = window,
            onWindowChange = onWindowChange,
            indicatorContent = indicatorContent,
            modifier = Modifier.width(dimensionResource(R.dimen.zd_reports_scroll_bar_indicator_width)),
        )
    }
}

/** Round overview toggle with a drawn icon. */
@Composable
private fun ScrollOverviewButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = LocalColors.current
    val overviewDescription = stringResource(R.string.zd_reports_scroll_overview_button)
    // Clipping comes before clickable so the press ripple stays inside the circle, and merged
    // semantics give the button one accessible node carrying the overview description.
    Box(
        modifier
            .size(32.dp)
            .clip(RoundedCornerShape(50))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = true) { contentDescription = overviewDescription }
            .testTag(ZDChartScrollBarTestTags.BUTTON),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.size(16.dp)) {
            drawOverviewButtonIcon(color = c.iconColor)
        }
    }
}

/** Horizontally draggable strip; the drag delta is converted to a fraction of the strip width. */
@Composable
private fun ZDChartScrollIndicator(
    window: ZDChartScrollWindow,
    onWindowChange: (Float, Float) -> Unit,
    indicatorContent: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val c = LocalColors.current
    val indicatorDescription = stringResource(R.string.zd_reports_scroll_overview_indicator)
    // Holds 0 until the first measure pass, and the drag handler ignores deltas while it is 0, so
    // no division by zero can happen.
    var widthPx by remember { mutableFloatStateOf(0f) }
    // The drag lambda is created once by rememberDraggableState, so it reads these updated-state
    // holders to see the latest window and callback instead of the ones from the first
    // composition.
    val currentWindow by rememberUpdatedState(window)
    val currentOnWindowChange by rememberUpdatedState(onWindowChange)
    val dragState = rememberDraggableState { delta ->
        val width = widthPx
        if (width > 0f) {
            // The pixel delta becomes a fraction of the strip width: on a 200 px strip, a 20 px
            // drag passes 0.1 to draggedBy.
            val dragged = currentWindow.draggedBy(delta / width)
            currentOnWindowChange(dragged.start, dragged.end)
        }
    }
    Box(
        modifier
            .fillMaxHeight()
            .onSizeChanged { widthPx = it.width.toFloat() }
            .clip(RoundedCornerShape(8.dp))
            .background(c.trackColor, RectangleShape)
            .draggable(dragState, Orientation.Horizontal)
            .semantics(mergeDescendants = true) { contentDescription = indicatorDescription }
            .testTag(ZDChartScrollBarTestTags.INDICATOR),
    ) {
        // Caller content is drawn first, so the mask and outline appear on top of it.
        indicatorContent?.invoke()
        ZDChartScrollWindowOverlay(window, c.maskColor, c.borderColor)
    }
}

/** Masks the parts outside the window and outlines the window itself. */
@Composable
private fun ZDChartScrollWindowOverlay(
    window: ZDChartScrollWindow,
    maskColor: Color,
    borderColor: Color,
) {
    Canvas(Modifier.fillMaxSize()) {
        val strokeWidth = 2.dp.toPx()
        // On a 300 px strip with start 0.2 and end 0.5, startPx is 60 and endPx is 150, so masks
        // cover 0..60 and 150..300 and the outline spans 60..150.
        val startPx = size.width * window.start
        val endPx = size.width * window.end
        // Each mask is skipped when the window touches that edge, so no zero-width rectangle is
        // drawn.
        if (startPx > 0f) {
            drawRect(maskColor, topLeft = Offset.Zero, size = Size(startPx, size.height))
        }
        if (endPx < size.width) {
            drawRect(maskColor, topLeft = Offset(endPx, 0f), size = Size(size.width - endPx, size.height))
        }
        drawRect(
            borderColor,
            topLeft = Offset(startPx, 0f),
            size = Size(endPx - startPx, size.height),
            style = Stroke(width = strokeWidth),
        )
    }
}

/** Draws a "< | >" glyph across the whole draw area. */
private fun DrawScope.drawOverviewButtonIcon(color: Color) {
    val strokeWidth = 2.dp.toPx()
    val midY = size.height / 2f
    // On the 16 dp canvas the chevron tips sit at 5.6 dp and 10.4 dp, and the bar sits at 8 dp.
    val leftX = size.width * 0.35f
    val rightX = size.width * 0.65f
    val x = size.width / 2f
    // Each chevron is two lines meeting at the vertical midpoint of an edge: the left one points
    // left from leftX and the right one points right from rightX.
    drawLine(color, Offset(leftX, 0f), Offset(0f, midY), strokeWidth)
    drawLine(color, Offset(0f, midY), Offset(leftX, size.height), strokeWidth)
    drawLine(color, Offset(x, 0f), Offset(x, size.height), strokeWidth)
    drawLine(color, Offset(rightX, 0f), Offset(size.width, midY), strokeWidth)
    drawLine(color, Offset(size.width, midY), Offset(rightX, size.height), strokeWidth)
}
