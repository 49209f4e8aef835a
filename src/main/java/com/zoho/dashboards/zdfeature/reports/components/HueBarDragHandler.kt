/*
 * Turns a tap on a horizontal bar into a hue angle and reports it through the supplied callback.
 * Each tap is handed to the companion's handleHueDrag, which scales the tap's x position by the
 * measured width of the pointer input area, so the hue depends only on where the tap lands, not on
 * earlier taps.
 */
package com.zoho.dashboards.zdfeature.reports.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class HueBarDragHandler(
    private val onHueChange : (Float) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {

        detectTapGestures { offset ->
            handleHueDrag(this, onHueChange, offset)
        }
    }

    companion object {
        fun handleHueDrag(
            scope: PointerInputScope,
            onHueChange : (Float) -> Unit,
            offset: Offset
        ) {
            // For example, a tap at x = 150 on a bar 300 px wide gives 0.5 * 360 = 180 degrees; a
            // tap past either edge is clamped to 0 or 360.
            val width = scope.size.width
            // Maps the x position across the bar to a hue in [0, 360]
            val hue = (offset.x / width).coerceIn(0f, 1f) * 360f
            onHueChange(hue)
        }
    }
}
