/*
 * Runs Compose's tap-gesture detector inside the element's pointer input scope and reacts only to
 * long presses by setting a caller-owned boolean state to true; this class never sets it back to
 * false.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Opens the copy menu of a message bubble on long press.
internal class BubbleCopyMenuPointerHandler(
    private val copyMenuExpanded: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = { setExpandedOnLongPress(copyMenuExpanded, it) },
        )
    }

    companion object {
        /**
         * The press position is received but not used, so a long press anywhere on the bubble has
         * the same effect.
         */
        private fun setExpandedOnLongPress(
            copyMenuExpanded: MutableState<Boolean>,
            offset: Offset,
        ) {
            // A second long press while the menu is already open writes true again and changes
            // nothing.
            copyMenuExpanded.value = true
        }
    }
}
