/*
 * Reports a hue angle continuously while the pointer is dragged along a horizontal bar. Every drag
 * event goes to the companion's handleHueTap, which reads the pointer's current absolute position
 * rather than accumulating movement. As a result, the hue always matches where the finger is now.
 */
package com.zoho.dashboards.zdfeature.reports.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class HueBarTapHandler(
    private val onHueChange : (Float) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {

        detectDragGestures { change, dragAmount ->

            handleHueTap(this, onHueChange, change, dragAmount)
        }
    }

    companion object {
        fun handleHueTap(
            scope: PointerInputScope,
            onHueChange : (Float) -> Unit,
            change: PointerInputChange,
            dragAmount: Offset
        ) {
            val width = scope.size.width
            // Clamping first pins the hue once the pointer leaves the bar: x = -20 becomes 0 (hue
            // 0), x = width + 50 becomes width (hue 360).
            val clampedX = change.position.x.coerceIn(0f, width.toFloat()
            )
            // For example, x = 75 on a width of 300 gives 0.25 * 360 = 90 degrees.
            val hue = (clampedX / width).coerceIn(0f, 1f) * 360f
            onHueChange(hue)
        }
    }
}
