/*
 * Reports a saturation and value pair on every drag event inside a square area. The companion's
 * handleSquareTap reads the pointer's current position, clamps it to the area, and scales x to
 * saturation and inverted y to value. Each event is therefore independent of earlier ones, and
 * dragging outside the square holds the result at the nearest edge.
 */
package com.zoho.dashboards.zdfeature.reports.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class SVSquareTapHandler(
    private val onChange: (Float, Float) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, dragAmount ->
            handleSquareTap(this, onChange, change, dragAmount)
        }
    }

    companion object {
        internal fun handleSquareTap(
            scope: PointerInputScope,
            onChange: (Float, Float) -> Unit,
            change: PointerInputChange,
            dragAmount: Offset
        ) {

            val size = scope.size
            val pos = change.position

            // Clamp position to view bounds before dividing
            val clampedX = pos.x.coerceIn(0f, size.width.toFloat())
            // A pointer dragged below the area (y greater than height) clamps to height, giving v
            // = 0; above it, y clamps to 0, giving v = 1.
            val clampedY = pos.y.coerceIn(0f, size.height.toFloat())

            val s = (clampedX / size.width).coerceIn(0f, 1f)
            // For example, position (150, 20) in a 200 x 80 area gives s = 0.75 and v = 1 - 0.25 =
            // 0.75.
            val v = (1f - clampedY / size.height).coerceIn(0f, 1f)

            onChange(s, v)
        }

    }
}
