/*
 * Shared drawing helpers that map nullable series values to canvas pixels and paint them inside a
 * DrawScope. calculateCoordinates turns an index and value into an (x, y) pair, and every drawing
 * helper calls it with the same xStep, minValue and valueRange so the layers line up. Null entries
 * split the series into runs: drawLineSegments strokes each run, drawAreaSegments fills under each
 * run through processSegment, and drawHighlightPoints dots every non-null value. A run with only
 * one value gets a dot only when drawIsolatedPoints is true.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.visualizations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Pair

fun calculateCoordinates(
    index: Int,
    value: Double,
    xStep: Float,
    minValue: Double,
    valueRange: Double,
    canvasHeight: Float
): Pair<Float, Float> {
    // x grows linearly with the index, while y is flipped because canvas y increases downward. For
    // example, with canvasHeight 100, minValue 9 and valueRange 13, value 9 gives y 95 and value
    // 22 gives y 5.
    val x = index * xStep
    val yPadding = 0.05f
    // Values are mapped into the middle 90% of the height, leaving 5% padding at top and bottom
    val y = canvasHeight -
            ((value - minValue) / valueRange * canvasHeight * 0.9f + yPadding * canvasHeight).toFloat()
    return Pair(x, y)
}

/**
 * Fills the area beneath each run of consecutive non-null values. Each run's path starts on the
 * bottom edge under its first point and then follows the points. A null or the end of the list
 * closes the run, and processSegment fills it.
 */
internal fun DrawScope.drawAreaSegments(
    dataPoints: List<Double?>,
    xStep: Float,
    minValue: Double,
    valueRange: Double,
    canvasHeight: Float,
    fillColor: Color,
    areaColor: Color,
    dotRadius: Float,
    drawIsolatedPoints: Boolean
) {
    var currentPath: Path? = null
    var lastX: Float? = null
    var lastY: Float? = null
    // isFirstPoint stays true only while the open run holds exactly one point, and processSegment
    // then draws a dot instead of a fill.
    var isFirstPoint = false

    dataPoints.forEachIndexed { index, value ->
        if (value == null) {
            // A null ends the open run, if there is one; consecutive nulls do nothing because
            // currentPath is already null.
            currentPath?.let {
                processSegment(
                    path = it,
                    lastX = lastX!!,
                    lastY = lastY!!,
                    canvasHeight = canvasHeight,
                    isSinglePoint = isFirstPoint,
                    fillColor = fillColor,
                    areaColor = areaColor,
                    dotRadius = dotRadius,
                    drawIsolatedPoints = drawIsolatedPoints
                )
                // Resetting here makes the next non-null value start a fresh path at the bottom
                // edge.
                currentPath = null
                lastX = null
                lastY = null
                isFirstPoint = false
            }
        } else {
            val coords = calculateCoordinates(
                index = index,
                value = value,
                xStep = xStep,
                minValue = minValue,
                valueRange = valueRange,
                canvasHeight = canvasHeight
            )

            if (currentPath == null) {
                currentPath = Path().apply {
                    moveTo(coords.first, canvasHeight) // Start at bottom
                    lineTo(coords.first, coords.second) // Move to data point
                }
                isFirstPoint = true
            } else {
                currentPath!!.lineTo(coords.first, coords.second)
                isFirstPoint = false
            }
            lastX = coords.first
            lastY = coords.second
        }
    }

    // This flushes a run that is still open because the list ended without a trailing null.
    currentPath?.let {
            if (lastX != null) {
                processSegment(
                    path = it,
                    lastX = lastX!!,
                    lastY = lastY!!,
                    canvasHeight = canvasHeight,
                    isSinglePoint = isFirstPoint,
                    fillColor = fillColor,
                    areaColor = areaColor,
                    dotRadius = dotRadius,
                    drawIsolatedPoints = drawIsolatedPoints
                )
            }
    }
}

/**
 * Finishes one run from drawAreaSegments. A one-point run becomes an areaColor dot when
 * drawIsolatedPoints is set and is dropped otherwise. A longer run is closed down to the bottom
 * edge at lastX and filled with fillColor.
 */
internal fun DrawScope.processSegment(
    path: Path,
    lastX: Float,
    lastY: Float,
    canvasHeight: Float,
    isSinglePoint: Boolean,
    fillColor: Color,
    areaColor: Color,
    dotRadius: Float,
    drawIsolatedPoints: Boolean
) {
    if (isSinglePoint && drawIsolatedPoints) {
        drawCircle(
            color = areaColor,
            radius = dotRadius,
            center = Offset(lastX, lastY)
        )
        return
    }
    if (!isSinglePoint) {
        // Close the area back down to the bottom edge before filling
        path.lineTo(lastX, canvasHeight)
        path.close()
        drawPath(path = path, color = fillColor)
    }
}

/**
 * Puts a dot on every non-null value regardless of gaps, so isolated values still show even when
 * drawIsolatedPoints is false.
 */
internal fun DrawScope.drawHighlightPoints(
    dataPoints: List<Double?>,
    xStep: Float,
    minValue: Double,
    valueRange: Double,
    canvasHeight: Float,
    highlightColor: Color,
    highlightRadius: Float
) {
    dataPoints.forEachIndexed { index, value ->
        if (value != null) {
            val coords = calculateCoordinates(
                index = index,
                value = value,
                xStep = xStep,
                minValue = minValue,
                valueRange = valueRange,
                canvasHeight = canvasHeight
            )
            drawCircle(
                color = highlightColor,
                radius = highlightRadius,
                center = Offset(coords.first, coords.second)
            )
        }
    }
}

/**
 * Strokes a line between each pair of adjacent non-null values, with a null breaking the line. A
 * value with no non-null predecessor is marked isolated, and if its run ends before another value
 * follows, it gets a dot. For example, [1, null, 3, 4, null, 6] draws dots at indices 0 and 5 and
 * one line from index 2 to 3.
 */
internal fun DrawScope.drawLineSegments(
    dataPoints: List<Double?>,
    xStep: Float,
    minValue: Double,
    valueRange: Double,
    canvasHeight: Float,
    lineColor: Color,
    lineWidth: Float,
    dotRadius: Float,
    drawIsolatedPoints: Boolean
) {
    var lastX: Float? = null
    var lastY: Float? = null
    var lastWasIsolated = false

    dataPoints.forEachIndexed { index, value ->
        if (value != null) {
            val coords = calculateCoordinates(
                index = index,
                value = value,
                xStep = xStep,
                minValue = minValue,
                valueRange = valueRange,
                canvasHeight = canvasHeight
            )

            if (lastX != null && lastY != null) {
                // Draw line between points
                drawLine(
                    color = lineColor,
                    start = Offset(lastX!!, lastY!!),
                    end = Offset(coords.first, coords.second),
                    strokeWidth = lineWidth
                )
                lastWasIsolated = false
            } else {
                // The value stays marked isolated until a following value connects to it.
                lastWasIsolated = true
            }

            lastX = coords.first
            lastY = coords.second
        } else {
            // Draw the previous point if it had no neighbouring values
            if (lastWasIsolated && lastX != null && drawIsolatedPoints) {
                drawCircle(
                    color = lineColor,
                    radius = dotRadius,
                    center = Offset(lastX!!, lastY!!)
                )
            }
            // Clearing the last point keeps the next value from drawing a line across the gap.
            lastX = null
            lastY = null
            lastWasIsolated = false
        }
    }

    // Draw point for last value if it's isolated
    if (lastWasIsolated && lastX != null && drawIsolatedPoints) {
        drawCircle(
            color = lineColor,
            radius = dotRadius,
            center = Offset(lastX!!, lastY!!)
        )
    }
}
