/*
 * Draws a list of nullable numbers as a filled area on a Compose Canvas. The composable derives a
 * padded minimum and range from the non-null values and converts a 1.5 dp point radius to pixels,
 * then drawAreaChart spreads the values evenly across the width. The area is always drawn; the
 * line and highlight-point passes run after it, only when their flags are set, so they paint over
 * the fill.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.visualizations

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Draws the values as an area scaled between 10% below the smallest and 10% above the largest non-null
 * value, so no point sits on the top or bottom edge.
 */
@Composable
fun ZDAreaChart(
    modifier: Modifier = Modifier,
    data: List<Double?>,
    lineColor: Color = Color.Black,
    fillColor: Color = lineColor.copy(alpha = 0.5f),
    strokeWidth: Float = 2f,
    backgroundColor: Color = Color.Transparent,
    enableSmoothCurve: Boolean = false,
    drawLine: Boolean = false,
    highlightPoints: Boolean = false
) {
    // Padding uses abs, so it always widens outward: smallest -5 gives -5.5, smallest 10 gives 9;
    // all-null or empty data gives 0.0.
    val minVal = data.filterNotNull().minOrNull()?.let { it - abs(it) * 0.1 } ?: 0.0 // 10% lower
    val maxVal = data.filterNotNull().maxOrNull()?.let { it + abs(it) * 0.1 } ?:0.0  // 10% Higher
    // Equal values of zero give max minus min of 0, so range becomes 0.1 and later division stays
    // finite.
    val range = (maxVal - minVal).coerceAtLeast(0.1) // Prevent division by zero

    val density = LocalDensity.current
    val pointRadius = with(density) { 1.5.dp.toPx() }

    Canvas(modifier.background(backgroundColor)) {
        drawAreaChart(
            data, enableSmoothCurve, minVal,
            range, lineColor, strokeWidth, fillColor, drawLine, strokeWidth, highlightPoints,pointRadius
        )
    }
}

/** Draws the area chart */
private fun DrawScope.drawAreaChart(
    data: List<Double?>,
    enableSmoothCurve: Boolean,
    minVal: Double,
    range: Double,
    lineColor: Color,
    strokeWidth: Float,
    fillColor: Color,
    drawLine: Boolean,
    lineStrokeWidth: Float,
    highlightPoints: Boolean,
    pointRadius: Float

) {
    val canvasWidth = size.width
    val canvasHeight = size.height

    if (data.isEmpty()) return  // Avoid errors if data is empty

    // A single non-null value in smooth mode is drawn only as a circle of radius strokeWidth at x
    // 0, skipping the area.
    if (data.size == 1 && data[0] != null && enableSmoothCurve) {
        val (startX, startY) = calculateCoordinates(0, data[0]!!, 0f, minVal, range, canvasHeight)
        drawCircle(lineColor, strokeWidth, Offset(startX, startY))
        return
    }

    // Values sit at both edges: width 300 with 4 values gives a step of 100, at x 0, 100, 200,
    // 300.
    val xStep = if (data.size > 1) canvasWidth / (data.size - 1) else 0f // Avoid division by zero

    drawAreaSegments(data, xStep, minVal, range, canvasHeight, fillColor, lineColor, strokeWidth, enableSmoothCurve)
    if (drawLine) drawLineSegments(
        data, xStep, minVal, range, canvasHeight, lineColor, lineStrokeWidth, strokeWidth, enableSmoothCurve
    )
    if (highlightPoints) drawHighlightPoints(data, xStep, minVal, range, canvasHeight, lineColor, pointRadius)
}
