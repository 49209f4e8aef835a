package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Keeps awaiting pointer events on the bottom bar for as long as it is shown.
internal val ZDHomeBottomNavPointerHandler = PointerInputEventHandler {
    awaitPointerEventScope {
        while (true) {
            // Awaits events without consuming them; only cancelling the pointer scope ends this
            // loop.
            awaitPointerEvent()
        }
    }
}
