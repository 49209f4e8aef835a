/*
 * Draws a line chart of nullable values on a Compose Canvas. It first works out a padded value
 * range from the non-null values, then spaces the points evenly across the width. The line drawing
 * is handed to drawLineSegments, and when drawPoints is set, drawHighlightPoints adds a dot for
 * each value on top. Null values break the line into separate runs.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.visualizations

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ZDLineChart(
    modifier: Modifier = Modifier,
    dataPoints: List<Double?>,
    lineWidth: Float = 5f,
    lineColor: Color,
    background: Color = Color.White,
    drawIsolatedPoints: Boolean = false,
    drawPoints: Boolean = false
) {
    // The extreme values are pushed 10% away from zero so the line does not touch its limits. For
    // example, values 10..20 give minValue 9 and maxValue 22, so valueRange is 13. When every
    // value is null, both stay at 0.0.
    val minValue = dataPoints.filterNotNull().minOrNull()?.let { if (it < 0) it * 1.1 else it * 0.9 } ?: 0.0
    val maxValue = dataPoints.filterNotNull().maxOrNull()?.let { if (it < 0) it * 0.9 else it * 1.1 } ?: 0.0
    // The 0.1 floor keeps calculateCoordinates from dividing by zero. For example, when every
    // value is 0, min and max are both 0, the range becomes 0.1, and every point maps onto the
    // bottom padding line.
    val valueRange = (maxValue - minValue).let { if (it < 0.1) 0.1 else it }
    // DrawScope works in pixels, so the 1.5dp highlight radius is converted here.
    val pointRadius = with(LocalDensity.current) { 1.5.dp.toPx() }

    Canvas(
        modifier = modifier.background(background)
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height

        // Early exit if the list is empty
        if (dataPoints.isEmpty()) return@Canvas

        // Special case: a single non-null point is drawn as a dot
        if (dataPoints.size == 1 && dataPoints[0] != null && drawIsolatedPoints) {
            // This branch is reached only for exactly one non-null value with drawIsolatedPoints
            // set. Passing an xStep of 0f puts the dot at the left edge, and its radius reuses
            // lineWidth.
            val value = dataPoints[0]!!
            val singlePoint = calculateCoordinates(
                0,
                value,
                0f,
                minValue,
                valueRange,
                canvasHeight
            )
            drawCircle(
                color = lineColor,
                radius = lineWidth,
                center = Offset(singlePoint.first, singlePoint.second)
            )
        } else {
            // General case: Draw points and lines
            val xStep = if (dataPoints.size > 1) canvasWidth / (dataPoints.size - 1) else 0f

            // With the xStep above, the first value sits at x 0 and the last at canvasWidth; for
            // example, 5 values on 400px give 100px steps. Isolated values reuse lineWidth as
            // their dot radius.
            drawLineSegments(
                dataPoints = dataPoints,
                xStep = xStep,
                minValue = minValue,
                valueRange = valueRange,
                canvasHeight = canvasHeight,
                lineColor = lineColor,
                lineWidth = lineWidth,
                dotRadius = lineWidth,
                drawIsolatedPoints = drawIsolatedPoints
            )
            // The highlight dots are drawn after the lines so they sit on top of them.
            if(drawPoints){
                drawHighlightPoints(
                    dataPoints = dataPoints,
                    xStep = xStep,
                    minValue = minValue,
                    valueRange = valueRange,
                    canvasHeight = canvasHeight,
                    highlightColor = lineColor,
                    highlightRadius = pointRadius
                )
            }
        }
    }
}
