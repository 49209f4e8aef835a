package com.zoho.dashboards.zdfeature.reports.pivot.visualizations

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import kotlin.math.abs
import unnamed.ChartDisplayMode
import unnamed.DataBarProps
import unnamed.Alignment5 as TextAlignment

/**
 * Draws one horizontal bar that fills the cell's height. Its position depends on the display mode
 * and the alignment.
 */
@Composable
fun ZDDataBarView(
    modifier: Modifier = Modifier,
    props: DataBarProps
) {
    // Keeps the bar inside the cell. Requires min ≤ max, because coerceIn throws otherwise.
    val clampedValue = props.barValue.coerceIn(props.min, props.max)

    // Calculate total range for normalization
    val range = (props.max - props.min)

    // Determine whether the range includes negative values
    val isNegativeRange = props.min < 0
    Canvas(
        modifier = modifier.padding(1.dp)
    ) {
        drawDataBar(clampedValue, props, props.min, props.max, isNegativeRange, range)
    }
}

fun DrawScope.drawDataBar(
    clampedValue: Double,
    props: DataBarProps,
    min: Double,
    max: Double,
    isNegativeRange: Boolean,
    range: Double
) {

    val canvasWidth = size.width
    val isNegativeValue = clampedValue < 0
    val color = if (isNegativeValue) props.negativeBarColor else props.barColor
    val type = props.type
    val alignment = props.alignment
    val height = size.height
    // Determine the horizontal start position
    val barStart: Double
    // Determine the bar width (proportional to clamped value)
    val barWidth:Double
    // The waterfall axis always includes 0. With min 20, max 100 and width 200, the axis runs from
    // 0 to 100. Start 30 and end 60 give x 60 to 120, so the bar is 60 px wide and starts at 60.
    if (type == ChartDisplayMode.WaterFall) {
        val minAxis = kotlin.math.min(min, 0.0)
        val maxAxis = max
        val range = maxAxis - minAxis
        val startVal = (props.waterFallStartValue ?: 0.0).coerceIn(minAxis, maxAxis)
        // Both ends are clamped to the axis, and the end falls back to the unclamped barValue.
        val endVal = (props.waterFallEndValue ?: props.barValue).coerceIn(minAxis, maxAxis)
        val startX = ((startVal - minAxis) / range) * canvasWidth
        val endX = ((endVal - minAxis) / range) * canvasWidth
        barWidth=abs(endX - startX)
        barStart = when (alignment) {
            // This mirrors the bar from the right edge: in the example above it starts at 200 −
            // 120 = 80.
            TextAlignment.RIGHT -> {kotlin.math.min(canvasWidth - endX, canvasWidth - startX)}

            TextAlignment.LEFT -> {kotlin.math.min(startX, endX)}
            else -> {kotlin.math.min(startX, endX) }
        }

    } else {
        when (alignment) {
            TextAlignment.LEFT -> {
                if (isNegativeRange) {
                    // Bar starts from zero axis location
                    val zeroOffset = (((-min) / range) * canvasWidth)
                    if (isNegativeValue) {
                        // For negative values, bar starts at the zero line
                        // and extends left by abs(clampedValue)
                        barWidth = ((abs(clampedValue) / range) * canvasWidth)
                        barStart  = zeroOffset-barWidth
                    } else {
                        // For positive values, just draw right from 0
                        barWidth = ((clampedValue / range) * canvasWidth)
                        barStart = zeroOffset
                    }
                } else {
                    // All positive range, start from left
                    barStart = 0.0
                    // An all-positive range scales against max, so value 20 with max 80 on width
                    // 200 gives 50 px.
                    barWidth = ((clampedValue / max) * canvasWidth)
                }
            }
            TextAlignment.RIGHT -> {
                if (isNegativeRange) {
                    // Bar starts from zero axis location, measured from the left
                    val zeroOffset = ((max / range) * canvasWidth)
                    if (isNegativeValue) {
                        // For negative values, bar starts at the zero line
                        // and extends right by abs(clampedValue)
                        barWidth = ((abs(clampedValue) / range) * canvasWidth)
                        barStart  = zeroOffset
                    } else {
                        // For positive values, draw left from 0
                        barWidth = ((clampedValue / range) * canvasWidth)
                        barStart = zeroOffset- barWidth
                    }
                } else {
                    // All positive range, start from right
                    var normalizedPos = ((clampedValue / max) * canvasWidth)
                    barWidth = normalizedPos
                    barStart = canvasWidth - normalizedPos
                }
            }

            TextAlignment.CENTER -> {
                if (isNegativeRange) {
                    // Each half scales on its own: positive values against max, negative values
                    // against |min|. With min -20, max 100 and width 200, value 50 spans 100 to
                    // 150, and -10 spans 50 to 100.
                    val center = canvasWidth / 2f
                    if (clampedValue >= 0) {
                        // Positive value → grow rightwards from center
                        barWidth = (clampedValue / max) * center
                        barStart = center.toDouble()
                    } else {
                        // Negative value → grow leftwards from center
                        barStart = center - (abs(clampedValue) / abs(min)) * center
                        barWidth = (abs(clampedValue) / abs(min)) * center
                    }
                } else {
                    // All positive values → bar centered horizontally
                    barWidth = (clampedValue / max) * canvasWidth
                    // The bar is centred on the cell, so value = max fills the whole width.
                    barStart = (canvasWidth / 2f - barWidth / 2f).toDouble()
                }
            }
        }
    }

    drawRect(
        color = color.getColor(),
        topLeft = Offset(barStart.toFloat(), 0f), // Start from the top
        size = Size(barWidth.toFloat(), height) // Full height of the cell
    )
}
