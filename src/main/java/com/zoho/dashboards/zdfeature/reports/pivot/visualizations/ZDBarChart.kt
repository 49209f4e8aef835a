package com.zoho.dashboards.zdfeature.reports.pivot.visualizations

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.abs

/**
 * Draws one vertical bar per value, bottom-aligned, scaled between 10% below the smallest and 110% of
 * the largest non-null value.
 */
@Composable
fun ZDBarChart(
    modifier: Modifier = Modifier,
    data: List<Double?>,
    barSpacing: Double = 2.0,
    barColor: Color,
    backgroundColor: Color = Color.Transparent
) {
    val smallest = data.filterNotNull().minOrNull() ?: 0.0
    val minVal = smallest - abs(smallest) * 0.1 // 10% lower for better scaling
    val maxVal = (data.filterNotNull().maxOrNull() ?: 0.0) * 1.1 // 10% higher for padding
    // [10, 50] gives min 9, max 55, range 46. With no non-null values both are 0 and the 0.1 floor
    // applies.
    val range = (maxVal - minVal).coerceAtLeast(0.1) // Prevent division by zero

    Canvas(modifier = modifier.background(backgroundColor)) {
        drawBars(data, barSpacing, minVal, range, barColor)
    }
}

/** Draws bars sized to fill the available width */
private fun DrawScope.drawBars(
    data: List<Double?>,
    barSpacing: Double,
    minVal: Double,
    range: Double,
    barColor: Color,
) {
    val canvasWidth = size.width
    val canvasHeight = size.height

    if (data.isEmpty()) return

    // ✅ Auto-calculate bar width based on available space
    val totalSpacing = (data.size - 1) * barSpacing.toFloat()
    // Width 100, 5 bars and spacing 2 leave 100 - 8 = 92, so each bar is 18.4 px.
    var barWidth = (canvasWidth - totalSpacing) / data.size
    // With many bars the 1 px floor can make the row wider than the canvas.
    if (barWidth < 1) barWidth = 1f // Ensure bars have a minimum width

    data.forEachIndexed { index, value ->
        if (value != null) {
            // With min 9, range 46 and height 100, value 50 is (41 / 46) × 100 × 0.9 ≈ 80 px tall.
            // A value equal to the minimum is still about 2 px tall, because the scale starts at
            // 90% of it.
            val barHeight = ((value - minVal) / range * canvasHeight * 0.9f).toFloat() // 90% for padding
            drawRect(
                color = barColor,
                topLeft = Offset(index * (barWidth + barSpacing.toFloat()), canvasHeight - barHeight),
                size = Size(barWidth, barHeight)
            )
        }
    }
}
