/*
 * Converts a tap inside a square area into a saturation and value pair and passes both to the
 * callback. The companion's handleSquareDrag divides the tap position by the area's measured size.
 * Because y is measured downwards, it is inverted, so the top edge gives full value and the bottom
 * edge gives zero.
 */
package com.zoho.dashboards.zdfeature.reports.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class SVSquareDragHandler(
    private val onChange : (Float, Float) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { offset ->
            handleSquareDrag(this, onChange, offset)
        }
    }

    companion object {

        internal fun handleSquareDrag(
            scope: PointerInputScope,
            onChange: (Float, Float) -> Unit,
            offset: Offset
        ) {

            val size = scope.size
            // Saturation grows to the right, value grows upwards
            val s = (offset.x / size.width).coerceIn(0f, 1f)
            // For example, a tap at (50, 25) in a 200 x 100 area gives s = 0.25 and v = 1 - 0.25 =
            // 0.75.
            val v = (1f - offset.y / size.height).coerceIn(0f, 1f)
            onChange(s, v)
        }
    }
}
